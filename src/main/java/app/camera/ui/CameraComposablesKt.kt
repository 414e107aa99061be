/*
 * Draws a camera information card in Compose as a stack of sections: a header with image, title
 * and status, a battery and connection row, a collapsible health check list, a plan row, and
 * action buttons. CameraInfoContent places the sections top to bottom. Each section picks one of
 * three inputs on its own: a demo zalmeVex whose status is read from the shared
 * cameraViewModel.zalmeVexStatuses map, a full cameraModel, or a cameraBaseInfo with only name and
 * image, which gets blank placeholders. Text, icons and flags come from CameraViewModel. The
 * instant request label comes from CameraOnDemandBottomSheetViewModel once LaunchedEffect asks it
 * to load. Clicks are passed back to these view models.
 */
@file:JvmName("CameraComposablesKt")
package app.camera.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.R
import app.alerts.AlertSeverity
import app.alerts.HealthCheckAlertItem
import app.alerts.BatteryLevelModel
import app.buttons.ButtonStyle
import app.camera.CameraBaseInfoModel
import app.camera.CameraModel
import app.camera.ConnectionInfo
import app.camera.viewmodel2.CameraOnDemandBottomSheetViewModel
import app.camera.viewmodel2.CameraViewModel
import app.network.ConnectionType
import app.lanravan.ZalmeVexModel
import app.lanravan.ZalmeVexStatusModel
import app.theme.AppFonts
import app.theme.AppTypography
import app.theme.ColorPalette
import app.ui.AppButton
import app.ui.getStringProvider
import coil.compose.AsyncImage
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

/**
 * Builds the bottom button row. Outside demo mode, a camera gets an optional first button plus the
 * plan button, and a base info alone gets one disabled plan button. Demo mode gets one plan button
 * for zalmeVex. Each button has weight 1f, so two buttons split the width equally. Outside demo
 * mode, with neither a camera nor base info, nothing is drawn.
 */
@Composable
fun CameraActionRow(
    cameraModel: CameraModel?,
    cameraViewModel: CameraViewModel,
    viewModel: CameraOnDemandBottomSheetViewModel?,
    isDemo: Boolean,
    zalmeVex: ZalmeVexModel?,
    cameraBaseInfo: CameraBaseInfoModel?,
) {
    if (!isDemo) {
        if (cameraModel != null) {
            // Keyed on cameraModel, so loadInstantRequest runs again, and the previous effect is
            // cancelled, whenever an unequal camera is passed. With a null viewModel the effect
            // does nothing.
            LaunchedEffect(cameraModel) {
                viewModel?.loadInstantRequest(cameraModel)
            }
            // Label of the instant request button, empty while nothing is known
            val instantRequestText by remember(viewModel, cameraModel) {
                // Keyed on viewModel and cameraModel, so the mapped flow is only rebuilt when
                // these change. A new flow on every recomposition would restart collection each
                // time. Without a viewModel, the flow emits one empty string.
                viewModel?.instantRequestState?.map { it.getButtonText(cameraModel) } ?: flowOf("")
            }.collectAsState("")
            val actions = cameraViewModel.getAvailableActions(cameraModel)
            Row(modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 14.dp)) {
                // The first button appears when there is more than one action or the camera flag
                // is set. With two actions the label is the demo-mode string even if the flag is
                // set. With one action and the flag set, the label is instantRequestText. With
                // zero actions and the flag set, it is also instantRequestText, and the click
                // passes an empty list.
                if (actions.size > 1 || cameraModel.isInstantRequestButtonActivated) {
                    val text = if (
                        actions.size > 1
                    ) getStringProvider().getString2(R.string.take_a_look_in_demo_mode)
                    else instantRequestText
                    AppButton(
                        Modifier.weight(1f).height(28.dp),
                        text,
                        null,
                        ButtonStyle.WhiteOutlined,
                    ) {
                        // The same actions list is passed whichever label was shown.
                        viewModel?.onActions(actions, cameraModel)
                    }
                    // The spacer is only drawn when there are two buttons, so a lone plan button
                    // has no leading gap.
                    Spacer(Modifier.width(10.dp))
                }

                // The plan button is always drawn for a non-demo camera and opens that camera's
                // plan screen.
                AppButton(
                    Modifier.weight(1f).height(28.dp),
                    getStringProvider().getString2(R.string.camera_on_demand_card_plan_item_currently_disabled),
                    null,
                    ButtonStyle.WhiteOutlined,
                ) { cameraViewModel.openCameraPlanScreen(cameraModel) }
            }
        } else if (cameraBaseInfo != null) {
            Row(modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 14.dp)) {
                // The disabled style and the empty click lambda make this a placeholder that does
                // nothing while only base info is known.
                AppButton(
                    Modifier.weight(1f).height(28.dp),
                    getStringProvider().getString2(R.string.camera_on_demand_card_plan_item_currently_disabled),
                    null,
                    ButtonStyle.Disabled,
                ) {}
            }
        }
    } else {
        // In demo mode the plan screen is opened for zalmeVex, which may be null. Top padding
        // is 8dp here instead of 16dp.
        Row(modifier = Modifier.padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 14.dp)) {
            AppButton(
                Modifier.weight(1f).height(28.dp),
                getStringProvider().getString2(R.string.camera_on_demand_card_plan_item_currently_disabled),
                null,
                ButtonStyle.WhiteOutlined,
            ) { cameraViewModel.openZalmeVexPlanScreen(zalmeVex) }
        }
    }
}

