/*
 * Binds the fetched status with the ZalmeVex record only when that record exists, even if the
 * status is null. It then always hides the loading overlay.
 */
package app.cameralist.controller2

import app.lanravan.ZalmeVexModel
import app.lanravan.ZalmeVexStatusModel

class CameraStatusUpdateLambda(

    private val settings: ZalmeVexModel?,

    private val controller: CameraStatusFragmentController,

    private val update: ZalmeVexStatusModel?

) {

    suspend operator fun invoke() {

        settings?.let {
            controller.bindZalmeVex(update, it)
        }

        controller.baseLoadingOverlayHelper.hide()
    }
}
