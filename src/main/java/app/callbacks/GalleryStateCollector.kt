/*
 * Collects the repository's loadEvents as a read-only shared flow and routes each event to
 * GalleryOwnedFlowCollector with code 3. A shared flow never completes, so run returns only when
 * cancelled.
 */
package app.callbacks

import kotlinx.coroutines.flow.asSharedFlow

internal class GalleryStateCollector internal constructor(
    private val gallerySuperMostFragmentController: GalleryOwnedFragmentController
) {
    suspend fun run() {
        gallerySuperMostFragmentController.galleryRepository.loadEvents.asSharedFlow()
            .collect(
                GalleryOwnedFlowCollector(
                    gallerySuperMostFragmentController,
                    3
                )
            )
    }

}
