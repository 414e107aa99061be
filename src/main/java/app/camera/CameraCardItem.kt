/*
 * Holds the values one camera card displays, along with its selection state and the action to run
 * on click.
 */
package app.camera

import app.model.CameraId

class CameraCardItem(
    val cameraId: CameraId,
    val cameraName: String,
    val isOnline: Boolean,
    val cameraAlerts: List<CameraAlert>,
    val typeOfInstantCommand: CameraCommandType,
    val statusText: String?,
    val thumbnailUrl: String,
    val isSelected: Boolean,
    val onClick: () -> Unit
)
