package app.callbacks

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChangedBy

/**
 * Lambda function implementation for collecting the gallery repository state,
 * skipping values whose key did not change.
 * @see [GalleryOwnedFragmentController.galleryRepository]
 * */
class GalleryMapCollectLambda(private val controller: GalleryOwnedFragmentController) :
    suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(cs: CoroutineScope) {
        // The key is the whole value, so an emission equal to the previous one by equals() is
        // skipped; collection never returns normally.
        controller.galleryRepository.state.asStateFlow().distinctUntilChangedBy { it }
            .collect(GalleryOwnedFlowCollector(controller, 5))
    }
}
