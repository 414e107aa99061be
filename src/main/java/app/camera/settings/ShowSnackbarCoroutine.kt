/*
 * Sends the update-failed message as a failure snackbar event, then marks the busy flag idle, on
 * the caller's dispatcher.
 */
package app.camera.settings

import app.R
import camera.settings.BusyFlag

class ShowSnackbarCoroutine(
    private val viewModel: CameraSettingsFormViewModel,
) {
    suspend operator fun invoke() {
        val settingUpdateFailed = viewModel.stringProvider.getString2(R.string.camera_settings_update_failed)
        viewModel.cameraSettingsSnackBar.sendEvent(
            false,
            settingUpdateFailed
        )
        BusyFlag.markIdle()
    }
}
