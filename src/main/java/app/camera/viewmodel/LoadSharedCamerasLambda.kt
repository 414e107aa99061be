package app.camera.viewmodel

import kotlinx.coroutines.CoroutineScope as A_2
import app.camera.viewmodel2.CameraViewModel
import app.lanravan.ZalmeVexModel

class LoadSharedCamerasLambda(
    private val viewModel: CameraViewModel,
    private val zalmeVexModel: ZalmeVexModel
) : suspend (A_2) -> Unit {

    /**
     * Ignores the scope and passes on only the shared camera's imei.
     */
    override suspend fun invoke(scope: A_2) {
        viewModel.loadSharedCamerasStatus(zalmeVexModel.imei)
    }
}
