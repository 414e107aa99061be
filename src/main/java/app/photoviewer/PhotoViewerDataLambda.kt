package app.photoviewer

import kotlinx.coroutines.flow.asStateFlow

/** Forwards the device's connectivity changes to the controller, which updates its action buttons. */
internal suspend fun collectData(controller: PhotoViewerController) {
    // A StateFlow never completes, so this suspends until the caller is cancelled.
    val holder = controller.connectivityState.state
    val collector = PhotoViewerFlowCollector2(controller, 5)
    holder.collect(collector)
}
