/*
 * Supplies fixed sample camera cards for each alert state, along with the Compose functions that
 * draw one card. CameraCard puts an image on the left and a middle column holding the name, an
 * optional mode status and the alert row. When the camera is connected, it also adds an
 * instant-command button at the end. AlertList hands each alert with a non-empty label to
 * AlertRow, which styles icon-less alerts differently from alerts with an icon.
 * InstantCommandButton chooses its icon from its loading flag or command type, and it ignores taps
 * while its connected flag is false.
 */
package app.camera.alerts

import app.R
import app.camera.AlertLevel
import app.camera.CameraAlert
import app.camera.CameraCardItem
import app.camera.CameraCommandType
import app.camera.CameraCommandType.TAKE_PHOTO
import app.camera.CameraCommandType.LIVE_STREAM
import app.camera.CameraCommandType.TAKE_VIDEO
import app.model.CameraIds.Companion.EMPTY
import app.theme.accentColor
import app.theme.cameraCardBackground
import app.theme.cameraCardBorderColor
import app.theme.cameraNameColor
import app.theme.ComponentStyles.componentStyles
import app.theme.instantOffColor
import app.theme.plannedModeStatusColor
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage

/**
 * Fixed camera card items covering the different alert states.
 */
val cameraAlerts = listOf(
    CameraCardItem(
        id = EMPTY,
        cameraName = "Available",
        connected = true,
        cameraAlerts = emptyList(),
        typeOfInstantCommand = LIVE_STREAM,
        modeStatus = "Unlimited photos",
        iconUri = "",
        enabled = true,
        onClick = {},
    ),
    CameraCardItem(
        id = EMPTY,
        cameraName = "Low Signal",
        connected = true,
        cameraAlerts = listOf(
            CameraAlert(
                icon = R.drawable.signal_low,
                label = "Low",
                level = AlertLevel.SIGNAL,
            ),
        ),
        typeOfInstantCommand = TAKE_PHOTO,
        modeStatus = "5 photos",
        iconUri = "",
        enabled = true,
        onClick = {},
    ),
    CameraCardItem(
        id = EMPTY,
        cameraName = "Low Battery",
        connected = true,
        cameraAlerts = listOf(
            CameraAlert(
                icon = R.drawable.battery_low,
                label = "Low",
                level = AlertLevel.BATTERY,
            ),
            CameraAlert(
                icon = null,
                label = "",
                level = AlertLevel.NO_PHOTOS,
            ),
        ),
        typeOfInstantCommand = TAKE_VIDEO,
        modeStatus = "10 photos",
        iconUri = "",
        enabled = true,
        onClick = {},
    ),
    CameraCardItem(
        id = EMPTY,
        cameraName = "Low Solar",
        connected = true,
        cameraAlerts = listOf(
            CameraAlert(
                icon = R.drawable.solar_panel_low,
                label = "Low",
                level = AlertLevel.BATTERY,
            ),
        ),
        typeOfInstantCommand = TAKE_PHOTO,
        modeStatus = "60 photos",
        iconUri = "",
        enabled = true,
        onClick = {},
    ),
    CameraCardItem(
        id = EMPTY,
        cameraName = "Multiple alerts",
        connected = true,
        cameraAlerts = listOf(
            CameraAlert(
                icon = R.drawable.battery_low,
                label = "Low",
                level = AlertLevel.BATTERY,
            ),
            CameraAlert(
                icon = R.drawable.signal_low,
                label = "Low",
                level = AlertLevel.SIGNAL,
            ),
        ),
        typeOfInstantCommand = LIVE_STREAM,
        modeStatus = "Unlimited photos",
        iconUri = "",
        enabled = true,
        onClick = {},
    ),
)

/**
 * This is a single disconnected, disabled card whose only alert has no icon. Drawn by CameraCard,
 * it shows no command button and no mode-status line, since modeStatus is null. Its label appears
 * uppercased in the accent colour because AlertList gives an icon-less alert the connected
 * styling.
 */
val instantModeAlerts = listOf(
    CameraCardItem(
        id = EMPTY,
        cameraName = "Instant Mode",
        connected = false,
        cameraAlerts = listOf(
            CameraAlert(
                icon = null,
                label = "Turn on instant mode",
                level = AlertLevel.INSTANT_MODE,
            ),
        ),
        typeOfInstantCommand = LIVE_STREAM,
        modeStatus = null,
        iconUri = "",
        enabled = false,
        onClick = {},
    ),
)

/**
 * Passes the status string to Coil as an image model and crops the result to 40dp inside a centred
 * 44dp box, so this slot keeps a fixed footprint whatever the loaded image's size.
 */
@Composable
fun CameraStatusText(status: String?) {
    Box(modifier = Modifier.size(44.dp), contentAlignment = Alignment.Center) {
        AsyncImage(
            model = status,
            contentDescription = null,
            modifier = Modifier.size(40.dp),
            contentScale = ContentScale.Crop,
        )
    }
}

