package app.camera.alerts

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ScrollableTabRow
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.TabRowDefaults.tabIndicatorOffset
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.R
import app.camera.CameraCardItem
import app.theme.AppFonts
import app.theme.ColorPalette
import app.theme.ComponentStyles
import app.wrapper.ComponentContainer

/**
 * Six labels passed by position, so their order must follow the ComponentContainer constructor
 * parameter order.
 */
private val defaultTexts = ComponentContainer(
    "Prendre une photo",
    "Oops",
    "There are no cameras ready to livestream",
    "Choose a supported camera below to record a video.\nThree photos will be deducted from your plan.",
    "More cameras",
    "Livestreaming requires a premium plan, and the camera\u2019s operation mode must be set to Instant."
)

/**
 * CameraPickerSheet
 *
 * Sheet that lists the cameras the user can pick from.
 *
 * Layout:
 *  - [ActionButton] header row with a tab row and a close button.
 *  - Online cameras list, or [EmptyStateMessage] when no camera is online.
 *  - Collapsible section with the offline cameras ([UnavailableCameraSection]),
 *    shown only when there are offline cameras.
 *
 * @param cameras             Full camera list; split internally into online and offline.
 * @param texts               UI text labels for the sheet.
 * @param onDismiss           Invoked from the close button of the header row.
 */
@Composable
fun CameraPickerSheet(
    cameras: List<CameraCardItem>,
    texts: ComponentContainer,
    onDismiss: () -> Unit
) {
    // Starts true, so the offline section opens expanded. The same state object is handed to the
    // header row and to the offline section.
    val unavailableExpanded = remember { mutableStateOf(true) }
    val scrollState = rememberScrollState()

    // The navigation bar inset keeps the header and the list clear of the system navigation bar.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .windowInsetsPadding(WindowInsets.navigationBars),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The header sits outside the scrolling column, so it stays put while the list scrolls.
        // Each `as String` cast throws if that label is not a String.
        ActionButton(
            text = texts.title as String,
            onClick = onDismiss,
            expanded = unavailableExpanded
        )

        // This is the only scroll container. Every child below is spaced 8dp apart and scrolls as
        // one block.
        Column(
            modifier = Modifier
                .verticalScroll(scrollState)
                .padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // Re-filtered on every recomposition. An ArrayList is built because CameraList takes
            // ArrayList.
            val onlineCameras = cameras.filterTo(ArrayList()) { it.isOnline }
            if (onlineCameras.isEmpty()) {
                Spacer(modifier = Modifier.height(16.dp))
                EmptyStateMessage(
                    title = texts.emptyTitle as String,
                    message = texts.emptyMessage as String
                )
            } else {
                CameraList(
                    cameras = onlineCameras,
                    title = texts.camerasTitle as String
                )
            }

            // The complement of the online filter over the same list, so each camera lands in
            // exactly one group.
            val offlineCameras = cameras.filterTo(ArrayList()) { !it.isOnline }
            // With no offline cameras, the whole section, dividers included, is left out.
            if (offlineCameras.isNotEmpty()) {
                UnavailableCameraSection(
                    expanded = unavailableExpanded,
                    cameras = offlineCameras,
                    title = texts.moreTitle as String,
                    message = texts.moreMessage as String
                )
            }
        }
    }
}

/**
 * EmptyStateMessage
 *
 * Bordered, tinted box shown when the online camera list is empty.
 * Displays [title] above [message], stacked vertically.
 *
 * @param title    Short headline for the empty state.
 * @param message  Supporting body text.
 */
@Composable
fun EmptyStateMessage(title: String, message: String) {
    // Border and fill share the same 40% tint. The border is rounded but the fill is rectangular.
    // This 16dp padding plus the Column's 16dp puts the text 32dp inside the border.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .border(1.dp, ColorPalette.surfaceColor.copy(alpha = 0.4f), RoundedCornerShape(8.dp))
            .background(ColorPalette.surfaceColor.copy(alpha = 0.4f), RectangleShape)
            .padding(16.dp)
    ) {
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start
        ) {
            Text(text = title, color = ColorPalette.primaryText, style = ComponentStyles.typography.headlineMedium)
            Text(text = message, color = ColorPalette.primaryText, style = ComponentStyles.typography.bodyMedium)
        }
    }
}

/**
 * CameraList
 *
 * Section header followed by one [CameraCard] per camera.
 *
 * Emits its items straight into the caller's layout; the caller's scroll
 * handles overflow.
 *
 * @param cameras   Camera items to render.
 * @param title     Section header label rendered above the list.
 */
