package app.photoviewer

import kotlinx.coroutines.flow.asStateFlow

/** Forwards the tag correction state to the controller. */
internal suspend fun collectData(controller: PhotoViewerController) {
    // A StateFlow never completes, so this suspends until the caller is cancelled.
    val holder = controller.tagCorrectionViewModel.tagCorrectionState.asStateFlow()
    val collector = PhotoViewerFlowCollector2(controller, 5)
    holder.collect(collector)
}
