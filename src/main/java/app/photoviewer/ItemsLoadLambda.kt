package app.photoviewer

import app.gallery3.GalleryPhoto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ItemsLoadLambda(
    private val viewModel: PhotoViewerController,
    private val params: List<GalleryPhoto>,
) {
    suspend operator fun invoke() {
        val items =
            viewModel.galleryFullscreenPhotoItemAssembler.assembleWith(params)

        // Assembly runs in the caller's context, and only the adapter update moves to the main
        // thread.
        withContext(Dispatchers.Main) {
            // replaces the pager items and refreshes the adapter only when they changed
            viewModel.photoViewerViewPagerAdapter.updateItems(items)
        }
    }
}