@Composable
fun CameraList(cameras: ArrayList<CameraCardItem>, title: String) {
    Text(
        text = title,
        modifier = Modifier.padding(16.dp),
        style = ComponentStyles.typography.bodyMedium,
        color = ColorPalette.secondaryText
    )

    // Every card is composed at once rather than lazily; the caller's verticalScroll provides the
    // scrolling.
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

/**
 * ActionButton
 *
 * Full-width header row: a scrollable tab row labelled with [text], whose
 * selected tab is held in local state, and a close button at the end.
 *
 * @param text     Label of the tab.
 * @param onClick  Callback fired when the user taps the close button.
 * @param expanded Expansion state of the offline camera section.
 */
@Composable
fun ActionButton(text: String, onClick: () -> Unit, expanded: MutableState<Boolean>) {
    // Local to this row and starting at 0. The single tab only ever writes 0.
    val selectedIndexState = remember { mutableIntStateOf(0) }
    val selectedIndex = selectedIndexState.intValue
    val onTabSelected: (Int) -> Unit = { selectedIndexState.intValue = it }

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = 32.dp,
                end = 16.dp
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Takes 85% of the padded row width and leaves the rest to the close button. On a 400dp
        // screen: 400 − 32 − 16 = 352dp, tabs get 299.2dp and about 52.8dp remains.
        ScrollableTabRow(
            selectedTabIndex = selectedIndex,
            modifier = Modifier.fillMaxWidth(0.85f),
            containerColor = Color.Transparent,
            edgePadding = 0.dp,
            indicator = { tabPositions ->
                TabRowDefaults.SecondaryIndicator(
                    Modifier.tabIndicatorOffset(tabPositions[selectedIndex])
                )
            },
            divider = {}
        ) {
            Tab(
                selected = selectedIndex == 0,
                onClick = { onTabSelected(0) },
                text = { Text(text) }
            )
        }

        Box(
            contentAlignment = Alignment.CenterEnd
        ) {
            // Keyed on both values, so the lambda is rebuilt only when a different state object or
            // callback is passed in.
            val dismiss = remember(expanded, onClick) { { onClick() } }
            IconButton(onClick = dismiss) {
                Icon(Icons.Default.Close, contentDescription = null)
            }
        }
    }
}

/**
 * UnavailableCameraSection
 *
 * Collapsible section with the offline [CameraCard] items below the main
 * camera list. The header is rendered by [ExpandCollapseHeader]; the list is
 * shown or hidden with [AnimatedVisibility]. Dividers frame the section.
 *
 * @param expanded mutable expansion state shared with the parent layout.
 * @param cameras  offline [CameraCardItem] items to render inside this section.
 * @param title    section header label.
 * @param message  label shown above the offline cameras.
 */
@Composable
fun UnavailableCameraSection(
    expanded: MutableState<Boolean>,
    cameras: ArrayList<CameraCardItem>,
    title: String,
    message: String
) {
    VerticalSpacer(size = 16.dp)

    // Reading the value here makes this scope recompose whenever the section is toggled.
    val isExpanded = expanded.value
    // Flips the shared state, which also drives the state read by the parent and the header.
    val expandCallback = remember(expanded) { { expanded.value = !expanded.value } }

    ExpandCollapseHeader(
        title = title,
        expanded = isExpanded,
        onClick = expandCallback
    )

    // Uses the default enter and exit animations. Once hidden, the list leaves composition after
    // the exit animation ends.
    AnimatedVisibility(
        visible = expanded.value,
        content = {
            Column {
                // The section message is shown as the list's header text.
                CameraList(
                    cameras = cameras,
                    title = message
                )
            }
        }
    )

    // The closing divider has 8dp above it, against 16dp for the opening one.
    VerticalSpacer(size = 8.dp)
}

/**
 * ExpandCollapseHeader
 *
 * Tappable row showing the [title] and an expand/collapse icon; fires
 * [onClick] to toggle the expanded state in the parent.
 *
 * The icon swaps between `ic_expand_less` and `ic_expand_more` based on
 * [expanded].
 *
 * @param title   Label displayed in the header row.
 * @param expanded Whether the section is currently expanded.
 * @param onClick Callback fired when the user taps the header row.
 */
@Composable
fun ExpandCollapseHeader(title: String, expanded: Boolean, onClick: () -> Unit) {
    // Rebuilt only when a different onClick is passed.
    val clickHandler = remember(onClick) { { onClick() } }

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 16.dp)
            .clickable(onClick = clickHandler),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        // Center alignment only applies inside the text's own width. SpaceBetween still pins the
        // title to the start and the icon to the end.
        Text(
            title,
            color = ColorPalette.titleText,
            style = TextStyle(
                fontSize = 18.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = AppFonts.fontFamily
            ),
            textAlign = TextAlign.Center
        )
        Icon(
            painter = painterResource(
                if (expanded) R.drawable.ic_expand_less else R.drawable.ic_expand_more
            ),
            contentDescription = "Expand/Collapse",
            modifier = Modifier.size(24.dp),
            tint = ColorPalette.secondaryText
        )
    }
}

/**
 * VerticalSpacer
 *
 * Thin divider line with [size] of space above it.
 *
 * @param size  Top padding above the line.
 */
@Composable
fun VerticalSpacer(size: Dp) {
    // The padding goes on the divider itself, so the space lies above the line. Total height is
    // size + 1dp, for example 16dp gives 17dp.
    HorizontalDivider(
        modifier = Modifier.padding(top = size),
        thickness = 1.dp,
        color = ColorPalette.dividerColor
    )
}