/**
 * Stacks the five sections in a fixed order and passes every input to each section, which decides
 * on its own what to draw. Some sections draw nothing for some inputs, for example in demo mode.
 * cameraBaseInfo defaults to null, so callers without it only reach the camera and demo paths.
 */
@Composable
fun CameraInfoContent(
    modifier: Modifier = Modifier,
    cameraViewModel: CameraViewModel,
    viewModel: CameraOnDemandBottomSheetViewModel?,
    cameraModel: CameraModel?,
    zalmeVex: ZalmeVexModel?,
    isDemo: Boolean,
    isDetailScreen: Boolean,
    cameraBaseInfo: CameraBaseInfoModel? = null,
) {
    // Descendants that read MaterialTheme.typography see AppTypography. The Text calls in this
    // file set size, weight and family explicitly.
    MaterialTheme(typography = AppTypography) {
        Column(modifier = modifier) {
            // The card and the status section get the same zalmeVexStatuses state, so both read
            // the same demo entry.
            CameraInfoCard(
                cameraModel,
                cameraViewModel,
                isDemo,
                zalmeVex,
                cameraViewModel.zalmeVexStatuses,
                isDetailScreen,
                cameraBaseInfo
            )
            CameraStatusSection(
                cameraModel,
                cameraViewModel,
                isDemo,
                zalmeVex,
                cameraViewModel.zalmeVexStatuses
            )
            HealthCheckSection(cameraModel, cameraViewModel, isDemo, cameraBaseInfo)
            CameraPlanSection(cameraModel, cameraViewModel, isDemo, cameraBaseInfo)
            CameraActionRow(cameraModel, cameraViewModel, viewModel, isDemo, zalmeVex, cameraBaseInfo)
        }
    }
}

/**
 * Picks five display values in one of three branches, then lays them out. Reading
 * sharedStatuses.value during composition subscribes the card to that state, so it recomposes when
 * a new map is assigned.
 */
