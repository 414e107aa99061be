package app.cameralist2

class CameraListScheduleTask(
    private val controller: CameraListOwnedController
) {
    
    /**
     * Does not return until the event flow completes or the coroutine is cancelled.
     */
    suspend fun run() {
        
        // Hand each modal event to the controller's collector (variant 3)
        controller.cameraListFilterModalHelper.eventFlow.collect(ControllerFlowCollector(controller, 3))
    }
}
