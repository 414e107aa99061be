/*
 * Makes a callback that runs the given action and then either revokes access for the model (kind
 * 0) or opens its IMEI with false (any other kind).
 */
package app.camera.viewmodel

import app.camera.viewmodel2.CameraViewModel
import app.lanravan.ZalmeVexModel

class RevokeAccessLambda(
    private val action: () -> Unit,
    private val viewModel: CameraViewModel,
    private val zalmeVexModel: ZalmeVexModel,
    private val kind: Int
) :
    () -> Unit {
    override operator fun invoke() = when (kind) {
        REVOKE_ACCESS -> {
            action()
            viewModel.revokeAccessZalmeVexAction(zalmeVexModel)
        }

        else -> {
            action()
            viewModel.openIt(zalmeVexModel.imei, false)
        }
    }

    companion object {
        const val REVOKE_ACCESS = 0
    }
}
