/*
 * Deletes the photo in the repository and refreshes the gallery view model while still on the
 * caller's dispatcher, then shows the outcome on the main dispatcher.
 */
package app.photo.save

import app.photoviewer.PhotoItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadGalleryItemLambda(
    private val dependencies: PhotoViewerDependencies,
    private val request: PhotoItem,
    private val startIndex: Int,
    private val pageSize: Int
) {
  suspend operator fun invoke() {
    val result = dependencies.galleryRepository.deletePhoto(
        cameraId = request.cameraId,
        photoId = request.photoId
    )
    // Refresh the gallery grid view
    dependencies.myGalleryFragment.getGalleryViewModel().refresh()

    // Show the result to the user
    withContext(Dispatchers.Main) {
      // startIndex and pageSize land positionally in successMessageId and errorMessageId; the
      // delete dialog fills them with message ids.
      ShowApiResultLambda(
          dependencies = dependencies, result = result, startIndex,  pageSize, )()
    }


  }
}
