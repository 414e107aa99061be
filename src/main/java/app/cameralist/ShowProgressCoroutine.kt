/*
 * Chains the repository's guest access revocation into UI feedback through a single suspending
 * call.
 */
package app.cameralist

import dalritor.applink.R
import app.model.CameraId
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Revokes the guest's access to a shared camera, then reports the result and hides the loading state.
 */
internal class ShowProgressCoroutine(
    private val dialogHelper: CameraListRevokeAccessHelper,
    private val request: CameraId
) {

    suspend operator fun invoke() {
        val isRemoved = dialogHelper.zalmeVexRepository.rejectAccessAsGuest(request)

        // The repository call runs on the caller's context. Only the snackbar and loading updates
        // switch to the main thread, and loading is hidden whether or not removal succeeded.
        withContext(Dispatchers.Main) {
            if (isRemoved) {
                dialogHelper.homeSnackBarHelper.showResultSnackBar(
                    true,
                    R.string.cameralist_stop_sharing_snackbar_success,
                    null
                )
            } else {
                dialogHelper.homeSnackBarHelper.showErrorSnackBar(R.string.command_takephoto_failed)
            }
            dialogHelper.cameraListDialogHelper.setLoadingVisible(false)
        }
    }
}
