package app.camera.alerts

import androidx.compose.runtime.Composable
import app.camera.CameraAlert
import app.camera.CameraCommandType

/**
 * [CameraCard] under the names that the picker's list passes: the picture, the camera's status
 * text, whether it is online ([isLocked]), its alerts ([showBack]), its command ([isSelected]) and
 * whether a request is running ([isLive]).
 */
@Composable
fun CameraCard(
    imageUrl: String?,
    onClick: () -> Unit,
    cameraName: String,
    statusText: String?,
    isLocked: Boolean,
    showBack: List<CameraAlert>,
    isSelected: CameraCommandType,
    isLive: Boolean,
) = CameraCard(imageUrl, cameraName, isLocked, showBack, isSelected, isLive, onClick, statusText)
