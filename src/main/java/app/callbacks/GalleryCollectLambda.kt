/*
 * Collects the tag-correction view model's events into a GalleryOwnedFlowCollector built from the
 * controller and 6, suspending invoke for as long as that collection runs.
 */
package app.callbacks

import kotlinx.coroutines.CoroutineScope

/**
 * Lambda function implementation for collecting gallery data.
 * @see [GalleryOwnedFragmentController.tagCorrectionViewModel]
 * */
class GalleryCollectLambda(private val controller: GalleryOwnedFragmentController) :
    suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(cs: CoroutineScope) {
        controller.tagCorrectionViewModel.events
            .collect(GalleryOwnedFlowCollector(controller, 6))
    }
}
