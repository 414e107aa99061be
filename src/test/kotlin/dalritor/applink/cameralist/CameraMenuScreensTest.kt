/*
 * Opens two camera menu screens on the seeded home screen through HomeScreens.openCameraMenu and
 * checks what the server gave them. The settings form must be non-empty, and the transmission
 * plans list must hold three plans. Each test starts and stops its own backend.
 */
package dalritor.applink.cameralist

import dalritor.applink.R
import dalritor.applink.cameralist.HomeScreens.openCameraMenu
import dalritor.applink.dranenex.DraneNexFragment
import dalritor.applink.settings_new.CameraSettingsFragmentNew
import dalritor.applink.start.TestApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The camera menu's screens, opened on a camera of the signed-in user. */
@RunWith(RobolectricTestRunner::class)
class CameraMenuScreensTest {

    @Test
    fun settingsFormIsLoadedFromTheServer() {
        val server = TestApp.backend()
        try {
            val settings = HomeScreens.home().openCameraMenu<CameraSettingsFragmentNew>(R.id.camera_settings_menu)
            assertTrue(settings.cameraSettingsViewModel.settingGroups.value.isNotEmpty())
        } finally {
            server.stop()
        }
    }

    @Test
    fun transmissionPlanListsTheActivePlans() {
        val server = TestApp.backend()
        try {
            val plans = HomeScreens.home().openCameraMenu<DraneNexFragment>(R.id.transmission_plan_menu)
            // The count of active plans that the seeded server holds for the opened camera.
            assertEquals(3, plans.binding.dranenexRecyclerview.adapter!!.itemCount)
        } finally {
            server.stop()
        }
    }
}
