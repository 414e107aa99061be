package app.camera.settings

import androidx.lifecycle.viewModelScope
import app.model.CameraId
import camera.settings.BusyFlag
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class InitCameraSettingsCoroutine(
    private val viewModel: CameraSettingsFormViewModel,
    private val cameraId: CameraId,
    private val settingsId: String?
) {
    suspend operator fun invoke() {
        // show progress
        viewModel.logger.debug("CameraSettingsFormViewModel init")
        BusyFlag.markBusy()
        // Loads once up front, so filterSettingGroups and selectSetting work on settings without
        // waiting for the observer below.
        val loadedSettings = viewModel.cameraSettingsRepository.getSettings(cameraId)
        viewModel.cameraSettingsState = loadedSettings
        viewModel.filterSettingGroups()
        // Launched, not awaited: later emissions overwrite cameraSettingsState, and markIdle runs
        // before any of them arrive.
        viewModel.viewModelScope.launch(viewModel.ioDispatcher) {
            viewModel.cameraSettingsRepository.observeSettings(viewModel.currentSettingsFilter)
                .catch { throwable ->
                    withContext(Dispatchers.Main) {
                        // Stream errors are only logged, on the main dispatcher; catch ends the
                        // stream, so no further updates follow.
                        ReportLoadSettingsErrorCoroutine(viewModel, throwable).invoke()
                    }
                }
                .collect { settings ->
                    viewModel.cameraSettingsState = settings
                }
        }
        BusyFlag.markIdle()
        viewModel.selectSetting(settingsId)
        viewModel.logger.debug("CameraSettingsFormViewModel init after setting loading to false ${viewModel.cameraSettingsState}")
    }
}
