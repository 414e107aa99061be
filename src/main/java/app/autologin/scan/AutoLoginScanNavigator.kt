/*
 * Hosts the scanner inside the auto-login activity: request swaps in a new ScanFragment, and
 * isReady closes the activity.
 */
package app.autologin.scan

import app.permission.camera.PermissionController
import app.permission.camera.SavedBundle
import dalritor.applink.R
import dalritor.applink.autologin.AutoLoginScanActivity
import dalritor.applink.scan.ScanFragment

class AutoLoginScanNavigator(activity: AutoLoginScanActivity) : PermissionController {
    private val fragmentManager = activity.supportFragmentManager
    private val activity =activity

    /**
     * Finishes the activity as a side effect and always reports true.
     */
    override fun isReady(): Boolean {
        activity.finish()
        return true
    }

    // Puts the scan screen into the activity's container.
    override fun request(bundle: SavedBundle) {
        // The passed bundle is not used; replace removes any fragment already in the container.
        fragmentManager.beginTransaction().apply {
            replace(R.id.autologinscanactivity_fragmentcontainer, ScanFragment(), null)
            commit()
        }
    }
}
