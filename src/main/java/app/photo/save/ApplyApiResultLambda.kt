/*
 * Applies the favourite call's outcome on the main thread for PhotoViewerResultHandler: each
 * branch hides the loading overlay and then reports through handleResult, and only success also
 * refreshes the gallery.
 */
package app.photo.save

import dalritor.applink.base.network.data.ApiCallResult
import app.account.result.EmptyResult
import dalritor.applink.base.network.data.ApiCallResult.ApiCallConnectivityError
import dalritor.applink.base.network.data.ApiCallResult.ApiCallGeneralError
import dalritor.applink.base.network.data.ApiCallResult.ApiCallSuccess

class ApplyApiResultLambda(
    private val result: ApiCallResult<*>,
    private val handler: PhotoViewerResultHandler
) {
  suspend operator fun invoke() {
    when (result) {
      is ApiCallSuccess -> {
        handler.baseLoadingOverlayHelper.hideLoading()
        // The payload is not passed on; handleResult branches only on the result's type, which the
        // new ApiCallSuccess(EmptyResult) keeps.
        handler.handleResult(ApiCallSuccess(EmptyResult))
        handler.galleryEnabledFragment.getGalleryViewModel().refresh()
      }

      is ApiCallConnectivityError -> {
        handler.baseLoadingOverlayHelper.hideLoading()
        handler.handleResult(ApiCallConnectivityError<Any>())
      }

      is ApiCallGeneralError -> {
        handler.baseLoadingOverlayHelper.hideLoading()
        handler.handleResult(ApiCallGeneralError<Any>())
      }
    }
  }
}
