/*
 * Exposes the camera held by MapState through a read-only property.
 */
package app.settings.ui

import app.map.callbacks.MapState
import app.graphics.camera.ViewProjectionController

object CameraHolder {
    val camera: ViewProjectionController
        get() = MapState.camera
}
