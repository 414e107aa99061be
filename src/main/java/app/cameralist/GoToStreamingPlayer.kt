/*
 * Data-class CameraAction carrying one camera model, compared by that model.
 */
package app.cameralist

import app.camera.CameraModel

data class GoToStreamingPlayer(
    val model: CameraModel
) : CameraAction
