/*
 * Reports the delete outcome: hides the overlay, picks a message and state from the result, and
 * shows a snackbar anchored to the menu container. Success with true uses successMessageId,
 * success with false uses errorMessageId, and either error type uses settings_network_error.
 */
package app.photo.save

import dalritor.applink.base.network.data.ApiCallResult
import app.camera.banner.OperationResult
import dalritor.applink.base.network.data.ApiCallResult.ApiCallConnectivityError
import dalritor.applink.base.network.data.ApiCallResult.ApiCallGeneralError
import dalritor.applink.base.network.data.ApiCallResult.ApiCallSuccess
import dalritor.applink.gallery.R

class ShowApiResultLambda(
    private val dependencies: PhotoViewerDependencies,
    private val result: ApiCallResult<*>,
    private val successMessageId: Int,
    private val errorMessageId: Int,
) {
  suspend operator fun invoke() {
    // Hidden first, so the overlay goes away even if the cast below throws.
    dependencies.baseLoadingOverlayHelper.hideLoading()
    val (messageId, status) = when (result) {
      is ApiCallSuccess -> if (result.value as Boolean) {
        successMessageId to OperationResult.SUCCESS
      } else {
        errorMessageId to OperationResult.ERROR
      }
      is ApiCallGeneralError, is ApiCallConnectivityError ->
        R.string.settings_network_error to OperationResult.ERROR
    }
    dependencies.baseSnackbarHelper.showSnackbarWithAnchorView(
        msgKey = messageId,
        snackBarState = status,
        snackBarContainer = dependencies.activity.requireViewById(R.id.coordinator),
        anchorView = dependencies.activity.requireViewById(R.id.photoviewer_menu_container),
        anchorViewIcon = null
    )

  }
}
