package app.scope

import app.model.CameraId

/**
 * One camera on the guest editor's list: its id, name and icon, and whether the guest is given
 * access to it. Two models are equal when all four fields are.
 */
data class CameraToShareModel(
    val cameraId: CameraId,
    val title: String,
    val iconUrl: String?,
    val shareWithGuest: Boolean,
) {
    /** The same id, under the name that the switch callback reads. */
    val camera: CameraId get() = cameraId
}
