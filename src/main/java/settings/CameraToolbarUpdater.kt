/*
 * Turns the fragment toolbar's save action on or off to match the flag given at construction.
 */
package settings

import dalritor.applink.settings_new.CameraSettingsFragmentNew

class CameraToolbarUpdater(private val fragment: CameraSettingsFragmentNew, private val enabled: Boolean) {
    fun run() {
        fragment.toolbarManager.setSaveEnabled(enabled)
    }
}
