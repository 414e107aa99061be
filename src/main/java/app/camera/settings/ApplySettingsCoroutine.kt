package app.camera.settings

import androidx.lifecycle.viewModelScope
import app.camera.settings2.CameraSettingsModel
import app.camera.settings2.OptionModel
import app.camera.settings2.TextValue
import camera.settings.BusyFlag
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ApplySettingsCoroutine(
    private val viewModel: CameraSettingsFormViewModel,
) {
    suspend operator fun invoke() {
        BusyFlag.markBusy()

        // Holds only the changes whose requirements are met; only these are sent.
        val changedSettingValues = HashMap<TextValue, String>()
        val currentSettingValues = viewModel.getSettingValues()
        val formModel = viewModel.cameraSettingsState
        viewModel.changedSettings.forEach { (key, value) ->
            val requirements: List<OptionModel> = if (formModel != null) {
                formModel.data
                    .flatMap { categoryModel -> categoryModel.settings }
                    .firstOrNull { it.settingId == key.value }
                    ?.requires
                    .orEmpty()
            } else {
                emptyList()
            }

            // a change is sent only if it has no requirements or one of them matches a current value
            val respectRequirements = when {
                requirements.isEmpty() -> true
                // With requirements but no current values, nothing can match, so the change is
                // dropped.
                currentSettingValues.isEmpty() -> false
                else -> requirements.any { requirement ->
                    currentSettingValues.any { (optionId, optionValue) ->
                        optionId.value == requirement.optionId && optionValue == requirement.value
                    }
                }
            }
            if (respectRequirements) {
                changedSettingValues[key] = value
            }
        }

        val updateResult = viewModel.cameraSettingsRepository.updateSettings(
            viewModel.currentSettingsFilter,
            CameraSettingsModel(changedSettingValues.toMutableMap())
        )

        viewModel.loadCameraSettings()

        // Launched, not awaited; emissions replace cameraSettingsState while the code below runs.
        viewModel.viewModelScope.launch(viewModel.ioDispatcher) {
            viewModel.cameraSettingsRepository.observeSettings(viewModel.currentSettingsFilter)
                .catch { throwable ->
                    withContext(Dispatchers.Main) {
                        ReportLoadSettingsErrorCoroutine(viewModel, throwable).invoke()
                    }
                }
                .collect { settings ->
                    viewModel.cameraSettingsState = settings
                }
        }
        if (updateResult) {
            val updatedMap = viewModel.savedSettings.toMutableMap()
            // Copies every entry of changedSettings, including entries left out of the request.
            viewModel.changedSettings.forEach { (key, value) ->
                updatedMap[key] = value
            }

            viewModel.savedSettings = updatedMap
            // settingsState gets its own copy, separate from savedSettings.
            val settingsCopy = viewModel.savedSettings.toMutableMap()
            viewModel.settingsState.value = settingsCopy
            // Cleared only on success; on failure the edits stay pending.
            viewModel.changedSettings.clear()
            BusyFlag.markIdle()

            val updatedSettings = viewModel.savedSettings
            // A missing operationMode prints as "null", so any value other than "instant" selects
            // the standby text.
            val printedValue =
                updatedSettings[TextValue("operationMode")].toString()
            val messageId = if ("instant" == printedValue) {
                R.string.camera_settings_email_preview_instant_mode
            } else {
                R.string.camera_settings_email_preview_standby_mode
            }
            val savedChangesPopup =
                viewModel.preferenceService.preferences.getBoolean("PREF_SAVED_CHANGES_POPUP", true)
            val stringProvider = viewModel.stringProvider
            if (savedChangesPopup) {
                // show pop-up
                viewModel.displaySavedChangedPopup {
                    viewModel.onSavedChangesPopupConfirmed()
                }
            } else {
                val message = stringProvider.getString(messageId)
                viewModel.cameraSettingsSnackBar.sendEvent(true, message)
            }
            viewModel.hasChangesState.k(false)
        } else {
            // Failure is reported on the main dispatcher, as in ShowSnackbarCoroutine.
            withContext(Dispatchers.Main) {
                val settingUpdateFailed =
                    viewModel.stringProvider.getString(R.string.camera_settings_update_failed)
                viewModel.cameraSettingsSnackBar.sendEvent(
                    false,
                    settingUpdateFailed
                )
                BusyFlag.markIdle()
            }
        }
    }
}
