/*
 * Runs the unsaved-changes collection only while the fragment's view lifecycle is at least
 * STARTED, cancelling it on stop and starting it again on the next start.
 */
package settings

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import dalritor.applink.settings_new.CameraSettingsFragmentNew

class CameraLifecycleCollector(private val fragment: CameraSettingsFragmentNew) {
    suspend fun run() {
        fragment.viewLifecycleOwner.lifecycle.repeatOnLifecycle(
            Lifecycle.State.STARTED
        ) {
            CameraFlowCollector(fragment).run()
        }
    }
}
