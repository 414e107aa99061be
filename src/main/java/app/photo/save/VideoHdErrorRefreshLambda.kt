/*
 * Refreshes the HD video status of one item through the helper's gallery repository. When a status
 * comes back, it passes that status to the callback on the main thread; a null result skips the
 * callback.
 */
package app.photo.save

import app.gallery3.DownloadStatus
import app.photoviewer.PhotoItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class VideoHdErrorRefreshLambda(
    val helper: PhotoHdStatusHelper,
    val item: PhotoItem,
    val callback: (DownloadStatus) -> Unit
) {
    suspend fun invoke() {
        val logger = helper.logger
        logger.debug("PhotoViewerHdVideoStatusHelper onVideoWithHdErrorShownRefreshHdState ")
        val status = helper.galleryRepository.refreshHdVideoStatusAndCameraPhotoData(item.cameraId, item.photoId)
        if (status != null) {
            withContext(Dispatchers.Main) {
                callback.invoke(status)
            }
        }
    }
}
