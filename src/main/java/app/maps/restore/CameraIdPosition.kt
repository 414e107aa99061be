/*
 * A CameraPosition that carries only the id of the camera it refers to.
 */
package app.maps.restore

import app.model.CameraId
import app.ui.CameraPosition

class CameraIdPosition(val cameraId: CameraId) : CameraPosition()
