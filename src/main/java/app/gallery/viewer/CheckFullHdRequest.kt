/*
 * Shows the loading overlay on the main thread, refreshes the camera list, then back on the main
 * thread hides the overlay and passes the result to the callback.
 */
package app.gallery.viewer

import app.cameralist.DispatchingLambda
import app.model.CameraId
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun FullHdPhotoHelpers.checkFullHdRequest(
    cameraId: CameraId,
    callback: DispatchingLambda
) {
    withContext(Dispatchers.Main) { baseLoadingOverlayHelper.showLoading() }
    // The result is false when no listed camera has this id, or when the camera that has it is not
    // HD.
    val isHdRequestEnabled = cameraListRepository.refreshCameraList()
        .cameras
        .any { camera -> camera.id == cameraId && camera.isHd }
    withContext(Dispatchers.Main) {
        baseLoadingOverlayHelper.hideLoading()
        callback(isHdRequestEnabled)
    }
}
