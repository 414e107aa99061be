/*
 * Runs the controller's transparency animation on the favorites-left view, then on the options
 * view; when toolbarBinding is null, each call receives null.
 */
package app.gallery.toolbar

class ToolbarIconUpdater(
    private val viewModel: GalleryToolbarController
) {

    suspend fun execute() {
        val transparencyHelper = viewModel.animationHelper

        // Animacja transparentności przycisków w toolbar
        transparencyHelper.animateScreenTransparency(viewModel.galleryFragment.toolbarBinding?.galleryToolbarFavleft)

        val animationHelper = viewModel.animationHelper
        animationHelper.animateScreenTransparency(viewModel.galleryFragment.toolbarBinding?.galleryToolbarOptions)
    }
}