@Composable
fun CameraCard(
    status: String?,
    cameraName: String,
    connected: Boolean,
    cameraAlerts: List<CameraAlert>,
    typeOfInstantCommand: CameraCommandType,
    isLoading: Boolean,
    onClick: () -> Unit,
    modeStatus: String?,
) {
    // Clip and border use the same 8dp rounded shape so the background and border corners line up.
    // Padding comes last, so the 16dp inset sits inside the coloured background.
    Box(
        Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(8.dp))
            .border(1.dp, cameraCardBorderColor, RoundedCornerShape(8.dp))
            .background(color = cameraCardBackground)
            .padding(16.dp),
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            CameraStatusText(status)

            // weight(1f) gives the text column all the width left after the image and the button,
            // so a long name ellipsizes instead of pushing the button off the row.
            Column(
                Modifier
                    .weight(1f),
                verticalArrangement = Arrangement.spacedBy(4.dp),
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    text = cameraName,
                    modifier = Modifier,
                    color = cameraNameColor,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = componentStyles.titleLarge,
                )
                // A null or empty status skips the line entirely, so no blank Text takes a slot in
                // the spaced column.
                modeStatus?.takeIf { it.isNotEmpty() }?.let {
                    Text(
                        text = it,
                        modifier = Modifier,
                        color = plannedModeStatusColor,
                        overflow = TextOverflow.Ellipsis,
                        style = componentStyles.bodyMedium,
                    )
                }

                AlertList(cameraAlerts)
            }
            if (connected) {
                // The button's connected flag is fed from isLoading, and its isLoading flag is
                // true when any alert has PROCESSING level. For example, a card with isLoading
                // false and a PROCESSING alert shows the loading icon on the off colour and
                // ignores taps.
                InstantCommandButton(
                    onClick = onClick,
                    connected = isLoading,
                    isLoading = cameraAlerts.any { it.level == AlertLevel.PROCESSING },
                    typeOfInstantCommand = typeOfInstantCommand,
                )
            }
        }
    }
}

/**
 * Draws a 48dp circular command button whose colour, icon and click behaviour all come from the
 * two flags. The description string given to Image repeats the chosen drawable's name.
 */
@Composable
internal fun InstantCommandButton(
    typeOfInstantCommand: CameraCommandType,
    onClick: () -> Unit,
    connected: Boolean,
    isLoading: Boolean,
) {
    val buttonColor = if (connected) accentColor else instantOffColor

    // The loading icon takes precedence over the command type. The inner when has no else, so it
    // compiles only while these three branches cover every CameraCommandType constant.
    val (instantAction, instantDescription) = when {
        isLoading -> Pair(R.drawable.ic_loading_round, "ic_loading_round")
        else -> {
            when (typeOfInstantCommand) {
                LIVE_STREAM -> Pair(R.drawable.ic_live_stream, "ic_live_stream")
                TAKE_PHOTO -> Pair(R.drawable.ic_instant_photo, "ic_instant_photo")
                TAKE_VIDEO -> Pair(R.drawable.ic_instant_video, "ic_instant_video")
            }
        }
    }

    Box(contentAlignment = Alignment.TopEnd) {
        // When connected is false, the button keeps its shape but receives an empty lambda, so
        // taps do nothing instead of reaching onClick.
        IconButton(
            onClick = onClick.takeIf { connected } ?: {},
            modifier = Modifier
                .size(48.dp)
                .clip(CircleShape)
                .background(color = buttonColor),
        ) {
            Image(
                painter = painterResource(instantAction),
                contentDescription = instantDescription,
            )
        }
    }
}

/**
 * Draws one alert as an optional icon followed by a label. Here connected only selects the style:
 * when true, it gives the accent colour, 12sp labelLarge text and an uppercased label. When false,
 * it gives bodyMedium text in the planned-mode colour with the label unchanged.
 */
@Composable
private fun AlertRow(
    icon: Int?,
    label: String,
    connected: Boolean,
) {
    val color =
        if (connected) accentColor else plannedModeStatusColor
    val alertTextStyle = if (connected) {
        componentStyles.labelLarge.copy(fontSize = 12.sp)
    } else {
        componentStyles.bodyMedium
    }

    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // A null icon leaves only the text. Color.Unspecified keeps the drawable's own colours
        // instead of tinting them.
        if (icon != null) {
            Icon(
                painter = painterResource(icon),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                tint = Color.Unspecified,
            )
        }

        Text(
            text = if (connected) label.uppercase() else label,
            color = color,
            overflow = TextOverflow.Ellipsis,
            style = alertTextStyle,
        )
    }
}

@Composable
private fun AlertList(cameraAlerts: List<CameraAlert>) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Alerts with an empty label are skipped, so the Low Battery sample shows only its battery
        // alert and drops the NO_PHOTOS entry. An alert with no icon is drawn with the connected
        // styling, and one with an icon gets the plain styling.
        cameraAlerts.forEach { alert ->
            if (alert.label.isNotEmpty())
                AlertRow(
                    alert.icon,
                    alert.label,
                    alert.icon == null,
                )
        }
    }
}

/**
 * The cards of [cameras], one [CameraCard] per camera, without a section header (the header-less
 * form of CameraList).
 */
@Composable
fun CameraList(cameras: List<CameraCardItem>) {
    for (camera in cameras) {
        CameraCard(
            imageUrl = camera.thumbnailUrl,
            onClick = camera.onClick,
            cameraName = camera.cameraName,
            statusText = camera.statusText,
            isLocked = camera.isOnline,
            showBack = camera.cameraAlerts,
            isSelected = camera.typeOfInstantCommand,
            isLive = camera.isSelected
        )
    }
}
