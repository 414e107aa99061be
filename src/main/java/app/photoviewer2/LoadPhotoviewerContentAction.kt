/*
 * Finishes an HD photo request for the photo viewer. It asks GalleryRepository for the full-HD
 * version of one photo, then on the main thread hides the loading overlay and shows the outcome.
 * That outcome is a success snackbar, an incompatible-camera dialog or an error snackbar. It
 * reaches every helper and the view binding through the PhotoviewerMenuController passed in.
 */
package app.photoviewer2

import app.camera.banner.OperationResult
import app.gallery.network.HdRequestStatus
import app.model.CameraId
import app.model.PhotoId
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadPhotoviewerContentAction(private val menuState: PhotoviewerMenuController,
                                   private val galleryItem: CameraId,
                                   private val photoId: PhotoId) {

    suspend operator fun invoke() {
        // Suspends on the caller's dispatcher; PhotoviewerMenuController launches this on
        // Dispatchers.IO.
        val photoStatus = menuState.galleryRepository.requestFullHd(galleryItem, photoId)
        // Hiding the overlay comes before the branch, so it is cleared whatever the status.
        withContext(Dispatchers.Main) {
            menuState.baseLoadingOverlayHelper.hideLoading()
            // Any status other than a success or no HD version shows the error snackbar.
            when (photoStatus) {
                HdRequestStatus.REQUEST_HD_SUCCESS -> menuState.baseSnackbarHelper.showSnackbarWithAnchorView(2131952804, OperationResult.SUCCESS, menuState.binding.photoviewerMenuCoordinatorlayout, menuState.binding.photoviewerMenuContainer, null)
                HdRequestStatus.PHOTO_NOT_AVAILABLE_IN_HD -> menuState.fullHdIncompatibleCameraDialogHelper.showDialog()
                else -> menuState.baseSnackbarHelper.showSnackbarWithAnchorView(2131952803, OperationResult.ERROR, menuState.binding.photoviewerMenuCoordinatorlayout, menuState.binding.photoviewerMenuContainer, null)
            }
        }
    }
}
