/*
 * A camera list entry that carries a full CameraModel, so isFull is always true.
 */
package app.camera

import app.model.CameraId

data class FullCameraItem(
    override val id: CameraId,
    val cameraModel: CameraModel
) : CameraListItem() {
    override val isFull: Boolean
        get() = true

    override fun toString() = "Full(id=$id, cameraModel=$cameraModel)"
}
