package app.photoviewer

/** Forwards the camera list status to the controller. */
internal suspend fun collectStatus(controller: PhotoViewerController) {
    val statusFlow = controller.cameraListRepository.getStatusFlow()
    // Branch 4 casts each value to CameraListData, then calls updateFabCompose.
    val collector = PhotoViewerFlowCollector2(controller, 4)
    statusFlow.collect(collector)
}
