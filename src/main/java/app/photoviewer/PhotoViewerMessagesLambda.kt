package app.photoviewer

/** Forwards the activity's messages to the controller. */
internal suspend fun collectMessages(controller: PhotoViewerController) {
    val messages = controller.activity.configFlow
    // Branch 2 refreshes the bottom menu only when the value is 1.
    val collector = PhotoViewerFlowCollector2(controller, 2)
    messages.collect(collector)
}