@Composable
fun CameraInfoCard(
    cameraModel: CameraModel?,
    cameraViewModel: CameraViewModel,
    isDemo: Boolean,
    zalmeVex: ZalmeVexModel?,
    sharedStatuses: MutableState<Map<String, ZalmeVexStatusModel>>,
    isDetailScreen: Boolean,
    cameraBaseInfo: CameraBaseInfoModel?,
) {
    // These values are declared without a value. Kotlin requires every branch below to assign all
    // five before use.
    val title: String
    val subtitle: String?
    val showIndicator: Boolean
    val imageUrl: String?
    val statusText: String
    // Demo mode uses the shared camera only when one is given. A demo call with a null
    // zalmeVex falls through to the later branches.
    if (isDemo && zalmeVex != null) {
        // The status is looked up by zalmeVex.id. A missing map entry passes null to
        // getStatusText.
        statusText = cameraViewModel.getStatusText(null, true, sharedStatuses.value[zalmeVex.id.value])
        title = zalmeVex.name
        subtitle = zalmeVex.ownerName
        imageUrl = zalmeVex.imageUrl
        showIndicator = false
    } else if (cameraBaseInfo != null && cameraModel == null) {
        title = cameraBaseInfo.name
        imageUrl = cameraBaseInfo.imageUrl
        statusText = ""
        showIndicator = false
        subtitle = null
    } else {
        // observeCameraFlag is only called when a camera exists. Otherwise a remembered false
        // state keeps the indicator hidden.
        val indicatorFlow = cameraModel?.let { cameraViewModel.observeCameraFlag(it.cameraId) }
        // collectAsState shows false until the flow first emits.
        val indicatorState: State<Boolean> =
            indicatorFlow?.collectAsState(false) ?: remember { mutableStateOf(false) }
        imageUrl = cameraModel?.imageUrl
        // With no camera, the title falls back to string 2131951824, the same resource
        // CameraStatusSection shows as offline status text, and imageUrl is null.
        title = cameraModel?.name ?: getStringProvider().getString2(2131951824)
        // Non-demo calls pass the camera with the flag false and no status entry. The demo branch
        // passes null, true and the map entry.
        statusText = cameraViewModel.getStatusText(cameraModel, false, null)
        showIndicator = indicatorState.value
        subtitle = null
    }

    // Only the top corners are rounded. clip comes before background, so the background follows
    // the shape.
    Column(
        modifier = Modifier
            .clip(RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp))
            .background(ColorPalette.surface)
            .padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 8.dp)
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The image is cropped to fill a 40dp square.
            AsyncImage(
                model = imageUrl,
                contentDescription = null,
                modifier = Modifier.size(40.dp),
                contentScale = ContentScale.Crop
            )
            Spacer(Modifier.width(16.dp))
            // Weight 1f gives the text column all the width left after the image and the spacer.
            Column(modifier = Modifier.weight(1f)) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Modifier.weight(1f) is passed down so CameraTitleRow's inner Row takes the
                    // spare width and pushes the indicator and menu images to the end of this Row.
                    CameraTitleRow(
                        title,
                        subtitle,
                        showIndicator,
                        cameraViewModel,
                        cameraModel,
                        isDemo,
                        zalmeVex,
                        Modifier.weight(1f),
                        isDetailScreen
                    )
                }
                // The status line is label 2131951808, then ": ", then statusText. In the
                // base-info branch statusText is empty, so the line ends in ": ".
                Text(
                    text = getStringProvider().getString2(2131951808) + ": " + statusText,
                    modifier = Modifier.fillMaxWidth(),
                    color = ColorPalette.textSecondary,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = AppFonts.primary
                )
            }
        }
        Spacer(Modifier.height(8.dp))
    }
}

/**
 * Emits a Row and up to two Images with no container of their own, so the caller's Row lays them
 * out side by side: title and subtitle first, then the optional indicator, then the menu icon. The
 * title Row gets its width from the passed modifier.
 */
