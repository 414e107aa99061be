/*
 * Turns a camera and a kind code into a no-argument callback that first runs the given action and
 * then calls the view-model method chosen by kind.
 */
package app.camera.viewmodel

import app.camera.CameraModel
import app.camera.viewmodel2.CameraViewModel

class CameraActionLambda(
    private val action: () -> Unit,
    private val viewModel: CameraViewModel,
    private val cameraModel: CameraModel,
    private val kind: Int
) : () -> Unit {
    /**
     * Every branch runs action before the view-model call; kind 1 opens the camera status with
     * true, and any kind outside 0 to 3 opens the camera on the map.
     */
    override operator fun invoke() = when (kind) {
        ACTION_DELETE -> {
            action()
            viewModel.deleteCameraNotReported(cameraModel)
        }

        ACTION_OPEN_CAMERA_STATUS -> {
            action()
            viewModel.openIt(cameraModel.imei, true)
        }

        ACTION_OPEN_CAMERA_SETTINGS -> {
            action()
            viewModel.openCameraSettingsScreen(cameraModel)
        }

        ACTION_CAMERA_PLAN -> {
            action()
            viewModel.openCameraPlan(cameraModel)
        }

        else -> {
            action()
            viewModel.openCameraOnMapScreen(cameraModel)
        }
    }

    companion object {
        const val ACTION_DELETE = 0
        const val ACTION_OPEN_CAMERA_STATUS = 1
        const val ACTION_OPEN_CAMERA_SETTINGS = 2
        const val ACTION_CAMERA_PLAN = 3
    }
}
