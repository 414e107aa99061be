/*
 * Hands one storage subscription event to the controller's favorites text update.
 */
package app.gallery.toolbar

import factories.StorageSubscription

class ToolbarEventHandler(
    private val viewModel: GalleryToolbarController,
    private val event: StorageSubscription
) {

    suspend fun execute() {
        viewModel.updateFavoritesText(event)
    }
}
