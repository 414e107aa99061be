package app.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable code, so CameraId can travel in a Bundle or Intent.
 */
@Parcelize
data class CameraId(
    val value: String
) : Parcelable

fun String.toCameraId(): CameraId = CameraId(this)
