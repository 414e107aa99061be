/*
 * Shows a titled time field that opens a dropdown of `times` and reports the picked index to the
 * caller. Each composition derives the shown index again: it reads the start or end time from the
 * form data, formats it as "HH:MM" and looks it up in `LabelConstants.startTimes` or
 * `LabelConstants.endTimes`. Picking an item calls `onEventHandler` with the index, then
 * `onValidCreationSchedule`, then closes the menu. The title turns to the error color while
 * `isValid` is false.
 */
package app.camera.actions

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.camera.ui.getArrowDropDown
import app.color.LabelConstants
import app.theme.AppFonts
import app.dradetra.ScheduleFormData
import app.dradetra.ScheduleUiState
import app.theme.ColorPalette

@Composable
fun ScheduleTimeSelector(
    creationScheduleUiState: ScheduleUiState,
    times: Array<String>,
    titleText: String,
    onEventHandler: (Int) -> Unit,
    isStart: Boolean = false,
    onValidCreationSchedule: () -> Unit,
    isValid: Boolean,
) {
    // Unknown start times fall back to the first option, unknown end times to the last one
    var selectedTimeIndex = if (isStart) {
        // The cast throws a ClassCastException unless the UI state's data is a `ScheduleFormData`,
        // so the caller must only show this selector for that state.
        val startTime = (creationScheduleUiState.data as ScheduleFormData).startTime
        // Hour and minute go through `toInt()` and then `toString()`, so single digits come out
        // without a leading zero and can be padded below.
        val hour = startTime.hour.toInt().toString()
        val minute = startTime.minute.toInt().toString()
        // Each part gets a "0" only when it has one digit. For example, hour 9 and minute 5 give
        // "09:05", and hour 14 and minute 30 give "14:30". The list entries must use this same
        // format to match.
        val target: String =
            (if (hour.length == 1) "0" else "") + hour + ":" + (if (minute.length == 1) "0" else "") + minute
        // The index found in `LabelConstants` is later used on `times`, so `times` needs to line
        // up with the matching `LabelConstants` list.
        val startTimes = LabelConstants.startTimes
        if (startTimes.contains(target)) {
            // `indexOf` returns the first match. The `contains` check before it rules out the -1
            // that `indexOf` gives for a missing entry.
            startTimes.indexOf(target)
        } else {
            0
        }
    } else {
        val endTime = (creationScheduleUiState.data as ScheduleFormData).endTime
        val hour = endTime.hour.toInt().toString()
        val minute = endTime.minute.toInt().toString()
        val target: String =
            (if (hour.length == 1) "0" else "") + hour + ":" + (if (minute.length == 1) "0" else "") + minute
        val endTimes = LabelConstants.endTimes
        if (endTimes.contains(target)) {
            endTimes.indexOf(target)
        } else {
            endTimes.lastIndex
        }
    }
    // `remember` keeps the menu's open state across recompositions; it starts closed.
    val showDialog = remember {
        mutableStateOf(false)
    }
    // Takes 47% of the screen width left after 52dp are set aside. For example, a 412dp screen
    // gives (412 - 52) * 0.47 = 169.2dp. The field and its menu share this width.
    val boxWidth =
        (LocalConfiguration.current.screenWidthDp - 52) * 0.47f

    Column(
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.spacedBy(12.dp),
        modifier = Modifier
    ) {
        // The title color carries the validation state: `titleColor` when `isValid` is true,
        // `errorColor` otherwise.
        Text(
            text = titleText,
            fontSize = 12.sp,
            color = if (isValid) {
                ColorPalette.titleColor
            } else {
                ColorPalette.errorColor
            },
            fontWeight = FontWeight.Normal,
            fontFamily = AppFonts.fontFamily
        )
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier
                .width(boxWidth.dp)
                .background(
                    color = ColorPalette.fieldBackgroundColor,
                    shape = RectangleShape
                )
                .border(
                    width = 1.dp,
                    color = ColorPalette.borderColor,
                    shape = RoundedCornerShape(size = 3.dp)
                )
                .clickable {
                    // Tapping anywhere on the field row opens the dropdown.
                    showDialog.value = true
                }
        ) {
            Text(
                text = times[selectedTimeIndex],
                modifier = Modifier
                    .padding(8.dp)
                    .weight(1f)
                    .padding(start = 8.dp),
                color = ColorPalette.valueTextColor,
                fontSize = 16.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = AppFonts.fontFamily,
                textAlign = TextAlign.Left
            )
            Icon(
                imageVector = getArrowDropDown(),
                contentDescription = "",
                tint = ColorPalette.borderColor,
                modifier = Modifier
                    .padding(end = 8.dp)
            )
            // The menu is capped at 450dp high, so long time lists scroll inside it. Dismissing it
            // by tapping outside only closes it and selects nothing.
            DropdownMenu(
                expanded = showDialog.value,
                onDismissRequest = { showDialog.value = false },
                modifier = Modifier
                    .sizeIn(maxHeight = 450.dp)
                    .width(boxWidth.dp)
                    .weight(1f)
                    .background(
                        color = ColorPalette.fieldBackgroundColor,
                        shape = RectangleShape
                    ),
                content = {
                    times.forEach { time ->
                        val index = times.indexOf(time)
                        // The index comes from `times.indexOf(time)`, so if two entries were
                        // equal, both would report the first one's index. On click, the index is
                        // stored first, then passed to `onEventHandler`, then validation runs, and
                        // the menu closes last.
                        DropdownMenuItem(
                            text = {
                                Text(text = time)
                            },
                            onClick = {
                                selectedTimeIndex = index
                                onEventHandler(index)
                                onValidCreationSchedule()
                                showDialog.value = false
                            },
                            modifier = if (index == selectedTimeIndex) {
                                // The entry at the current index is drawn with the border color as
                                // its background, marking the current choice.
                                Modifier
                                    .background(
                                        color = ColorPalette.borderColor,
                                        shape = RectangleShape
                                    )
                            } else {
                                Modifier
                                    .background(
                                        color = ColorPalette.fieldBackgroundColor,
                                        shape = RectangleShape
                                    )
                            }
                        )
                    }
                },
            )
        }
    }
}
