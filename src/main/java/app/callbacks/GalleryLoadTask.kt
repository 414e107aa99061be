/*
 * Calls the controller's suspending showExpandableGalleryFabMenu so that it can be launched as a
 * coroutine task.
 */
package app.callbacks

internal class GalleryLoadTask internal constructor(
    private val gallerySuperMostFragmentController: GalleryOwnedFragmentController
) {
    suspend fun run() {
        gallerySuperMostFragmentController.showExpandableGalleryFabMenu()
    }

}
