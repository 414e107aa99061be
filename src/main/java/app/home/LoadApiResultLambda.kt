/*
 * Runs a photo deletion through the gallery repository and then reports the outcome on the main
 * thread. The repository call runs in the caller's context. The UI part leaves selection mode,
 * hides the loading overlay, maps the result to a message and snackbar state, and shows a snackbar
 * in the home container.
 */
package app.home

import android.view.ViewGroup
import app.camera.banner.OperationResult
import app.gallery.photodelete.PhotoIndex
import gallery.DeleteStatus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import dalritor.applink.R
import dalritor.applink.base.network.data.ApiCallResult.ApiCallConnectivityError
import dalritor.applink.base.network.data.ApiCallResult.ApiCallGeneralError
import dalritor.applink.base.network.data.ApiCallResult.ApiCallSuccess

class LoadApiResultLambda(
    private val owner   : OwnedGalleryHeaderBehavior,
    private val request : PhotoIndex
) {
    suspend fun invoke() {
        val repoResult = owner.galleryRepository.deletePhotos(request)

        withContext(Dispatchers.Main) {
            // Selection mode is left and the overlay hidden whatever the result, before any
            // message is chosen.
            owner.exitSelectionMode()
            owner.baseLoadingOverlayHelper.hideLoading()

            val (msgRes, errType) = when (repoResult) {

                is ApiCallSuccess -> when (repoResult.value) {
                    // More than one photo, or a whole section, takes the plural message.
                    DeleteStatus.SUCCESS -> if (request.photosByCamera.values.sumOf { it.size } > 1 || request.photosByTime.isNotEmpty()) {
                        R.string.banner_delete_multiple_ok to OperationResult.SUCCESS
                    } else {
                        // One photo under one camera with no time sections sums to 1 and lands
                        // here.
                        R.string.banner_delete_single_ok   to OperationResult.SUCCESS
                    }

                    // A failure, or nothing deleted, shares the retry message.
                    DeleteStatus.ERROR,
                    DeleteStatus.ZERO_PHOTO_DELETED -> {
                        R.string.general_error_try_again   to OperationResult.ERROR
                    }
                }

                is ApiCallConnectivityError,
                is ApiCallGeneralError            -> {
                    // Both network failure kinds share the check-connection message, unlike the
                    // retry message used when the call succeeded but nothing was deleted.
                    R.string.connection_error_check_internet to OperationResult.ERROR
                }
            }

            // The home's snackbar container
            val snackbarContainer: ViewGroup = owner.activity.binding.homeSnackbarcoordinatorlayout

            // Show the snackbar with success/error state using the home snackbar helper
            owner.homeSnackBarHelper.showSnackbarWithAnchorView(
                msgKey = msgRes,
                snackBarState = errType,
                snackBarContainer = snackbarContainer,
                anchorView = null,
                anchorViewIcon = null
            )
        }
    }
}
