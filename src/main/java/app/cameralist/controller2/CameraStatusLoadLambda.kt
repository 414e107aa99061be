/*
 * Fetches the command form for the fragment's camera on the caller's dispatcher. It then binds the
 * screen's command buttons from that form on the main thread; a null form binds nothing.
 */
package app.cameralist.controller2

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CameraStatusLoadLambda(

    private val controller: CameraStatusFragmentController

) {

    suspend operator fun invoke() {

        val selectedCameraId = controller.fragment.cameraId

        controller.talroNixRepository.fetchCommands(selectedCameraId).also { commandState ->

            withContext(Dispatchers.Main) {

                CameraStatusBindLambda(controller, commandState).invoke()
            }
        }
    }
}
