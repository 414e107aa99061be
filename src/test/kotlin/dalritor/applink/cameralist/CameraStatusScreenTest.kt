/*
 * Checks the camera status screen against the test backend. The tests cover an owned and a shared
 * camera's data, a LINK-S camera with no battery readings, each command button's confirmation and
 * request, a rebind after a new camera list, and a command the server refuses.
 * statusFromTheMessageCenter opens the message center from the header, waits for notification
 * note-1 and runs its action to reach the status screen. Tests that reach the screen this way
 * reset CameraStatusFragment.initialized in finally, because that flag lives on the class across
 * tests. overlayAlpha reads the progress overlay's alpha, where 0 means fully transparent.
 */
package dalritor.applink.cameralist

import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import app.cameralist.controller.CameraListRepository
import app.ui.actions.ActionThunk
import dalritor.applink.R
import dalritor.applink.app.home.HomeActivity
import dalritor.applink.cameralist.HomeScreens.openCameraMenu
import dalritor.applink.cameralist.HomeScreens.shown
import dalritor.applink.cameralist.status.CameraStatusFragment
import dalritor.applink.feature_message_center.MessageCenterFragment
import dalritor.applink.start.TestApp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** The camera status screen: an owned and a shared camera's data, and its command buttons. */
@RunWith(RobolectricTestRunner::class)
class CameraStatusScreenTest {

    private fun HomeActivity.overlayAlpha() = findViewById<View>(R.id.base_overlayprogress_include).alpha

    /**
     * Depth-first collection of every TextView text, used to find a failure message anywhere in
     * the window.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The message center's camera notification opens the camera's status as an owned camera. */
    private fun HomeActivity.statusFromTheMessageCenter(): CameraStatusFragment {
        // header_alert opens the message center; the idle lets its screen and view model start.
        findViewById<View>(R.id.header_alert).performClick()
        TestApp.idle(3000)
        val center = shown<MessageCenterFragment>().messageCenterViewModel
        TestApp.until { center.notifications.value.any { it.id == "note-1" } }
        // Runs the note's action directly instead of tapping its row.
        ActionThunk(9, center.notifications.value.single { it.id == "note-1" }, center)()
        TestApp.idle(4000)
        // The type argument is inferred from the return type, so shown looks up the
        // CameraStatusFragment.
        return shown()
    }

    @Test
    fun ownedCameraFromTheMenuShowsItsData() {
        val server = TestApp.backend()
        try {
            val home = HomeScreens.home()
            val status = home.openCameraMenu<CameraStatusFragment>(R.id.camera_status_menu)
            assertEquals("North ridge", status.binding.camerastatusDevicelabel.text.toString())
            assertEquals("LINK-MICRO", status.binding.camerastatusGeneralinfoModelText.text.toString())
            assertEquals("2.4.1", status.binding.camerastatusFirmwareinfoVersionText.text.toString())
            // An alpha of 0 means the progress overlay no longer covers the loaded data.
            assertEquals(0f, home.overlayAlpha())
        } finally {
            server.stop()
        }
    }

    @Test
    fun aLinkSCameraWithNoBatteryReadingShowsItsBatteryRow() {
        val server = TestApp.backend()
        try {
            // The camera reports its battery type but neither levels nor power sources.
            @Suppress("UNCHECKED_CAST")
            (server.store.camera("cam-1")["status"] as MutableMap<String, Any?>).apply {
                put("model", "LINK-S")
                put("batteryType", "LITHIUM")
                keys.removeAll(listOf("batteries", "batteryLevels", "powerSources"))
            }
            val status = HomeScreens.home().openCameraMenu<CameraStatusFragment>(R.id.camera_status_menu)
            with(status.binding) {
                assertTrue(camerastatusDeviceinfoBatteryLayout.isVisible)
                // The stored LITHIUM type is shown as Lithium.
                assertEquals("Lithium", camerastatusGeneralinfoBatteryType.text.toString())
                // No solar battery row is shown when no power sources are reported.
                assertFalse(camerastatusDeviceinfoSolarbatteryLayout.isVisible)
                assertEquals("2.4.1", camerastatusFirmwareinfoVersionText.text.toString())
            }
        } finally {
            server.stop()
        }
    }

