/*
 * Builds a camera query whose result type depends on kind, so callers get Any? and must cast it.
 */
package app.camera.viewmodel

import app.camera.CameraModel
import app.camera.viewmodel2.CameraViewModel

class CameraQueryLambda(
    private val viewModel: CameraViewModel,
    private val cameraModel: CameraModel,
    private val kind: Int
) : () -> Any? {
    /**
     * Kind 0 opens the gallery for the IMEI; any other kind asks whether that IMEI's health check
     * is expanded.
     */
    override operator fun invoke() = when (kind) {
        GO_TO_GALLERY -> {
            val imei = cameraModel.imei
            viewModel.openCameraGalleryScreen(imei)
        }

        else -> {
            val imei = cameraModel.imei
            viewModel.isHealthCheckExpanded(imei.value)
        }

    }

    companion object {
        const val GO_TO_GALLERY = 0
    }
}
