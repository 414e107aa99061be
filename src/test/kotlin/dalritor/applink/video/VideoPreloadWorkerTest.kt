package dalritor.applink.video

import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import cache.VideoCache
import cache.WorkManagerHolder
import dalritor.applink.start.TestApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File
import java.util.concurrent.TimeUnit

/** The video preload: the photo viewer's scheduler enqueues it, the app's worker factory builds it. */
@RunWith(RobolectricTestRunner::class)
class VideoPreloadWorkerTest {
    @Test
    fun aScheduledVideoIsDownloadedBesideTheVideoCache() {
        val server = TestApp.backend()
        try {
            // Media is served from the server's root rather than under its API path, so everything
            // from "api/v3/" on is cut from baseUrl before the media path is appended.
            val url = server.baseUrl.substringBefore("api/v3/") + "media/photo-7/video"
            WorkManagerHolder(TestApp.app).schedulePreLoadVideo("photo-7.mp4", url)
            fun state() = WorkManager.getInstance(TestApp.app).getWorkInfosForUniqueWork("photo-7.mp4").get().single().state
            TestApp.until { state().isFinished }
            assertEquals(WorkInfo.State.SUCCEEDED, state())
            val cache = TestApp.graph.videoCacheProvider.get() as VideoCache
            // The file is looked for in the cache folder's parent, not in the cache folder itself;
            // a non-zero length shows that bytes were written.
            assertTrue(File(cache.getCacheFolder().parent, "photo-7.mp4").length() > 0)

            // Another video's download is still waiting, so its new request is discarded and the
            // work kept is reported.
            val waiting = OneTimeWorkRequest.Builder(VideoPreloadWorker::class.java).setInitialDelay(1, TimeUnit.HOURS).build()
            WorkManager.getInstance(TestApp.app).enqueueUniqueWork("photo-9.mp4", ExistingWorkPolicy.KEEP, waiting).result.get()
            val holder = WorkManagerHolder(TestApp.app)
            holder.schedulePreLoadVideo("photo-9.mp4", "http://localhost/media/photo-9/video")
            val info = holder.getPreLoadWorkInfo()!!
            // A LiveData delivers its value only while it has an active observer, so an empty one
            // is attached before polling.
            info.observeForever { }
            TestApp.until { info.value != null }
            assertEquals(waiting.id, info.value?.id)
        } finally {
            server.stop()
        }
    }
}