    @Test
    fun sharedCameraShowsItsOwnerAndFetchedStatus() {
        val server = TestApp.backend()
        try {
            val home = HomeScreens.home("sam@example.com", "guest-pass-2")
            // An extra idle gives the shared camera list time to load before the menu is opened.
            TestApp.idle(2000)
            val status = home.openCameraMenu<CameraStatusFragment>(R.id.camera_status_menu)
            with(status.binding) {
                assertEquals("North ridge", camerastatusDevicelabel.text.toString())
                assertEquals("(Alex Morgan)", camerastatusDevicelabelOwner.text.toString())
                assertEquals("2.4.1", camerastatusFirmwareinfoVersionText.text.toString())
                // isShown is false if the view or any parent is hidden, so the warnings are not on
                // screen.
                assertFalse(viewWarnings.isShown)
            }
            // The status fetched for the shared camera carries the same firmware version as the
            // label.
            assertEquals("2.4.1", status.status!!.firmware)
            assertEquals(0f, home.overlayAlpha())
        } finally {
            server.stop()
        }
    }

    @Test
    fun eachCommandButtonSendsItsCommandOnConfirm() {
        val server = TestApp.backend()
        try {
            val status = HomeScreens.home().statusFromTheMessageCenter()
            val buttons = with(status.binding) {
                // The keys are the server's command names; each button must leave that name as
                // pendingCommand.
                mapOf(
                    "updateStatus" to camerastatusRefreshButton,
                    "updateGPS" to camerastatusLocationinfoUpdateButton,
                    "formatSD" to camerastatusSdCardFormatButton,
                    "update" to camerastatusFirmwareinfoUpdateButton,
                )
            }
            for ((command, button) in buttons) {
                // The command name is the failure message, so a failure names the button at fault.
                assertTrue(command, button.isEnabled && button.hasOnClickListeners())
                button.performClick()
                TestApp.idle(500)
                val confirm = ShadowDialog.getLatestDialog() as AlertDialog
                val message = confirm.findViewById<TextView>(android.R.id.message)!!.text.toString()
                // Formatting the card and updating the firmware warn before they are sent.
                assertEquals(command, command in setOf("formatSD", "update"), message.contains("\n\n"))
                confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
                // Each pass waits for its own command, so the previous command still stored in
                // pendingCommand cannot pass the check.
                TestApp.until { server.store.camera("cam-1")["pendingCommand"] == command }
                assertEquals(command, server.store.camera("cam-1")["pendingCommand"])
            }
        } finally {
            // Reset in finally because the flag is kept on the class across tests.
            CameraStatusFragment.initialized = false
            server.stop()
        }
    }

    @Test
    fun aNewCameraListRebindsTheOwnedCamerasScreen() {
        val server = TestApp.backend()
        try {
            val status = HomeScreens.home().statusFromTheMessageCenter()
            // The name is changed on the server only; the screen can show it only after the list
            // is refreshed.
            server.store.camera("cam-1").let { @Suppress("UNCHECKED_CAST") (it["config"] as MutableMap<String, Any?>)["name"] = "South ridge" }
            val cameras = TestApp.graph.cameraStreamProvider.get() as CameraListRepository
            // runBlocking waits for the refresh to finish before the label is awaited.
            runBlocking(Dispatchers.IO) { cameras.refreshCameraList() }
            TestApp.until { status.binding.camerastatusDevicelabel.text.toString() == "South ridge" }
            assertEquals("South ridge", status.binding.camerastatusDevicelabel.text.toString())
        } finally {
            CameraStatusFragment.initialized = false
            server.stop()
        }
    }

    @Test
    fun aCommandTheServerRefusesShowsTheFailure() {
        val server = TestApp.backend()
        try {
            val home = HomeScreens.home()
            val status = home.statusFromTheMessageCenter()
            // The camera stops offering the command after the screen has bound its button.
            server.store.cameraCommands.single { it["name"] == "updateStatus" }["disabled"] = true
            // The click uses the button as bound earlier, while the server now marks the command
            // disabled.
            status.binding.camerastatusRefreshButton.performClick()
            TestApp.idle(500)
            (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            // The failure text is searched for in the whole window rather than in the status
            // screen's views.
            TestApp.until { texts(home.window.decorView).contains("Instant command request failure") }
            // No pendingCommand: the refused command was not stored.
            assertNull(server.store.camera("cam-1")["pendingCommand"])
            assertTrue(texts(home.window.decorView).contains("Instant command request failure"))
            // The overlay is transparent again after the failure.
            assertEquals(0f, home.overlayAlpha())
        } finally {
            CameraStatusFragment.initialized = false
            server.stop()
        }
    }
}
