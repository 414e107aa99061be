/*
 * Collects the gallery adapter's status flow and forwards each status to GalleryOwnedFlowCollector
 * with code 2; run suspends while collecting.
 */
package app.callbacks

internal class GalleryStatusCollector internal constructor(
    private val gallerySuperMostFragmentController: GalleryOwnedFragmentController
) {
    suspend fun run() {
        gallerySuperMostFragmentController.galleryAdapter.getStatusFlow().collect(
            GalleryOwnedFlowCollector(
                gallerySuperMostFragmentController,
                2
            )
        )
    }

}
