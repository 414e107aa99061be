/*
 * Packs a request to load the shared-camera status for one model's IMEI as a suspending block; the
 * scope argument is unused.
 */
package app.camera.viewmodel

import kotlinx.coroutines.CoroutineScope
import app.camera.viewmodel2.CameraViewModel
import app.lanravan.ZalmeVexModel

class LoadSharedCamerasLambda(
    private val viewModel: CameraViewModel,
    private val zalmeVexModel: ZalmeVexModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.loadSharedCamerasStatus(zalmeVexModel.imei)
    }
}
