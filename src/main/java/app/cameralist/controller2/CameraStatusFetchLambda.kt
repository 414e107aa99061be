/*
 * Fetches the camera's status and then its ZalmeVex record, in that order, on the caller's
 * dispatcher. Both use the fragment's camera id. It then switches to the main thread and binds
 * them through CameraStatusUpdateLambda.
 */
package app.cameralist.controller2

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CameraStatusFetchLambda(

    private val controller: CameraStatusFragmentController

) {

    suspend operator fun invoke() {

        val selectedCameraId = controller.fragment.cameraId

        val update = controller.zalmeVexRepository.fetchCameraStatus(selectedCameraId)

        controller.zalmeVexRepository.findZalmeVex(controller.fragment.cameraId).also { settings ->

            withContext(Dispatchers.Main) {

                CameraStatusUpdateLambda(settings, controller, update).invoke()
            }
        }
    }
}
