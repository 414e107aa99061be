package app.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable code, so CameraId can travel in a Bundle or Intent.
 */
@Parcelize
data class CameraId(
    val value: String
) : Parcelable {
    /** The id string, under the name that the guest-sharing code reads. */
    val id: String get() = value
}

fun String.toCameraId(): CameraId = CameraId(this)

/** The id of no camera (an empty string), for a screen opened without one. */
fun emptyId(): CameraId = CameraId("")
