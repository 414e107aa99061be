/*
 * Suspends while forwarding camera list repository states to the controller through collector mode
 * 1.
 */
package app.cameralist2

class FilterStateCollector(val controller: CameraListOwnedController) {
    suspend fun collectFilterState() {
        controller.cameraListRepository.stateFlow.collect(ControllerFlowCollector(controller, 1))
    }
}
