/*
 * Routes an HD video request from the viewer by the item's HD video status. For an available video
 * it opens a confirmation whose confirm action asks the presenter to request the video, or the
 * none-left dialog when the account has no HD videos left. For an errored video it shows the
 * loading overlay and refreshes the item's HD status, hiding the overlay from the refresh's
 * completion callback.
 */
package app.gallery.viewer

import app.account.AccountRepository
import app.gallery3.DownloadStatus
import app.camera.banner.LoadingOverlayHelper
import app.photo.save.PhotoHdStatusHelper
import app.photoviewer.PhotoItem

class FullHdVideoRequestHandler(
    private val fullHdVideoRequestDialogHelper: ConfirmationDialogHelper,
    private val fullHdVideoNoneLeftDialogHelper: FullHdVideoNoneLeftDialogHelper,
    private val fullHdVideoRequestController: PhotoViewerPresenter,
    private val photoViewHdVideoStatusHelper: PhotoHdStatusHelper,
    private val baseLoadingOverlayHelper: LoadingOverlayHelper,
    private val accountRepository: AccountRepository
) {
    /**
     * Only AVAILABLE and ERROR items react; every other status, such as pending, does nothing.
     */
    /** The viewer's HD video button asks for it under this name. */
    fun requestFullHd(item: PhotoItem) = handleHdRequest(item)

    fun handleHdRequest(item: PhotoItem) {
        when (item.hdVideoStatus) {
            // Any count of zero or less goes to the none-left dialog; with 1 left, the
            // confirmation opens.
            DownloadStatus.AVAILABLE -> if (accountRepository.getHdVideosLeft() > 0) {
                fullHdVideoRequestDialogHelper.showConfirmationDialog { fullHdVideoRequestController.requestHdVideo(item.cameraId, item.photoId) }
            } else {
                fullHdVideoNoneLeftDialogHelper.showNoneLeftDialog()
            }

            DownloadStatus.ERROR -> {
                baseLoadingOverlayHelper.showLoading()
                photoViewHdVideoStatusHelper.refreshHdPhotoViewer(item) { baseLoadingOverlayHelper.hideLoading() }
            }

            else -> Unit
        }
    }
}
