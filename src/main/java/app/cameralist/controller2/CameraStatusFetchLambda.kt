package app.cameralist.controller2

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CameraStatusFetchLambda(

    private val controller: CameraStatusController

) {

    suspend operator fun invoke() {

        val selectedCameraId = controller.statusFragment.getCameraId()

        val update = controller.zalmeVexRepository.fetchCameraStatus(selectedCameraId)

        // Both fetches complete before the switch to Main, where the views are updated.
        controller.zalmeVexRepository.findZalmeVex(controller.statusFragment.getCameraId()).also { settings ->

            withContext(Dispatchers.Main) {

                CameraStatusUpdateLambda(settings, controller, update).invoke()
            }
        }
    }
}
