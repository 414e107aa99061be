/*
 * Loads gallery data for the given filter request, then refreshes the camera list, and after both
 * finish scrolls to the given photo when one was supplied.
 */
package app.callbacks

import app.model.PhotoId
import gallery.GalleryFilterRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class GalleryRefreshTask internal constructor(
    private val gallerySuperMostFragmentController: GalleryOwnedFragmentController,
    private val galleryFilterRequest: GalleryFilterRequest,
    private val photoId: PhotoId?
) {
    suspend fun run() {
        gallerySuperMostFragmentController.galleryRepository.load(galleryFilterRequest)
        gallerySuperMostFragmentController.cameraListRepository.refreshCameraList()
        // The scroll touches views, so it runs on the main dispatcher; the two loads before it
        // stay on the caller's dispatcher.
        withContext(Dispatchers.Main) {
            if (photoId != null) {
                gallerySuperMostFragmentController.scrollToPhotoViewerPosition(photoId)
            }
        }
    }

}
