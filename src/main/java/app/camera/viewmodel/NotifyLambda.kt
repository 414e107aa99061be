package app.camera.viewmodel

import kotlinx.coroutines.CoroutineScope as A_2
import app.camera.CameraModel
import app.camera.viewmodel2.CameraOnDemandBottomSheetViewModel

class NotifyLambda(private val listener: CameraOnDemandBottomSheetViewModel?, private val cameraModel: CameraModel) :
    suspend (A_2) -> Unit {
    override suspend fun invoke(scope: A_2) {
        // A null listener makes this a no-op. The scope is unused.
        listener?.updateCameraModel(cameraModel)
    }
}
