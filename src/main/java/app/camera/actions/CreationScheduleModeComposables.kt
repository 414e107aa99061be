/*
 * Draws the schedule mode picker: a bold title, a bordered row showing the current mode's
 * localized name in its own colour with a drop-down arrow, and a DropdownMenu that lists every
 * mode. On each composition the current mode is looked up by name in the form data and kept in a
 * plain Ref. That Ref is shared with the menu items, whose clicks write it, send the ModeState
 * event and call the follow-up callback. Only the expanded flag is remembered Compose state:
 * clicking the row sets it, and dismissing or picking a mode clears it.
 */
package app.camera.actions

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.camera.ui.getArrowDropDown
import app.color.ModeState
import app.theme.AppFonts
import app.dradetra.ScheduleUiState
import app.dradetra.ScheduleFormData
import app.locale.StringKey
import app.settings.ui.ColoredText
import app.settings.ui.localizer
import app.theme.ColorPalette
import kotlin.jvm.internal.Ref

@Composable
fun ModeSelector(
    creationScheduleUiState: ScheduleUiState,
    modes: Array<Pair<String, Color>>,
    titleText: String,
    onEventHandler: (ModeState) -> Unit,
    onValidCreationSchedule: () -> Unit,
) {
    // Created anew on every composition, not remembered, so after a recomposition the shown mode
    // comes from the form data, whatever a menu click wrote to the previous Ref.
    val selectedMode: Ref.ObjectRef<Pair<String, Color>> = Ref.ObjectRef()
    // Matches by name only; if no mode has the saved name, first throws NoSuchElementException.
    selectedMode.element = modes.first { it.first == (creationScheduleUiState.data as ScheduleFormData).selectedMode.first }
    val expanded = remember { mutableStateOf(false) }

    // Selector and menu width as a fraction of the screen width
    val menuWidth = (LocalConfiguration.current.screenWidthDp - 52) * 0.47f

    Column(
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = titleText,
            color = ColorPalette.argbColor19,
            fontSize = 12.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = AppFonts.family,
        )
        // The row and the menu share menuWidth: on a 412 dp wide screen it is (412 - 52) * 0.47 =
        // 169.2 dp.
        Row(
            modifier =
                Modifier
                    .width(menuWidth.dp)
                    .background(ColorPalette.argbColor04, RectangleShape)
                    .border(1.dp, ColorPalette.surfaceColor, RoundedCornerShape(3))
                    .clickable { expanded.value = true },
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The two paddings add up, giving 16 dp at the start and 8 dp on the other sides.
            Column(
                modifier =
                    Modifier
                        .padding(8.dp)
                        .fillMaxWidth()
                        .padding(start = 8.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // The string key is the fixed prefix followed by the mode's name, the same key
                // that each menu item builds.
                ColoredText(
                    localizer().getString(
                        StringKey("camera_settings_custom_schedule_mode_" + selectedMode.element.first),
                    ),
                    selectedMode.element.second,
                    16.sp,
                )
            }
            Icon(
                getArrowDropDown(),
                "",
                Modifier
                    .padding(end = 8.dp),
                ColorPalette.surfaceColor,
            )
        }
        // The fixed width applies first, so fillMaxWidth after it cannot widen the menu past
        // menuWidth; the height is capped at 450 dp.
        DropdownMenu(
            expanded = expanded.value,
            onDismissRequest = { expanded.value = false },
            modifier =
                Modifier
                    .sizeIn(maxHeight = 450.dp)
                    .width(menuWidth.dp)
                    .fillMaxWidth()
                    .background(ColorPalette.argbColor04, RectangleShape),
        ) {
            // onValidCreationSchedule is passed as onDismiss, which ActionLambda case 0 calls
            // after a pick; dismissing by tapping outside only clears expanded.
            DropdownMenuContent(
                modes = modes,
                selectedMode = selectedMode,
                onModeSelected = onEventHandler,
                onDismiss = onValidCreationSchedule,
                expandedState = expanded,
            )
        }
    }
}
