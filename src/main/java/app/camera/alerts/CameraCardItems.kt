package app.camera.alerts

import app.camera.CameraAlert
import app.camera.CameraCardItem
import app.camera.CameraCommandType
import app.model.CameraId

/**
 * A camera card under the names that the fixed card lists use: [connected] is whether it is
 * online, [modeStatus] its status text, [iconUri] its picture and [enabled] whether it is chosen.
 */
internal fun CameraCardItem(
    id: CameraId,
    cameraName: String,
    connected: Boolean,
    cameraAlerts: List<CameraAlert>,
    typeOfInstantCommand: CameraCommandType,
    modeStatus: String?,
    iconUri: String,
    enabled: Boolean,
    onClick: () -> Unit,
): CameraCardItem =
    app.camera.CameraCardItem(id, cameraName, connected, cameraAlerts, typeOfInstantCommand, modeStatus, iconUri, enabled, onClick)
