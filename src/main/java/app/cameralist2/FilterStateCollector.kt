package app.cameralist2

class FilterStateCollector(val controller: CameraListOwnedFragmentController) {
    suspend fun collectFilterState() {
        // This suspends while collecting, passing each state to onCameraListLoaded until
        // cancelled.
        controller.cameraListRepository.state.collect(ControllerFlowCollector(controller, 1))
    }
}
