package app.cameralist

import app.model.CameraId
import app.lanravan.ZalmeVexStatusModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class CameraListStatusLoader(
    private val helper: CameraListStatusZalmeVexHelper,
    private val cameraId: CameraId,
    private val onStatusLoaded: (ZalmeVexStatusModel) -> Unit,
) {
    suspend fun loadStatus() {
        // Runs on the caller's dispatcher; CameraListStatusZalmeVexHelper launches it on its
        // IO dispatcher before the switch to Main.
        val res = helper.zalmeVexRepository.fetchCameraStatus(cameraId) ?: return
        // The callback is delivered on the main thread
        withContext(Dispatchers.Main) { CameraStatusBlockInvoker(onStatusLoaded, res).invokeBlock() }
    }
}
