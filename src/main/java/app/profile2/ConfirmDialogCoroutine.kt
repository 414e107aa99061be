/*
 * Reacts to a camera list result. While it is initializing, the loading overlay is shown. On
 * error, the screen is left as is. Otherwise the overlay is hidden and the buy website is opened.
 */
package app.profile2

import app.cameralist.controller.CameraListData
import app.model.CameraListStatus

internal class ConfirmDialogCoroutine(
    private val owner: BuyFullHdPresenter,
    private val request: CameraListData
) {
    operator fun invoke() {
        when (request.status) {
            CameraListStatus.INITIALIZING -> {
                owner.baseLoadingOverlayHelper.showLoading()
            }
            CameraListStatus.ERROR -> {
                // Nothing to do on error
            }
            else -> {
                owner.baseLoadingOverlayHelper.hideLoading()
                // Warn first when some camera cannot use full HD
                if(request.cameras.all { it.isHd }){
                    owner.openBuyWebsite()
                } else {
                    owner.cameraNotFullHdCompatibleDialog.show {
                        owner.openBuyWebsite()
                    }
                }
            }
        }
    }
}
