/*
 * Pushes a camera model into an optional bottom-sheet view model from a suspending block; a null
 * listener makes the call do nothing.
 */
package app.camera.viewmodel

import kotlinx.coroutines.CoroutineScope
import app.camera.CameraModel
import app.camera.viewmodel2.CameraOnDemandBottomSheetViewModel

class NotifyLambda(private val listener: CameraOnDemandBottomSheetViewModel?, private val cameraModel: CameraModel) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        listener?.updateCameraModel(cameraModel)
    }
}
