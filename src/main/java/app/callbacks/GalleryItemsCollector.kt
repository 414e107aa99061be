/*
 * Collects the camera list repository's state flow and passes each state to
 * GalleryOwnedFlowCollector with code 0; run suspends for as long as collection lasts.
 */
package app.callbacks

internal class GalleryItemsCollector internal constructor(
    private val gallerySuperMostFragmentController: GalleryOwnedFragmentController
) {
    suspend fun run() {
        gallerySuperMostFragmentController.cameraListRepository.getStateFlow().collect(
            GalleryOwnedFlowCollector(
                gallerySuperMostFragmentController,
                0
            )
        )
    }

}
