/*
 * Sends a camera's instant photo or video command after the user confirms it, then records the
 * outcome on the camera model. handleInstantRequest shows the confirmation dialog and, on confirm,
 * starts instantRequest on an IO coroutine tied to the activity's lifecycle. instantRequest calls
 * the settings repository. On success it updates the camera, the bottom sheet and, when a feature
 * flag is on, the camera details. On any other response it shows an error dialog on the main
 * thread.
 */
package app.cameralist

import android.content.Context
import app.api.provider.NetworkSuccessData
import app.applink.prefs.LaunchDarklyServiceImpl
import app.base.BaseActivity
import app.camera.CameraCommandType
import app.camera.CameraModel
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import app.camera.viewmodel2.CameraOnDemandBottomSheetViewModel
import app.camera.viewmodel2.CameraViewModel
import app.cameralist.controller.CameraListLazyRepository
import app.cameralist.controller.CameraListRepository
import app.camerasettings.data.CameraSettingsRepository
import flags.FeatureFlag
import app.logging.LogLevel
import app.logging.Logger2
import app.snackbar.HomeSnackBarHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.withContext

class CameraListNewTileInstantHelper(
    val activity: BaseActivity,
    val cameraListDialogHelper: OnDemandDialogHelper,
    private val cameraSettingsRepository: CameraSettingsRepository,
    private val cameraListLazyRepository: CameraListLazyRepository,
    private val cameraListRepository: CameraListRepository,
    private val cameraOnDemandBottomSheetViewModel: CameraOnDemandBottomSheetViewModel,
    val homeSnackBarHelper: HomeSnackBarHelper,
    private val launchDarklyService: LaunchDarklyServiceImpl,
    private val cameraViewModel: CameraViewModel,
) {

    /**
     * With no replay, a new collector sees only events sent after it subscribes. The one extra
     * buffer slot lets a single event wait for a slow collector without suspending the sender.
     */
    private val _events = MutableSharedFlow<CameraAction>(replay = 0, extraBufferCapacity = 1)
    val events = _events.asSharedFlow()

    /** The instant events, under the name the home screen's badge job follows them by. */
    val batteryFlow get() = events

    private val logger = Logger2(LogLevel.NONE, false, 0)

    /** Asks to confirm, then sends the camera's instant photo or video request. */
    fun handleInstantRequest(command: CameraCommandType, cameraModel: CameraModel) {
        // TAKE_PHOTO maps to "takePhoto" and every other command maps to "takeVideo"; the same
        // string is passed to the dialog and to the request.
        val apiName = if (command == CameraCommandType.TAKE_PHOTO) "takePhoto" else "takeVideo"
        cameraListDialogHelper.showConfirmDialog(apiName, activity) {
            activity.lifecycleScope.launch(Dispatchers.IO) { instantRequest(cameraModel, apiName, activity) }
        }
    }

    internal suspend fun instantRequest(
        cameraModel: CameraModel,
        command: String,
        context: Context,
    ) {
        logger.debug(
            "CameraListNewTileInstantHelper instantRequest model ${cameraModel.cameraModel} command $command "
        )

        val response =
            cameraSettingsRepository.sendInstantCommand(cameraModel.id, command)

        when (response) {
            is NetworkSuccessData -> {
                // Only a NetworkSuccessData response counts as success; any other response type
                // goes to the error dialog.
                cameraModel.instantRequestButtonIsSet = true
                // Any command string other than "takePhoto" is recorded as a video request.
                if (command == "takePhoto") {
                    cameraModel.instantRequestTakePhotoIsSet = true
                } else {
                    cameraModel.instantRequestTakeVideoIsSet = true
                }
                cameraListRepository.updateCamera(cameraModel, false)
                cameraOnDemandBottomSheetViewModel.onInstantRequestSent(cameraModel)
                if (launchDarklyService.isFlagOn(FeatureFlag.LIVE_VIDEO_STREAM)) {
                    cameraListLazyRepository.loadCameraDetailsAndUpdate(cameraModel.id)
                }
            }

            else -> {
                // When started from handleInstantRequest this runs on the IO dispatcher, so it
                // switches to the main thread before showing the dialog.
                withContext(Dispatchers.Main) {
                    cameraListDialogHelper.showErrorDialog(context)
                }
            }
        }
    }
}
