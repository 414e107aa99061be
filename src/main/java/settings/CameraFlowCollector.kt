/*
 * Collects the view model's unsaved-changes flow into an AccountFlowCollector bound to the
 * fragment, suspending while collection lasts.
 */
package settings

import app.account.AccountFlowCollector
import dalritor.applink.settings_new.CameraSettingsFragmentNew

class CameraFlowCollector(private val fragment: CameraSettingsFragmentNew) {
    suspend fun run() {
        fragment.cameraSettingsViewModel.hasUnsavedChanges.collect(AccountFlowCollector(fragment, 13))
    }
}
