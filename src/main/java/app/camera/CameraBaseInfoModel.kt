package app.camera

import app.model.CameraId
import java.time.ZonedDateTime

/**
 * id is non-null; CameraBaseInfoAssembler drops records without one.
 */
data class CameraBaseInfoModel(
    val id: CameraId,
    val model: String,
    val name: String,
    val ucid: String,
    val isCellular: Boolean,
    val installDate: ZonedDateTime,
    val iconUrl: String?,
) {
    /** The model name, as the camera search reads it. */
    val modelName: String get() = model
}
