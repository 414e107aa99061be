package app.photoviewer

/** Forwards the flipper's layout state to the controller. */
internal suspend fun collectLayout(controller: PhotoViewerController) {
    val layoutState = controller.photoViewerFlipper.layoutState()
    // Branch 3 casts each value to a Map, then calls updateFabCompose.
    val collector = PhotoViewerFlowCollector2(controller, 3)
    layoutState.collect(collector)
}
