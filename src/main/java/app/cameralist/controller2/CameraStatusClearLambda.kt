/*
 * Rebinds the selected camera when one was found, then always hides the loading overlay. A missing
 * camera still ends the loading state.
 */
package app.cameralist.controller2

import app.camera.CameraModel

class CameraStatusClearLambda(

    private val selectedItem: CameraModel?,

    private val controller: CameraStatusFragmentController

) {

    suspend operator fun invoke() {

        selectedItem?.let {
            controller.bindOwnedCamera(it)
        }

        controller.baseLoadingOverlayHelper.hide()
    }
}
