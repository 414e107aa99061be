/*
 * Sends the user's pending setting changes to the repository and reports the outcome. Each pending
 * change in changedSettings is kept only if its setting requirements match the current values. The
 * kept changes are sent for currentSettingsFilter, and then the settings are reloaded. On success,
 * the sent values are merged into currentSettingValues, a copy is published, all pending changes
 * are cleared, and a popup or snackbar is shown. On failure, an error snackbar is sent on the main
 * dispatcher. In both branches, BusyFlag stays busy from the start until setSettings has returned.
 */
package app.camera.settings

import app.R
import app.camera.settings2.CameraSettingsModel
import app.camera.settings2.OptionModel
import app.camera.settings2.TextValue
import camera.settings.BusyFlag
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ApplySettingsCoroutine(
    private val viewModel: CameraSettingsFormViewModel,
) {
    suspend operator fun invoke() {
        BusyFlag.markBusy()

        // Holds only the changes that pass the requirement check. After success, its keys decide
        // which pending changes are merged.
        val changedSettingValues = HashMap<TextValue, Any?>()
        val currentSettingValues = viewModel.getSettingValues()
        val formModel = viewModel.cameraSettingsState
        // Requirements are found by matching key.text against settingId across every category. If
        // no form is loaded or no setting matches, the list is empty and the change is kept.
        viewModel.changedSettings.forEach { (key, value) ->
            val requirements: List<OptionModel> = if (formModel != null) {
                formModel.data
                    .flatMap { categoryModel -> categoryModel.settings }
                    .firstOrNull { it.settingId == key.text }
                    ?.requires
                    .orEmpty()
            } else {
                emptyList()
            }

            // a change is sent only if it has no requirements or one of them matches a current value
            val respectRequirements = when {
                requirements.isEmpty() -> true
                // If there are requirements but no current values, nothing can match, so the
                // change is dropped.
                currentSettingValues.isEmpty() -> false
                else -> requirements.any { requirement ->
                    currentSettingValues.any { (optionId, optionValue) ->
                        optionId.text == requirement.optionId && optionValue == requirement.value
                    }
                }
            }
            if (respectRequirements) {
                changedSettingValues[key] = value
            }
        }

        // On success, changedSettings is cleared, including dropped changes. On failure, every
        // pending change stays.
        val updateResult = viewModel.cameraSettingsRepository.setSettings(
            viewModel.currentSettingsFilter,
            CameraSettingsModel(changedSettingValues.toMutableMap())
        )

        viewModel.loadCameraSettings()

        // Launched, not awaited; emissions replace the setting values while the code below runs.
        viewModel.observeSettingValues()
        if (updateResult) {
            // Starts from the prior values, so any setting that was not sent keeps its old value.
            val updatedMap = viewModel.currentSettingValues.toMutableMap()
            // Copies only the entries that were sent in the request.
            viewModel.changedSettings.filterKeys { it in changedSettingValues }.forEach { (key, value) ->
                updatedMap[key] = value
            }

            viewModel.currentSettingValues = updatedMap
            val settingsCopy: MutableMap<TextValue, Any?> = viewModel.currentSettingValues.toMutableMap()
            // Publishes a separate copy, so the state map is not the same instance as
            // currentSettingValues.
            viewModel.settingValuesState.value = settingsCopy
            viewModel.changedSettings.clear()
            BusyFlag.markIdle()

            val updatedSettings = viewModel.currentSettingValues
            val printedValue =
                updatedSettings[TextValue("operationMode")].toString()
            val messageId = if ("instant" == printedValue) {
                R.string.camera_settings_email_preview_instant_mode
            } else {
                R.string.camera_settings_email_preview_standby_mode
            }
            val savedChangesPopup =
                viewModel.preferenceService.persistentPrefs.getBoolean("PREF_SAVED_CHANGES_POPUP", true)
            val stringProvider = viewModel.stringProvider
            if (savedChangesPopup) {
                // show pop-up
                viewModel.displaySavedChangedPopup(stringProvider.getString2(messageId)) {
                    viewModel.onSavedChangesPopupConfirmed()
                }
            } else {
                val message = stringProvider.getString2(messageId)
                viewModel.cameraSettingsSnackBar.sendEvent(true, message)
            }
            viewModel.hasChangesState.value = false
        } else {
            withContext(Dispatchers.Main) {
                val settingUpdateFailed =
                    viewModel.stringProvider.getString2(R.string.camera_settings_update_failed)
                viewModel.cameraSettingsSnackBar.sendEvent(
                    false,
                    settingUpdateFailed
                )
                BusyFlag.markIdle()
            }
        }
    }
}
