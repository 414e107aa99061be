package app.cameralist

import app.camera.CameraModel
import app.camera.ui.StreamingPopupState
import app.model.CameraId

/** An event that the camera list and its view models hand to the home screen. */
interface CameraAction

data class GoToCameraSettings(val cameraId: CameraId, val isFlexCamera: Boolean?) : CameraAction

data class GoToCameraStatusScreen(val cameraId: CameraId, val isOwner: Boolean) : CameraAction

data class GoToCameraPlanScreen(val cameraId: CameraId) : CameraAction

data class GoToCameraMapScreen(val cameraId: CameraId) : CameraAction

data class GoToCameraGallery(val cameraId: CameraId) : CameraAction

data class GoToZalmeVexGallery(val cameraId: CameraId, val ownerId: String?) : CameraAction

data class GoToSettingForInstantAction(val model: CameraModel) : CameraAction

data class DeleteCameraNotReportedAction(val model: CameraModel) : CameraAction

/** The camera sharing screen, from a camera's "more" panel. */
data class GoToCameraSharing(val cameraId: CameraId) : CameraAction

/** The camera can't take instant requests. */
object NotInstantStream : StreamingPopupState

/** The camera's plan has no streaming minutes left. */
object NoMinutePlanStream : StreamingPopupState

/** The camera can stream. */
object ReadyForStream : StreamingPopupState
