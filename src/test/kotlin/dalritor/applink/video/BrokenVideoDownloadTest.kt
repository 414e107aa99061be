package dalritor.applink.video

import androidx.work.WorkInfo
import androidx.work.WorkManager
import cache.VideoCache
import cache.WorkManagerHolder
import dalritor.applink.start.TestApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File
import java.io.IOException
import java.net.InetAddress
import java.net.ServerSocket
import kotlin.concurrent.thread

/**
 * A video download that breaks off: WorkManager keeps one instance for the whole test process, so
 * this runs in its own class (each test class has its own process).
 */
@RunWith(RobolectricTestRunner::class)
class BrokenVideoDownloadTest {
    @Test
    fun aBrokenDownloadFailsAndLeavesNoPartialVideo() {
        // Every request gets a chunk announced as 4096 bytes, of which only 10 arrive before the
        // connection closes.
        val server = ServerSocket(0, 50, InetAddress.getLoopbackAddress())
        thread(isDaemon = true) {
            while (true) {
                val client = try { server.accept() } catch (e: IOException) { break }
                client.use {
                    val request = it.getInputStream().bufferedReader()
                    while (!request.readLine().isNullOrEmpty()) Unit
                    it.getOutputStream().write(
                        "HTTP/1.1 200 OK\r\nContent-Type: video/mp4\r\nTransfer-Encoding: chunked\r\n\r\n1000\r\n0123456789".toByteArray()
                    )
                }
            }
        }
        TestApp.process()
        try {
            val url = "http://${server.inetAddress.hostAddress}:${server.localPort}/media/photo-8/video"
            WorkManagerHolder(TestApp.app).schedulePreLoadVideo("photo-8.mp4", url)
            fun state() = WorkManager.getInstance(TestApp.app).getWorkInfosForUniqueWork("photo-8.mp4").get().single().state
            TestApp.until { state().isFinished }
            assertEquals(WorkInfo.State.FAILED, state())
            val cache = TestApp.graph.videoCacheProvider.get() as VideoCache
            // A truncated copy would be shared and saved as the video, and never downloaded again.
            assertFalse(File(cache.getCacheFolder().parent, "photo-8.mp4").exists())
        } finally {
            server.close()
        }
    }
}
