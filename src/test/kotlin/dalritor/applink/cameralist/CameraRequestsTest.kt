/*
 * Exercises a camera's requests from the home screen against the test backend. The tests cover the
 * status screen's header, the photo request and its confirmation dialog, the live stream's player
 * state, the offline case and the end of a server outage. Requests are checked on both sides: the
 * server store's pendingCommand for the camera and the camera item in itemsViewModel. camera()
 * looks a camera up by id, and headerTexts() collects every TextView text under the toolbar. Each
 * test starts its own backend and stops it in finally.
 */
package dalritor.applink.cameralist

import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.model.CameraId
import dalritor.applink.R
import dalritor.applink.app.home.HomeActivity
import dalritor.applink.cameralist.HomeScreens.openCameraMenu
import dalritor.applink.cameralist.HomeScreens.shown
import dalritor.applink.cameralist.status.CameraStatusFragment
import dalritor.applink.start.TestApp
import dalritor.applink.streaming.StreamingPlayerFragment
import connectivity.ConnectivityState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import streaming.ErrorState
import streaming.PlayingState

/** A camera's status screen, its on-demand request and its live stream, from the home screen. */
@RunWith(RobolectricTestRunner::class)
class CameraRequestsTest {

    /**
     * single() fails if the id is missing or repeated, so a test never reads the wrong camera.
     */
    private fun HomeActivity.camera(id: String) =
        homeActivityController.itemsViewModel.state.cameras.single { it.id == CameraId(id) }

    private fun HomeActivity.headerTexts(): List<String> {
        // Depth-first: a TextView gives its text, a group gives its children's texts in order, and
        // any other view gives none.
        fun texts(view: View): List<String> = when (view) {
            is TextView -> listOf(view.text.toString())
            is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
            else -> emptyList()
        }
        return texts(homeToolbarBinding.headerToolbar)
    }

    @Test
    fun statusScreenShowsItsHeaderUntilItIsLeft() {
        val server = TestApp.backend()
        try {
            val home = HomeScreens.home()
            val status = home.openCameraMenu<CameraStatusFragment>(R.id.camera_status_menu)
            // The screen's title is among the toolbar texts while the screen is open.
            assertTrue(home.headerTexts().contains(status.title))
            // Back leaves the status screen; after the idle, its title must be gone from the
            // header.
            home.onBackPressedDispatcher.onBackPressed()
            TestApp.idle(2000)
            assertFalse(home.headerTexts().contains(status.title))
        } finally {
            server.stop()
        }
    }

    @Test
    fun snapshotButtonSendsThePhotoRequestOnConfirm() {
        val server = TestApp.backend()
        try {
            val home = HomeScreens.home()
            // The dialog this call leaves open is the one confirmed on the next line.
            home.homeActivityController.cameraViewModel.too12(home.camera("cam-1"))
            TestApp.idle(1000)
            (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            // Both sides are awaited: the server holds the takePhoto command, and the local camera
            // item has the request set.
            TestApp.until { server.store.camera("cam-1")["pendingCommand"] == "takePhoto" && home.camera("cam-1").instantRequestTakePhotoIsSet }
            assertEquals("takePhoto", server.store.camera("cam-1")["pendingCommand"])
            assertTrue(home.camera("cam-1").instantRequestTakePhotoIsSet)
        } finally {
            server.stop()
        }
    }

    @Test
    fun liveStreamReachesThePlayerWithTheStreamsAddress() {
        val server = TestApp.backend()
        try {
            val home = HomeScreens.home()
            home.homeActivityDirector.goToStreamingPlayer(CameraId("cam-1"))
            TestApp.idle(3000)
            TestApp.until { home.shown<StreamingPlayerFragment>().streamingViewModel.streamingStateFlow.value is PlayingState }
            val state = home.shown<StreamingPlayerFragment>().streamingViewModel.streamingStateFlow.value
            // The state is put in the message, so a failure shows which state was reached. The url
            // must end with the camera's stream path.
            assertTrue("$state", state is PlayingState && state.url.endsWith("/media/stream/cam-1"))
        } finally {
            server.stop()
        }
    }

    @Test
    fun anOfflineDeviceSendsNoRequestAndShowsTheError() {
        val server = TestApp.backend()
        try {
            // Internet is cut before the home opens, so the confirmed request must not reach the
            // server.
            TestApp.network(internet = false)
            val home = HomeScreens.home()
            home.homeActivityController.cameraViewModel.too12(home.camera("cam-1"))
            TestApp.idle(1000)
            val confirm = ShadowDialog.getLatestDialog() as AlertDialog
            confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            TestApp.idle(3000)
            // A latest dialog other than the confirmation shows that another dialog, the error,
            // came after it.
            assertTrue(ShadowDialog.getLatestDialog() !== confirm)
            // pendingCommand stays null and the local flag stays unset, so nothing was sent or
            // marked.
            assertNull(server.store.camera("cam-1")["pendingCommand"])
            assertFalse(home.camera("cam-1").instantRequestTakePhotoIsSet)
        } finally {
            server.stop()
        }
    }

    @Test
    fun aCameraThatCannotStreamNeverReachesThePlayer() {
        val server = TestApp.backend()
        try {
            val home = HomeScreens.home()
            // For cam-2, the player's state is expected to end in ErrorState instead of
            // PlayingState.
            home.homeActivityDirector.goToStreamingPlayer(CameraId("cam-2"))
            TestApp.until { home.shown<StreamingPlayerFragment>().streamingViewModel.streamingStateFlow.value is ErrorState }
            assertTrue(home.shown<StreamingPlayerFragment>().streamingViewModel.streamingStateFlow.value is ErrorState)
        } finally {
            server.stop()
        }
    }

    @Test
    fun aServerOutageEndsWhenThePingAnswers() {
        val server = TestApp.backend()
        try {
            HomeScreens.home()
            // The cast relies on the graph's token provider being the ConnectivityState.
            val connectivity = TestApp.graph.tokenProvider.get() as ConnectivityState
            // A reported server error puts the state offline. The backend is still up, so the
            // state is expected to return online.
            connectivity.onServerConnectionError()
            TestApp.idle(200)
            assertTrue(connectivity.isOffline())
            TestApp.until { !connectivity.isOffline() }
            assertFalse(connectivity.isOffline())
        } finally {
            server.stop()
        }
    }
}
