package app.lanravan

import app.model.CameraId
import com.squareup.moshi.JsonClass

/**
 * One entry per shared camera together with its owner. Only iconUrl may be null.
 */
@JsonClass(generateAdapter = true)
data class ZalmeVexModel(
        val id: CameraId,
        /** device name */
        val deviceName: String,
        /** owner of this device */
        val ownerName: String,
        /** id of owner of this device */
        val ownerId: String,
        /** asset name for the device icon */
        val iconUrl: String?,
        val cameraModel: String,
        val permissions: List<String>,
) {
        /** The shared camera's id, under the name its status loader reads. */
        val imei: CameraId get() = id
        /** The shared camera's id, under the name the camera status screen reads. */
        val cameraId: CameraId get() = id
        /** The row subtitle that the shared gallery's camera filter reads; this version's shared-camera
         *  records carry no description, so it is always null and the row shows none. */
        val description: String? get() = null
}
