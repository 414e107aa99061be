package app.maps.restore

import app.ui.CameraPosition

/**
 * No camera position was saved: the map keeps its starting camera.
 */
object DefaultCameraPosition : CameraPosition()
