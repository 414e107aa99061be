package app.camera.viewmodel2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.provider.NetworkSuccessData
import app.camera.CameraCommandType
import app.camera.CameraModel
import app.camerasettings.data.CameraSettingsRepository
import app.cameralist.controller.CameraListRepository
import app.locale.StringProvider
import app.logging.LogLevel
import app.logging.Logger2
import app.model.CameraId
import dalritor.applink.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/** The label of each camera's instant request button, by camera. */
data class InstantRequestState(val labels: Map<CameraId, String>) {
    fun getButtonText(camera: CameraModel): String = labels[camera.id] ?: ""
}

/**
 * The on-demand sheet of the camera list: which camera it is open for, and the instant photo and
 * video requests sent to the cameras.
 */
class CameraOnDemandBottomSheetViewModel(
    private val stringProvider: StringProvider,
    private val cameraSettingsRepository: CameraSettingsRepository,
    private val cameraListRepository: CameraListRepository,
) : ViewModel() {

    val logger = Logger2(LogLevel.NONE, false, 0)

    val onDemandState = MutableStateFlow<OnDemandMenuState>(OnDemandMenuLoading)
    val bottomSheetFlow: StateFlow<OnDemandMenuState> = onDemandState.asStateFlow()

    private val _instantRequestState = MutableStateFlow(InstantRequestState(emptyMap()))
    val instantRequestState: StateFlow<InstantRequestState> = _instantRequestState.asStateFlow()
    val listFlow: StateFlow<InstantRequestState> get() = instantRequestState

    /** Opens the sheet for [camera]. */
    fun selectCamera(camera: CameraModel) {
        logger.debug("CameraOnDemandBottomSheetViewModel selectCamera ${camera.id}")
        onDemandState.value = Offset(camera)
        loadInstantRequest(camera)
    }

    /** The on-demand menu's opening, as the card's merged action calls it. */
    fun openBottomSheetOnDemandMenu(camera: CameraModel) = selectCamera(camera)

    /** A command picked for [camera]; with none given, the camera's capture mode picks photo or video. */
    fun onCommandSelected(command: CameraCommandType?, camera: CameraModel) =
        sendCommand(command ?: if (camera.captureMode == "photo") CameraCommandType.TAKE_PHOTO else CameraCommandType.TAKE_VIDEO, camera)

    /** A command for the camera of [cameraId] (the photo viewer's options row); an unknown camera gets none. */
    fun onCommandSelected(command: CameraCommandType, cameraId: CameraId) {
        cameraListRepository.getState().cameras.find { it.id == cameraId }?.let { sendCommand(command, it) }
    }

    /** The card's actions button: the sheet opens with the camera's [actions]. */
    fun onActions(actions: List<CameraCommandType>, camera: CameraModel) = selectCamera(camera)

    /** A newer model of a camera: the open sheet and the button follow it. */
    fun updateCameraModel(camera: CameraModel) {
        val open = onDemandState.value
        if (open is Offset && open.cameraModel?.id == camera.id) {
            onDemandState.value = Offset(camera)
        }
        loadInstantRequest(camera)
    }

    /** The button tells which request the camera already has pending. */
    fun loadInstantRequest(camera: CameraModel) {
        val label = stringProvider.getString(
            when {
                camera.instantRequestTakePhotoIsSet -> R.string.v4_home_first_instant_request_take_photo
                camera.instantRequestTakeVideoIsSet -> R.string.v4_home_first_instant_request_take_video
                else -> R.string.instant
            }
        )
        _instantRequestState.update { InstantRequestState(it.labels + (camera.id to label)) }
    }

    fun onInstantRequestSent(camera: CameraModel) = loadInstantRequest(camera)

    /** Asks the camera for a photo or a video now; the camera is marked as having it pending. */
    fun sendCommand(command: CameraCommandType, camera: CameraModel) {
        val apiName = if (command == CameraCommandType.TAKE_PHOTO) "takePhoto" else "takeVideo"
        viewModelScope.launch(Dispatchers.IO) {
            val response = cameraSettingsRepository.sendInstantCommand(camera.id, apiName)
            logger.debug("CameraOnDemandBottomSheetViewModel sendCommand $apiName response $response")
            if (response is NetworkSuccessData<*>) {
                camera.instantRequestButtonIsSet = true
                if (command == CameraCommandType.TAKE_PHOTO) {
                    camera.instantRequestTakePhotoIsSet = true
                } else {
                    camera.instantRequestTakeVideoIsSet = true
                }
                cameraListRepository.updateCamera(camera, false)
                onInstantRequestSent(camera)
            }
        }
    }
}
