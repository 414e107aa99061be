/*
 * Suspends while passing lazy-repository camera states to the controller through collector mode 0.
 */
package app.cameralist2

class CameraStateCollector(val controller: CameraListOwnedController) {
    suspend fun collectCameraState() {
        controller.cameraListLazyRepository.state.collect(ControllerFlowCollector(controller, 0))
    }
}
