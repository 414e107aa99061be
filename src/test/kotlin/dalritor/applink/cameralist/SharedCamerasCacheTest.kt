package dalritor.applink.cameralist

import app.model.CameraId
import app.zalmevex.ZalmeVexRepository
import dalritor.applink.start.TestApp
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A guest's shared cameras, fetched at the home screen and cached for the next start. */
@RunWith(RobolectricTestRunner::class)
class SharedCamerasCacheTest {

    @Test
    fun sharedCamerasFetchedAtHomeReadBackFromTheCache() {
        val server = TestApp.backend()
        try {
            HomeScreens.home("sam@example.com", "guest-pass-2")
            val repository = TestApp.graph.snapshotProvider.get() as ZalmeVexRepository
            TestApp.until { repository.sharedCamerasFlow.value.cameras.isNotEmpty() }
            val shown = repository.sharedCamerasFlow.value.cameras
            assertEquals(listOf(CameraId("cam-1")), shown.map { it.id })
            // Room refuses the main thread: the cache is read as the app reads it, in the background.
            var read: Any? = null
            Thread { read = repository.zalmeVexAssembler.fromCacheEntity(repository.localCacheDao.getEntity("shared-cameras/all")!!) }
                .apply { start(); join() }
            assertEquals(shown, read)
        } finally {
            server.stop()
        }
    }
}
