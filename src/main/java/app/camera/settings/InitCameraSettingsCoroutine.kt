package app.camera.settings

import app.model.CameraId
import camera.settings.BusyFlag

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
        val loadedSettings = viewModel.cameraSettingsRepository.getSettingsForm(cameraId)
        viewModel.cameraSettingsState = loadedSettings
        viewModel.filterSettingGroups()
        // Launched, not awaited: the values follow the cache, and markIdle runs before any of them
        // arrive. Stream errors are only logged; the stream then ends.
        viewModel.observeSettingValues()
        BusyFlag.markIdle()
        viewModel.selectSetting(settingsId)
        viewModel.logger.debug("CameraSettingsFormViewModel init after setting loading to false ${viewModel.cameraSettingsState}")
    }
}