@Composable
fun CameraTitleRow(
    title: String,
    subtitle: String?,
    showIndicator: Boolean,
    cameraViewModel: CameraViewModel,
    cameraModel: CameraModel?,
    isDemo: Boolean,
    zalmeVex: ZalmeVexModel?,
    modifier: Modifier,
    isDetailScreen: Boolean,
) {
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        // weight(1f, fill = false) makes the title take only the width it needs, up to what is
        // left. The unweighted subtitle is measured first, so a long title is cut with an ellipsis
        // while the subtitle stays whole next to it.
        Text(
            text = title,
            modifier = Modifier.weight(1f, fill = false),
            color = ColorPalette.textPrimary,
            fontSize = 18.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = AppFonts.secondary,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
        if (subtitle != null) {
            Spacer(Modifier.width(4.dp))
            // The subtitle is wrapped in parentheses, for example "X" becomes "(X)". It is only
            // non-null in the demo branch, where it is the owner name.
            Text(
                text = "(" + subtitle + ")",
                color = ColorPalette.textPrimary,
                fontSize = 18.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = AppFonts.secondary,
                maxLines = 1
            )
        }
    }
    // showIndicator is only true in the camera branch, when the observed flag is true.
    if (showIndicator) {
        Image(
            painter = painterResource(2131231258),
            contentDescription = null,
            modifier = Modifier.width(32.dp).height(32.dp).padding(6.dp)
        )
    }
    // The menu icon is always drawn. The click passes the camera, which may be null, and the demo
    // values, and the view model decides what to open.
    Image(
        painter = painterResource(2131231222),
        contentDescription = null,
        modifier = Modifier.width(32.dp).height(32.dp).clickable {
            cameraViewModel.onCameraMenuClick(cameraModel, zalmeVex, isDemo, isDetailScreen)
        }
    )
}

/**
 * One alert in the expanded health check list. The 2dp bottom padding on the outer Column
 * separates rows.
 */
