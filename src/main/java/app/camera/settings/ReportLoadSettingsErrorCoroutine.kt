/*
 * Logs the message of a settings-load error through the view model's logger and changes no state.
 */
package app.camera.settings

class ReportLoadSettingsErrorCoroutine(
    private val viewModel: CameraSettingsFormViewModel,
    private val it: Throwable
) {
    suspend operator fun invoke() {
        viewModel.logger.error("CameraSettingsFormViewModel load settings error ${it.message}")
    }
}
