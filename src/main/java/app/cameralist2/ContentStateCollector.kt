/*
 * Passes current camera ids to collector mode 2, which scrolls the list to that camera.
 */
package app.cameralist2

import app.snackbar.CurrentCameraHelper

class ContentStateCollector(val controller: CameraListOwnedController) {
    suspend fun collectContentState() {
        CurrentCameraHelper.currentCameraId.collect(ControllerFlowCollector(controller, 2))
    }
}