@Composable
fun HealthCheckAlertItemRow(
    healthCheckAlertItem: HealthCheckAlertItem,
    onClick: () -> Unit,
) {
    Column(modifier = Modifier.padding(bottom = 2.dp)) {
        // clickable comes before background and padding, so the click area covers the whole row,
        // including the 6dp inner padding.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable { onClick() }
                .background(ColorPalette.surface, RoundedCornerShape(4.dp))
                .padding(6.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The leading icon comes from the item's resource id. The weighted, ellipsized title
            // keeps the trailing image at the end of the row.
            Image(
                painter = painterResource(healthCheckAlertItem.icon),
                contentDescription = null,
                modifier = Modifier.width(16.dp).height(16.dp)
            )
            Spacer(Modifier.width(8.dp))
            Text(
                text = healthCheckAlertItem.title,
                modifier = Modifier.weight(1f),
                color = ColorPalette.textPrimary,
                fontSize = 14.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = AppFonts.primary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            Image(
                painter = painterResource(2131231251),
                contentDescription = null,
                modifier = Modifier.width(16.dp).height(16.dp)
            )
        }
    }
}

/**
 * healthCheckStatus pairs a severity with a drawable id for the leading icon. For GOOD it shows a
 * fixed label with no background and no arrow. Otherwise it shows a count and plural label on a
 * rounded background, with an arrow chosen by isExpanded.
 */
@Composable
fun HealthCheckStatusRow(
    healthCheckStatus: Pair<AlertSeverity, Int>,
    alertCount: Int,
    isExpanded: Boolean,
    onClick: () -> Unit,
) {
    val rowModifier = if (healthCheckStatus.first != AlertSeverity.GOOD) {
        Modifier
            .background(ColorPalette.surface, RoundedCornerShape(4.dp))
            .padding(start = 8.dp, top = 4.dp, end = 8.dp, bottom = 4.dp)
    } else {
        Modifier
    }
    Row(
        modifier = rowModifier.clickable {
            if (healthCheckStatus.first != AlertSeverity.GOOD) onClick()
        },
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(healthCheckStatus.second),
            contentDescription = null,
            modifier = Modifier.width(16.dp).height(16.dp)
        )
        Spacer(Modifier.width(4.dp))
        if (healthCheckStatus.first == AlertSeverity.GOOD) {
            Text(
                text = getStringProvider().getString2(2131951807),
                color = ColorPalette.textPrimary,
                fontSize = 12.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = AppFonts.primary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        } else {
            // The text is a leading space, the count, a space and the quantity string for that
            // count. For example, with 3 alerts it starts with " 3 " followed by the plural form
            // for 3.
            Text(
                text = " " + alertCount + " " + getStringProvider().getQuantityString(2131820548, alertCount),
                color = ColorPalette.textPrimary,
                fontSize = 12.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = AppFonts.primary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }
        if (healthCheckStatus.first != AlertSeverity.GOOD) {
            Spacer(Modifier.width(4.dp))
            // The arrow drawable flips with isExpanded to show whether the list below is open.
            val arrow = if (isExpanded) {
                painterResource(2131231120)
            } else {
                painterResource(2131231126)
            }
            Image(
                painter = arrow,
                contentDescription = null,
                modifier = Modifier.width(12.dp).height(12.dp)
            )
        }
    }
}

/**
 * Draws nothing in demo mode. An online camera gets a header with a status summary and a
 * collapsible alert list. An offline camera, or base info alone, gets the same header with a blank
 * placeholder, which keeps the layout. With neither a camera nor base info, nothing is drawn.
 */
@Composable
fun HealthCheckSection(
    cameraModel: CameraModel?,
    cameraViewModel: CameraViewModel,
    isDemo: Boolean,
    cameraBaseInfo: CameraBaseInfoModel?,
) {
    if (isDemo) return
    if (cameraModel != null && cameraModel.isOnline) {
        Column {
            // The initial value comes from isHealthCheckExpanded. rememberSaveable keeps the value
            // across configuration changes and resets it when cameraId changes. While the section
            // is shown, later changes inside the view model do not reach this state.
            val expandedState = rememberSaveable(cameraModel.cameraId) {
                mutableStateOf(cameraViewModel.isHealthCheckExpanded(cameraModel))
            }
            // The list is rebuilt on each recomposition. Its size is the count shown in the status
            // row.
            val healthCheckAlertItems = cameraViewModel.createHealthCheckAlertItems(cameraModel)
            Row(modifier = Modifier.padding(start = 16.dp, top = 8.dp, end = 16.dp)) {
                Text(
                    text = getStringProvider().getString2(2131951806) + " ",
                    modifier = Modifier.padding(end = 16.dp),
                    color = ColorPalette.textPrimary,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = AppFonts.primary
                )
                Row(
                    modifier = Modifier.weight(1f),
                    horizontalArrangement = Arrangement.End
                ) {
                    // The severity and icon pair is derived from the same list, so the summary
                    // always matches the rows below.
                    val healthCheckStatus = cameraViewModel.getHealthCheckAlertStatus(healthCheckAlertItems)
                    HealthCheckStatusRow(
                        healthCheckStatus,
                        healthCheckAlertItems.size,
                        expandedState.value
                    ) {
                        // The state is flipped first, then the new value is reported. For example,
                        // false becomes true and true is passed to onHealthCheckExpandedChanged.
                        expandedState.value = !expandedState.value
                        cameraViewModel.onHealthCheckExpandedChanged(cameraModel, expandedState.value)
                    }
                }
            }
            // The list animates its height and fade together when expandedState changes.
            AnimatedVisibility(
                visible = expandedState.value,
                enter = expandVertically() + fadeIn(),
                exit = shrinkVertically() + fadeOut()
            ) {
                Column {
                    // Each row passes its own item back to the view model on click.
                    healthCheckAlertItems.forEach { item ->
                        HealthCheckAlertItemRow(item) { cameraViewModel.onHealthCheckAlertItemClick(item) }
                    }
                }
            }
        }
    } else if (cameraBaseInfo != null || cameraModel != null) {
        Row(modifier = Modifier.padding(start = 16.dp, top = 8.dp, end = 16.dp)) {
            Text(
                text = getStringProvider().getString2(2131951806) + " ",
                modifier = Modifier.padding(end = 16.dp),
                color = ColorPalette.textPrimary,
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = AppFonts.primary
            )
            Row(
                modifier = Modifier.weight(1f),
                horizontalArrangement = Arrangement.End
            ) {
                // An empty text in the surface colour stands where the status summary would be.
                Text(
                    text = "",
                    color = ColorPalette.surface,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = AppFonts.primary
                )
            }
        }
    }
}

/**
 * Emits an icon, a spacer and one line of text with no container, so the caller's Row places them
 * inline. The icon is tinted with the primary text colour.
 */
@Composable
fun CameraLevelIconAndText(
    icon: Int,
    textLevel: String
) {
    Icon(
        painter = painterResource(icon),
        contentDescription = null,
        modifier = Modifier.width(26.dp).height(26.dp),
        tint = ColorPalette.textPrimary
    )
    Spacer(Modifier.width(4.dp))
    Text(
        text = textLevel,
        color = ColorPalette.textPrimary,
        fontSize = 12.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = AppFonts.primary,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1
    )
}

/**
 * Collects battery level, connection info, connection type and status text, either from the shared
 * demo status map or from cameraModel, and hands them to StatusLevelRow. A missing zalmeVex in
 * demo mode, or a missing camera otherwise, returns early after drawing the row with nulls and
 * empty text.
 */
@Composable
fun CameraStatusSection(
    cameraModel: CameraModel?,
    cameraViewModel: CameraViewModel,
    isDemo: Boolean,
    zalmeVex: ZalmeVexModel?,
    sharedStatuses: MutableState<Map<String, ZalmeVexStatusModel>>?,
) {
    // Like the card, these values are declared without a value, and each path below assigns all
    // four before the final call.
    val batteryLevel: BatteryLevelModel?
    val connectionInfo: ConnectionInfo?
    val connectionType: ConnectionType?
    val statusText: String
    if (isDemo) {
        if (zalmeVex == null) {
            StatusLevelRow(cameraViewModel, null, null, null, "")
            return
        }
        // Both the map state and its entry may be missing. Then all three values are null, but
        // getConnectionStatus is still called with them.
        val status = sharedStatuses?.value?.get(zalmeVex.id.value)
        batteryLevel = status?.batteryLevel
        connectionInfo = status?.connectionInfo
        connectionType = status?.connectionType
        statusText = cameraViewModel.connectionStatusBinder
            .getConnectionStatus(connectionInfo, connectionType, null, null, isShort = true)
            .text
    } else {
        if (cameraModel == null) {
            StatusLevelRow(cameraViewModel, null, null, null, "")
            return
        }
        connectionInfo = cameraModel.connectionInfo
        connectionType = cameraModel.connectionType
        // An offline camera shows string 2131951824 instead of the binder's text. StatusLevelRow
        // still takes its icon from the binder, using the same connection values.
        statusText = if (cameraModel.isOnline) {
            cameraViewModel.connectionStatusBinder
                .getConnectionStatus(connectionInfo, connectionType, null, null, isShort = true)
                .text
        } else {
            getStringProvider().getString2(2131951824)
        }
        batteryLevel = cameraModel.batteryLevel
    }
    StatusLevelRow(cameraViewModel, batteryLevel, connectionInfo, connectionType, statusText)
}

/**
 * Shows label 2131951809 on the left. On the right it shows a battery icon and text, then a
 * connection icon and text. getConnectionStatus is called again here only for the icon, while the
 * text comes from the caller, so an offline camera pairs the binder's icon with the offline
 * string.
 */
@Composable
fun StatusLevelRow(
    cameraViewModel: CameraViewModel,
    batteryLevel: BatteryLevelModel?,
    connectionInfo: ConnectionInfo?,
    connectionType: ConnectionType?,
    statusText: String,
) {
    Row(
        modifier = Modifier.padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = getStringProvider().getString2(2131951809),
            modifier = Modifier.padding(end = 16.dp),
            color = ColorPalette.textPrimary,
            fontSize = 14.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = AppFonts.primary
        )
        Row(
            modifier = Modifier.weight(1f),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.CenterVertically
        ) {
            val levelBinder = cameraViewModel.levelBinder
            // getLevelText and getLevelIcon get the same battery level and resource id,
            // 2131099699. Text and icon are computed separately from the same inputs.
            val textLevel = levelBinder.getLevelText(batteryLevel, null, 2131099699, true)
            val levelIcon = levelBinder.getLevelIcon(batteryLevel, null, 2131099699)
            CameraLevelIconAndText(levelIcon, textLevel)
            Spacer(Modifier.width(8.dp))
            CameraLevelIconAndText(
                cameraViewModel.connectionStatusBinder
                    .getConnectionStatus(connectionInfo, connectionType, null, null, isShort = true)
                    .icon,
                statusText
            )
        }
    }
}

/**
 * Draws only outside demo mode. A camera gets a heading with its plan name, plus an icon and usage
 * text aligned to the end. Base info alone gets the same layout with empty texts in the surface
 * colour and only the icon visible. With neither, an empty padded Row is still drawn, which leaves
 * blank space.
 */
@Composable
fun CameraPlanSection(
    cameraModel: CameraModel?,
    cameraViewModel: CameraViewModel,
    isDemo: Boolean,
    cameraBaseInfo: CameraBaseInfoModel?,
) {
    if (!isDemo) {
        Column {
            Row(modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 8.dp)) {
                if (cameraModel != null) {
                    // Only the literal token "{plan_name}" is replaced. For example, a template
                    // "{plan_name} plan" with plan name "Basic" gives "Basic plan " with a
                    // trailing space. A template without the token is shown unchanged.
                    Text(
                        text = getStringProvider().getString2(2131951812)
                            .replace("{plan_name}", cameraViewModel.getPlanName(cameraModel)) + " ",
                        modifier = Modifier.padding(end = 16.dp),
                        color = ColorPalette.textPrimary,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = AppFonts.primary
                    )
                    Row(
                        modifier = Modifier.weight(1f),
                        horizontalArrangement = Arrangement.End
                    ) {
                        Image(
                            painter = painterResource(2131231142),
                            contentDescription = null,
                            modifier = Modifier.width(16.dp).height(16.dp)
                        )
                        Spacer(Modifier.width(4.dp))
                        Text(
                            text = cameraViewModel.getPlanUsageText(cameraModel),
                            color = ColorPalette.textPrimary,
                            fontSize = 12.sp,
                            fontWeight = FontWeight.Normal,
                            fontFamily = AppFonts.primary,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1
                        )
                    }
                } else if (cameraBaseInfo != null) {
                    // These placeholder texts are empty and drawn in the surface colour, so only
                    // the icon shows while the layout matches the camera case.
                    Text(
                        text = "",
                        modifier = Modifier.padding(end = 16.dp),
                        color = ColorPalette.surface,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = AppFonts.primary
                    )
                    Row(
                        modifier = Modifier.weight(1f),
                        horizontalArrangement = Arrangement.End
                    ) {
                        Image(
                            painter = painterResource(2131231142),
                            contentDescription = null,
                            modifier = Modifier.width(16.dp).height(16.dp)
                        )
                        Spacer(Modifier.width(4.dp))
                        Text(
                            text = "",
                            color = ColorPalette.surface,
                            fontSize = 12.sp,
                            fontWeight = FontWeight.Normal,
                            fontFamily = AppFonts.primary
                        )
                    }
                }
            }
        }
    }
}
