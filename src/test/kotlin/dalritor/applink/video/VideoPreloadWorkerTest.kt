package dalritor.applink.video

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

/** The video preload: the photo viewer's scheduler enqueues it, the app's worker factory builds it. */
@RunWith(RobolectricTestRunner::class)
class VideoPreloadWorkerTest {
    @Test
    fun aScheduledVideoIsDownloadedBesideTheVideoCache() {
        val server = TestApp.backend()
        try {
            val url = server.baseUrl.substringBefore("api/v3/") + "media/photo-7/video"
            WorkManagerHolder(TestApp.app).schedulePreLoadVideo("photo-7.mp4", url)
            fun state() = WorkManager.getInstance(TestApp.app).getWorkInfosForUniqueWork("photo-7.mp4").get().single().state
            TestApp.until { state().isFinished }
            assertEquals(WorkInfo.State.SUCCEEDED, state())
            val cache = TestApp.graph.videoCacheProvider.get() as VideoCache
            assertTrue(File(cache.getCacheFolder().parent, "photo-7.mp4").length() > 0)
        } finally {
            server.stop()
        }
    }
}
