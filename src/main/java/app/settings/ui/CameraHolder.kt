package app.settings.ui

import app.map.callbacks.MapState
import app.graphics.camera.ViewProjectionController

object CameraHolder {
    /**
     * Read on each access, so it follows the map's current view projection; reading it before the
     * map has one throws.
     */
    val camera: ViewProjectionController
        get() = MapState.viewProjection!!
}
