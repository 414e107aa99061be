package app.camera

import androidx.annotation.DrawableRes

/**
 * One alert on a camera card of the camera picker: an optional icon, its text and its kind.
 */
data class CameraAlert(
    @DrawableRes val icon: Int?,
    val label: String,
    val level: AlertLevel,
)
