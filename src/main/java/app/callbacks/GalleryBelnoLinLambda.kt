package app.callbacks

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.asStateFlow

/**
 * Lambda function implementation for collecting the gallery adapter state
 * flow.
 * @see [GalleryOwnedFragmentController.galleryAdapter]
 * */
class GalleryBelnoLinLambda(private val controller: GalleryOwnedFragmentController) :
    suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(cs: CoroutineScope) {
        // StateFlow emits its current value first and never completes, so this suspends until the
        // scope is cancelled.
        controller.galleryAdapter.state.asStateFlow()
            .collect(GalleryOwnedFlowCollector(controller, 4))
    }
}
