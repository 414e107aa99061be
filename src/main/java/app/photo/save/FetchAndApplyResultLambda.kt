/*
 * Sends the favourite request for a PhotoItem on the caller's dispatcher (IO, from
 * handleFavorite), then moves to Dispatchers.Main so ApplyApiResultLambda can update the overlay,
 * snackbar and gallery.
 */
package app.photo.save

import app.photoviewer.PhotoItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FetchAndApplyResultLambda(
    private val handler: PhotoViewerResultHandler,
    private val request: PhotoItem
) {
  suspend operator fun invoke() {
    val result = handler.galleryRepository.setFavoriteForCameraPhoto(
        isFavorite = request.isVideo,
        photoId = request.photoId,
        cameraId = request.cameraId
    )

    withContext(Dispatchers.Main) {
      ApplyApiResultLambda(result, handler)()
    }
  }
}
