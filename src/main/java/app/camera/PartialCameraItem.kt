/*
 * A camera list entry that carries only base info, so isFull is always false.
 */
package app.camera

import app.model.CameraId

data class PartialCameraItem(
    override val id: CameraId,
    val baseInfo: CameraBaseInfoModel
) : CameraListItem() {
    override val isFull: Boolean
        get() = false

    override fun toString() = "Partial(id=$id, baseInfo=$baseInfo)"
}
