package app.gallery.viewer

import app.gallery3.DownloadStatus
import app.photoviewer.PhotoItem

/**
 * The viewer's HD button for a photo (videos go to FullHdVideoRequestHandler.requestFullHd): an AVAILABLE photo is
 * requested in full HD through the request controller, a NOT_AVAILABLE one gets the not-available dialog; any other
 * status (pending, already downloaded, error) does nothing.
 */
fun FullHdPhotoHelpers.requestFullHd(item: PhotoItem) {
    when (item.hdStatus) {
        DownloadStatus.AVAILABLE -> fullHdPhotoRequestController.requestHdPhoto(item.cameraId, item.photoId)
        DownloadStatus.NOT_AVAILABLE -> fullHdPhotoNotAvailableDialogHelper.showNotAvailableDialog()
        else -> Unit
    }
}
