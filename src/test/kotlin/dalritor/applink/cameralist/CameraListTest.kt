/*
 * Brings up the home screen for a seeded user through HomeScreens.home and checks its camera list.
 * The owned tab holds two cameras, and the shared tab holds one for a second account. A map event
 * switches the level-0 screen to EvleRenFragment. Each test starts its own backend and stops it in
 * finally.
 */
package dalritor.applink.cameralist

import app.camera.tasks.HomeActivityEventCollector
import app.cameralist.GoToCameraMapScreen
import app.model.CameraId
import dalritor.applink.cameralist.HomeScreens.shown
import dalritor.applink.cameralist.tabfragments.CameraListOwnedFragment
import dalritor.applink.cameralist.tabfragments.CameraListSharedFragment
import dalritor.applink.maps.mapbox.EvleRenFragment
import dalritor.applink.start.TestApp
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The home screen's camera list: the signed-in user's cameras on the owned and shared tabs. */
@RunWith(RobolectricTestRunner::class)
class CameraListTest {

    @Test
    fun ownedTabShowsTheUsersCameras() {
        val server = TestApp.backend()
        try {
            val home = HomeScreens.home()
            // The default seeded account owns two cameras, so the owned adapter holds 2 items.
            assertEquals(2, home.shown<CameraListOwnedFragment>().binding.cameralistRecyclerview.adapter!!.itemCount)
        } finally {
            server.stop()
        }
    }

    @Test
    fun sharedTabShowsTheCamerasSharedWithTheUser() {
        val server = TestApp.backend()
        try {
            val home = HomeScreens.home("sam@example.com", "guest-pass-2")
            // Item 1 of the view pager is the shared tab.
            home.shown<CameraListFragment>().binding.cameralistViewpager.currentItem = 1
            // The shared list fills in after the switch, so the same count is waited on before it
            // is asserted.
            TestApp.until { home.shown<CameraListSharedFragment>().binding.cameralistRecyclerview.adapter!!.itemCount == 1 }
            assertEquals(1, home.shown<CameraListSharedFragment>().binding.cameralistRecyclerview.adapter!!.itemCount)
        } finally {
            server.stop()
        }
    }

    @Test
    fun theMapActionOpensTheMapTab() {
        val server = TestApp.backend()
        try {
            val home = HomeScreens.home()
            // The event is sent straight to the collector, as the map action would send it, rather
            // than through a tap.
            runBlocking { HomeActivityEventCollector(home.homeActivityController, 0).emit(GoToCameraMapScreen(CameraId("cam-1"))) }
            // The long idle gives the choreographer time to swap the level-0 fragment before it is
            // read.
            TestApp.idle(5000)
            assertTrue(home.homeActivityController.level0FragmentChoreographer.currentFragment() is EvleRenFragment)
        } finally {
            server.stop()
        }
    }
}
