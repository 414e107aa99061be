/*
 * Drives a camera settings screen: it sends commands, checks for and deletes the selected camera,
 * and reports outcomes through dialogs, snackbar events and navigation. Every camera operation
 * sets BusyFlag busy before the repository call and idle once a result arrives. The camera in
 * question is always viewModel.currentSettingsFilter, read fresh at each call. Repository work in
 * loadSettings runs on ioDispatcher. deleteDevice and checkDevice run on the caller's context and
 * switch to Dispatchers.Main only to report the result.
 */
package camera.settings

import androidx.lifecycle.viewModelScope
import app.account.AccountRepository
import app.ui.lambdas.DialogController
import app.cameralist.controller.CameraListRepository
import app.camera.CameraModel
import app.camerasettings.data.CameraSettingsNavigationDelegate
import app.camerasettings.data.CameraSettingsRepository
import app.locale.StringProvider
import app.settings.CameraSettingsStrings
import app.camera.settings.CameraSettingsFormViewModel
import app.camerasettings.snackbar.CameraSettingsSnackBar
import app.R
import app.api.provider.NetworkResult
import app.api.provider.NetworkSuccessData
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CameraSettingsPresenter(
    val cameraListRepository: CameraListRepository,
    val cameraSettingsRepository: CameraSettingsRepository,
    val cameraSettingsNavigationDelegate: CameraSettingsNavigationDelegate,
    val stringProvider: StringProvider,
    val cameraSettingsLocalizeHelper: CameraSettingsStrings,
    val viewModel: CameraSettingsFormViewModel,
    val ioDispatcher: CoroutineDispatcher,
    val dialogHelper: DialogController,
    val cameraSettingsSnackBar: CameraSettingsSnackBar,
    val accountRepository: AccountRepository
) {
    /**
     * Coroutines launched in this scope are tied to the view model and are cancelled when it is
     * cleared.
     */
    val viewModelScope = viewModel.viewModelScope

    /**
     * Settings are reloaded only when the command succeeds. Any other result skips the reload but
     * still ends the busy state.
     */
    private suspend fun NetworkResult<*>.handleResult() {
        if (this is NetworkSuccessData<*>) {
            viewModel.loadCameraSettings()
        }
        // This runs after the optional reload call returns, so the busy state ends only once
        // reloading has been started and returned.
        yieldOnce()
    }

    suspend fun hasSettings(): Boolean {
        val cameraSettings = cameraSettingsRepository.getSettingsModel(viewModel.currentSettingsFilter)
        // True only when the repository returns a non-null settings model for the current camera
        // id.
        return cameraSettings != null
    }

    // The screen shows its progress from the start of a camera request to its result.
    private fun yieldToIdle() {
        BusyFlag.markBusy()
    }

    private fun yieldOnce() {
        BusyFlag.markIdle()
    }

    fun showDialog(
        title: String,
        message: String,
        detailText: String? = null,
        positiveText: String,
        onConfirm: () -> Unit = {}
    ) {
        // The arguments reach the controller in a different order from this method's parameters:
        // positiveText comes before detailText, and the dismiss action does nothing.
        dialogHelper.show(
            title,
            message,
            positiveText,
            detailText,
            { /* dismiss */ },
            onConfirm,
            true
        )
    }

    fun showOptionDialog(
        settingName: String,
        function: () -> Unit
    ) {
        val cameraSettingName = cameraSettingsLocalizeHelper.settingText(settingName)
        // Storage type is not known here, so the standard texts are used.
        val storageType: String? = null
        val instantInstructionText = stringProvider.getString2(R.string.instant)
        val standardInstructionText = stringProvider.getString2(R.string.standard)
        val instructionBaseText = when (storageType) {
            "instant" -> {
                instantInstructionText
            }
            "standard" -> {
                standardInstructionText
            }
            else -> {
                standardInstructionText
            }
        }
        // For "update" the message is the base text, a blank line, then the update instructions.
        // "takeVideo" ignores the base text and, with storageType null, uses the standard-storage
        // video text. Any unknown setting name gets the base text alone.
        val instructionText = when (settingName) {
            "update" -> {
                "$instructionBaseText\n\n${stringProvider.getString2(R.string.update_camera_instructions)}"
            }

            "takeVideo" -> {
                if (storageType == "instant") {
                    stringProvider.getString2(R.string.take_video_camera_instructions_instant_storage)
                } else {
                    stringProvider.getString2(R.string.take_video_camera_instructions_standard_storage)
                }
            }

            "formatSD" -> {
                "$instructionBaseText\n\n${stringProvider.getString2(R.string.reset_camera_settings)}"
            }

            else -> {
                instructionBaseText
            }
        }
        // The localized setting name becomes the dialog's detail text, and the passed function is
        // handed over as the confirm action.
        showDialog(
            stringProvider.getString2(R.string.camera_settings_title),
            instructionText,
            cameraSettingName,
            stringProvider.getString2(R.string.send),
            { function() }
        )
    }

    fun findSelectedCamera(): CameraModel? {
        // Returns null when the cached list holds no camera whose id matches the current filter.
        return cameraListRepository.state.list.find { it.id == viewModel.currentSettingsFilter }
    }

    fun loadSettings(settingToSend: String) {
        // The busy flag is set in its own coroutine, separate from the command. The second launch
        // moves the send to ioDispatcher, and its handleResult marks the flag idle.
        viewModelScope.launch { yieldToIdle() }
        viewModelScope.launch(ioDispatcher) {
            val cameraId = viewModel.currentSettingsFilter
            cameraSettingsRepository
                .sendInstantCommand(cameraId, settingToSend)
                .handleResult()
        }
    }

    private suspend fun showDeleteResult(isDeleted: Boolean) {
        yieldOnce()
        if (isDeleted) {
            cameraSettingsSnackBar.sendEvent(
                true,
                stringProvider.getString2(R.string.delete_camera_success)
            )
            // Navigation happens only after a successful delete, following the success event.
            cameraSettingsNavigationDelegate.navigateUp()
        } else {
            cameraSettingsSnackBar.sendEvent(
                false,
                stringProvider.getString2(R.string.error_delete_camera)
            )
        }
    }

    private suspend fun showSettingsResult(hasSettings: Boolean) {
        yieldOnce()
        val text = stringProvider.getString2(R.string.camera_has_settings)
        // The text is the same either way, and only the boolean tells the two outcomes apart.
        cameraSettingsSnackBar.sendEvent(
            hasSettings,
            text
        )
    }

    suspend fun deleteDevice() {
        yieldToIdle()
        val cameraId = viewModel.currentSettingsFilter
        val deleteSuccess = cameraSettingsRepository.deleteCamera(cameraId)

        // The list is refreshed whether or not the delete succeeded.
        cameraListRepository.refreshCameraList()

        // Result handling switches to the main thread for the snackbar event and navigation.
        withContext(Dispatchers.Main) {
            showDeleteResult(deleteSuccess)
        }
    }

    suspend fun checkDevice() {
        yieldToIdle()
        val hasSettings = hasSettings()

        withContext(Dispatchers.Main) {
            showSettingsResult(hasSettings)
        }
    }
}
