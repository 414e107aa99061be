/*
 * Sends an instant photo or video command for a camera and reports the outcome on screen.
 * handleTakePhotoVideoAction shows a loading overlay, runs executeCameraAction on the IO
 * dispatcher, then hides the overlay on the main thread. On success, executeCameraAction sets the
 * camera's instant request flags, saves the camera through the list repository and shows a success
 * snackbar. On any other result it shows an error dialog. sendStartEvent pushes a LoadingState
 * through a channel that observers read as actionFlow.
 */
package app.ondemand

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.api.provider.NetworkSuccessData
import app.camera.CameraModel
import app.camera.GalleryVideoHdApi
import app.camera.banner.LoadingOverlayHelper
import app.cameralist.CameraLevelBinder
import app.cameralist.CameraStatusViewHelper
import app.cameralist.controller.CameraListRepository
import app.camerasettings.data.CameraSettingsRepository
import androidx.appcompat.app.AlertDialog.Builder
import gallery.GalleryNavigationDelegate
import app.locale.StringProvider
import app.logging.LogLevel
import app.logging.Logger2
import app.model.LoadingState
import app.snackbar.HomeSnackBarHelper
import app.camera.CameraCardItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import dalritor.applink.R

class InstantRequestViewModel(
    application: Application,
    val stringProvider: StringProvider,
    val galleryNavigationDelegate: GalleryNavigationDelegate,
    val cameraListRepository: CameraListRepository,
    val cameraBatteryLevelHelper: CameraStatusViewHelper,
    val cameraSignalStrengthHelper: CameraLevelBinder,
    private val cameraSettingsRepository: CameraSettingsRepository,
    private val homeSnackBarHelper: HomeSnackBarHelper,
    private val baseLoadingOverlayHelper: LoadingOverlayHelper,
) : AndroidViewModel(application) {

    val logger: Logger2 = Logger2(LogLevel.NONE, false, 0)

    /**
     * The value -2 is Channel.BUFFERED, so send suspends only when the default-sized buffer is
     * full. receiveAsFlow hands each event to just one collector.
     */
    private val _eventFlow: Channel<LoadingState> = Channel(-2)
    val actionFlow: Flow<LoadingState> = _eventFlow.receiveAsFlow()

    private val _items = MutableStateFlow(emptyList<CameraCardItem>())
    /**
     * items and mutableItems both return the same _items instance, so a write through either one
     * reaches every collector.
     */
    val items: MutableStateFlow<List<CameraCardItem>> = _items
    val mutableItems: MutableStateFlow<List<CameraCardItem>> get() = _items

    companion object {
        suspend fun executeCameraAction(
            viewModel: InstantRequestViewModel,
            camera: CameraModel,
            actionName: String,
            context: Context,
        ) {
            // Any result that is not NetworkSuccessData, errors included, falls to the dialog
            // branch below.
            val response = viewModel.cameraSettingsRepository.sendInstantCommand(camera.id, actionName)
            if (response is NetworkSuccessData<*>) {
                camera.instantRequestButtonIsSet = true
                // Every action name other than takePhoto sets the video flag, so the general flag
                // and exactly one kind flag are set before the camera is saved.
                if (actionName == "takePhoto") {
                    camera.instantRequestTakePhotoIsSet = true
                } else {
                    camera.instantRequestTakeVideoIsSet = true
                }
                viewModel.cameraListRepository.updateCamera(camera, false)
                // The caller runs on Dispatchers.IO, so the snackbar and dialog are switched to
                // the main thread, where Android views must be touched.
                withContext(Dispatchers.Main) {
                    val label =
                        if (actionName == GalleryVideoHdApi.TAKE_PHOTO.apiName) {
                            R.string.v4_home_first_instant_request_take_photo
                        } else {
                            R.string.v4_home_first_instant_request_take_video
                        }
                    val icon = R.drawable.ic_dialog_success
                    viewModel.homeSnackBarHelper.showResultSnackBar(true, label, icon)
                }
            } else {
                withContext(Dispatchers.Main) {
                    Builder(context, R.style.MyAlertDialog_Light)
                        .setTitle(viewModel.stringProvider.getString(R.string.alert_dialog_error))
                        .setMessage(viewModel.stringProvider.getString(R.string.communication_failure_alert_text))
                        .setPositiveButton(viewModel.stringProvider.getString(R.string.alert_dialog_button_ok), null)
                        .show()
                }
            }
        }
    }

    // Sends a start event to the observers of actionFlow
    fun sendStartEvent() {
        viewModelScope.launch {
            _eventFlow.send(LoadingState)
        }
    }

    /**
     * @param action [GalleryVideoHdApi.TAKE_PHOTO] or [GalleryVideoHdApi.TAKE_VIDEO]
     */
    fun handleTakePhotoVideoAction(
        action: GalleryVideoHdApi,
        camera: CameraModel,
    ) {
        logger.debug("InstantRequestViewModel handleTakePhotoVideoAction showLoading")
        // showLoading runs on the calling thread before the coroutine starts, so the overlay is up
        // before the network call begins.
        baseLoadingOverlayHelper.showLoading()
        viewModelScope.launch(Dispatchers.IO) {
            // The snackbar helper's activity becomes the Context from which any error dialog is
            // built.
            executeCameraAction(
                this@InstantRequestViewModel,
                camera,
                action.apiName,
                homeSnackBarHelper.activity,
            )
            // hideLoading runs only after executeCameraAction returns, so the overlay covers both
            // the request and its result UI.
            withContext(Dispatchers.Main) {
                logger.debug("InstantRequestViewModel handleTakePhotoVideoAction hideLoading")
                baseLoadingOverlayHelper.hideLoading()
            }
        }
    }
}
