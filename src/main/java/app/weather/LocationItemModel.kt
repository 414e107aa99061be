/*
 * Location entry with icon, user-location flag and optional CameraModel.
 */
package app.weather

import app.camera.CameraModel

data class LocationItemModel(
    val icon: Int,
    val isUserLocation: Boolean,
    val cameraModel: CameraModel?
)
