/*
 * Immutable marker value with required id, camera, name, type and position, plus four nullable
 * metadata strings.
 */
package app.maps.model

import app.model.CameraId

data class UserMarkerModel(
    val userMarkerId: String,
    val cameraId: CameraId,
    val markerName: String,
    val markerType: MarkerType,
    val coordinates: Coordinate,
    val createdAt: String?,
    val group: String?,
    val createdBy: String?,
    val user: String?
)
