package app.maps.restore

import app.ui.CameraPosition

/**
 * The camera goes back to where the user last left the map.
 */
object SavedCameraPosition : CameraPosition()
