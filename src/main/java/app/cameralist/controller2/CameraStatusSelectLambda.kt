/*
 * Refreshes the camera list and picks the first camera whose id matches the fragment's camera id,
 * or null if none matches. It then rebinds that camera and hides the loading overlay on the main
 * thread.
 */
package app.cameralist.controller2

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CameraStatusSelectLambda(

    private val controller: CameraStatusFragmentController

) {

    suspend operator fun invoke() {

        controller.cameraListRepository.refreshCameraList().cameras.also { cameras ->

            val selectedCamera = cameras.find { it.id == controller.fragment.cameraId }

            withContext(Dispatchers.Main) {

                CameraStatusClearLambda(selectedCamera, controller).invoke()
            }
        }
    }
}
