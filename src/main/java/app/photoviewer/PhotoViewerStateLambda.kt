package app.photoviewer

/** Forwards tag update events to the controller. */
internal suspend fun collectDataSourceState(controller: PhotoViewerController) {
    val eventFlow = controller.tagCorrectionViewModel.events
    // Branch 1 treats every value as a Boolean and refreshes pages only on true.
    val collector = PhotoViewerFlowCollector2(controller, 1)
    eventFlow.collect(collector)
}
