/*
 * Opens the camera settings screen of cam-1 from its menu, changes the delay setting through the
 * view model, saves from the screen, then checks both the store and the view model's pending
 * changes.
 */
package dalritor.applink.settings_new

import dalritor.applink.R
import dalritor.applink.cameralist.HomeScreens
import dalritor.applink.cameralist.HomeScreens.openCameraMenu
import dalritor.applink.start.TestApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The camera settings form: a changed setting goes to the camera from the toolbar's save. */
@RunWith(RobolectricTestRunner::class)
class CameraSettingsSaveTest {

    @Test
    fun aChangedSettingIsSavedToTheCamera() {
        val server = TestApp.backend()
        try {
            val settings = HomeScreens.home().openCameraMenu<CameraSettingsFragmentNew>(R.id.camera_settings_menu)
            val viewModel = settings.cameraSettingsViewModel
            // The value comes first, the setting's key second.
            viewModel.updateSettingValue("15m", "delay")
            TestApp.idle(500)
            // The change is pending in the view model before anything is saved.
            assertTrue(viewModel.changedSettings.isNotEmpty())
            settings.onSave()
            // Waits for both the stored delay and an empty changedSettings, so the pending change
            // must be cleared after the save, not only sent.
            TestApp.until { (server.store.camera("cam-1")["settings"] as Map<*, *>)["delay"] == "15m" && viewModel.changedSettings.isEmpty() }
            assertEquals("15m", (server.store.camera("cam-1")["settings"] as Map<*, *>)["delay"])
            assertTrue(viewModel.changedSettings.isEmpty())
        } finally {
            // Stopped in finally, so a failed assertion still shuts the server down.
            server.stop()
        }
    }
}
