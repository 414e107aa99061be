/*
 * Lets the user revoke access to a shared camera. A confirmation dialog comes first, and only its
 * callback starts the removal, which runs in the activity's lifecycle scope and ends with a long
 * snackbar that reports success or recommends a list reset.
 */
package app.cameralist

import dalritor.applink.R
import android.content.Context
import androidx.lifecycle.lifecycleScope
import app.base.BaseActivity
import app.logging.LogLevel
import app.logging.Logger2
import app.model.CameraId
import app.zalmevex.ZalmeVexRepository
import app.snackbar.HomeSnackBarHelper
import com.google.android.material.snackbar.Snackbar
import kotlinx.coroutines.launch

class CameraListRevokeAccessHelper(
    private val activity: BaseActivity,
    val cameraListDialogHelper: OnDemandDialogHelper,
    val homeSnackBarHelper: HomeSnackBarHelper,
    val zalmeVexRepository: ZalmeVexRepository
) {

    val logger = Logger2(LogLevel.NONE, false, 0)

    // The activity that shows the result, and its texts, under the names used below.
    private fun BaseActivity.getHomeActivity(): BaseActivity = this
    private fun BaseActivity.getString2(resId: Int): String = getString(resId)

    /*
     *  Revoke access to a shared camera
     */
    fun revokeAccessOfZalmeVex(cameraId: CameraId, context: Context) {
        logger.debug("CameraListRevokeAccessZalmeVexHelper revokeAccessOfZalmeVex ")
        // The removal is passed as the dialog's callback, so nothing is removed unless the dialog
        // helper invokes it.
        cameraListDialogHelper.showDialogRemoveCamera(cameraId, context) {
            removeCameraAccess(cameraId)
        }
    }

    private fun removeCameraAccess(cameraId: CameraId) {
        // Launching in lifecycleScope cancels the request if the activity is destroyed before it
        // finishes.
        activity.lifecycleScope.launch {
            // onComplete gets true when access was revoked; false selects the message that
            // recommends resetting the list view.
            zalmeVexRepository.removeCameraAccess(cameraId, onComplete = { isCameraAccessRevoked ->
                if (isCameraAccessRevoked) {
                    logger.debug("CameraListRevokeAccessZalmeVexHelper revokeAccessOfZalmeVex isCameraRemovedFromLocal")
                    homeSnackBarHelper.showSnackbar(activity.getHomeActivity(), Snackbar.LENGTH_LONG , activity.getString2(R.string.access_revoked_successfully))
                } else {
                    logger.debug( "CameraListRevokeAccessZalmeVexHelper revokeAccessOfZalmeVex not!!! isCameraRemovedFromLocal")
                    homeSnackBarHelper.showSnackbar(activity.getHomeActivity(), Snackbar.LENGTH_LONG , activity.getString2(R.string.recommend_reset_list_view))
                }

            })
        }
    }
}
