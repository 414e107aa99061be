/*
 * Launches the QR auto-login activity in two ways. Without the camera permission, it shows
 * CameraPermissionFragment and requests one permission, the camera. With the permission granted up
 * front, it shows ScanFragment, whose flash button changes its icon and whose close button
 * finishes the activity. launch() drains the main looper after setup so the fragment commit has
 * run before the container is inspected.
 */
package dalritor.applink.autologin

import android.Manifest
import android.os.Looper
import dalritor.applink.R
import dalritor.applink.scan.CameraPermissionFragment
import dalritor.applink.scan.ScanFragment
import dalritor.applink.start.TestApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

// The QR auto-login screen that the welcome screen opens: the camera permission first, then the scan.
@RunWith(RobolectricTestRunner::class)
class AutoLoginScanActivityTest {

    private fun launch(): AutoLoginScanActivity {
        TestApp.process()
        return Robolectric.buildActivity(AutoLoginScanActivity::class.java).setup().get()
            .also { shadowOf(Looper.getMainLooper()).idle() }
    }

    @Test
    fun withoutTheCameraPermissionTheScreenAsksForIt() {
        val activity = launch()

        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.autologinscanactivity_fragmentcontainer) is CameraPermissionFragment)
        // single() also fails if any other permission was asked for in the same request.
        assertEquals(Manifest.permission.CAMERA, shadowOf(activity).lastRequestedPermission.requestedPermissions.single())
    }

    @Test
    fun withThePermissionTheScanOpensWithItsFlashAndClose() {
        // The grant is made before launch, so the activity takes the scan branch when it is
        // created.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        val activity = launch()

        val scan = activity.supportFragmentManager.findFragmentById(R.id.autologinscanactivity_fragmentcontainer) as ScanFragment
        val flash = scan.binding.scanFlash
        // The drawable is kept by reference; a different drawable after the click shows that the
        // torch state changed.
        val torchOff = flash.drawable
        flash.performClick()
        assertNotEquals(torchOff, flash.drawable)
        scan.binding.scanClose.performClick()
        assertTrue(activity.isFinishing)
    }
}
