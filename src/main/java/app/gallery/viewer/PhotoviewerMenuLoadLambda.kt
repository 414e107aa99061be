/*
 * Requests the HD version of a video through the gallery repository in the caller's coroutine
 * context. It then switches to the main thread to hide the loading overlay and report the result
 * with a snackbar anchored in the menu.
 */
package app.gallery.viewer

import app.camera.banner.OperationResult
import app.gallery.network.HdRequestStatus
import app.model.CameraId
import app.model.PhotoId
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import dalritor.applink.gallery.R

/**
 * This function never shows the overlay itself and only hides it. It does so before looking at the
 * status, so every outcome ends with the overlay hidden.
 */
suspend fun PhotoViewerPresenter.loadPhotoviewerMenu(cameraId: CameraId, videoId: PhotoId) {
    val status = galleryRepository.requestFullHdVideo(cameraId, videoId)
    // The snackbars and the viewer refresh touch views, so they run on the main thread after the
    // request returns.
    withContext(Dispatchers.Main) {
        loadingOverlayHelper.hideLoading()
        when (status) {
            // A successful request shows the success snackbar and refreshes the viewer; a video
            // with no HD version shows nothing, and any other status shows the error snackbar.
            HdRequestStatus.REQUEST_HD_SUCCESS -> {
                snackbarHelper.showSnackbarWithAnchorView(
                    R.string.hd_video_request_success,
                    OperationResult.SUCCESS,
                    binding.photoviewerMenuCoordinatorlayout,
                    binding.photoviewerMenuContainer,
                    null
                )
                photoViewer.refresh()
            }
            HdRequestStatus.PHOTO_NOT_AVAILABLE_IN_HD -> Unit
            else -> snackbarHelper.showSnackbarWithAnchorView(
                R.string.hd_video_request_error,
                OperationResult.ERROR,
                binding.photoviewerMenuCoordinatorlayout,
                binding.photoviewerMenuContainer,
                null
            )
        }
    }
}
