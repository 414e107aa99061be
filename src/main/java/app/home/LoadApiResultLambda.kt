package app.home

import android.view.ViewGroup
import app.camera.banner.OperationResult
import app.gallery.photodelete.PhotoIndex
import gallery.GalleryResultCode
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
        // Runs on the caller's dispatcher; only the UI updates below move to Main.
        val repoResult = owner.galleryRepository.deletePhotos(request)

        withContext(Dispatchers.Main) {
            // Selection is cleared and the overlay hidden whatever the outcome.
            owner.exitSelectionMode()
            owner.baseLoadingOverlayHelper.hideLoading()

            // Used as an expression without else, so every result code must be mapped here for
            // this to compile.
            val (msgRes, errType) = when (repoResult) {

                is ApiCallSuccess -> when (repoResult.value) {
                    GalleryResultCode.DELETED_MULTIPLE -> {
                        R.string.banner_delete_multiple_ok to OperationResult.SUCCESS
                    }
                    GalleryResultCode.DELETED_SINGLE   -> {
                        R.string.banner_delete_single_ok   to OperationResult.SUCCESS
                    }

                    // Server, authorisation and generic failures all share the retry message.
                    GalleryResultCode.ERROR_500,
                    GalleryResultCode.UNAUTHORISED,
                    GalleryResultCode.FAILED           -> {
                        R.string.general_error_try_again   to OperationResult.ERROR
                    }
                }

                is ApiCallConnectivityError,
                is ApiCallGeneralError            -> {
                    // Both network error kinds are reported as a connectivity problem.
                    R.string.connection_error_check_internet to OperationResult.ERROR
                }
            }

            // Anchor view for the snackbar
            val snackbarContainer = owner.activity.findViewById<ViewGroup>(R.id.rootview)

            // Show the snackbar with success/error state using the home snackbar helper
            owner.homeSnackBarHelper.showSnackbarWithAnchorView(
                msgRes = msgRes,
                state = errType,
                anchorView = snackbarContainer
            )
        }
    }
}
