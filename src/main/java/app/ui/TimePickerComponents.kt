/*
 * Builds a time picker screen in Compose: a header showing the selected time, with a dial below it
 * that fades between an hour picker and a minute picker. TimePicker creates one TimePickerState,
 * which every composable reads and changes. The hour and minute buttons in the header, and the
 * dial's selection-mode callback, switch state.currentScreen. Centring a dial page sends a 24-hour
 * value to onHourChanged or onMinuteChanged. Each change of selectedTime is reported back through
 * onTimeChange. The dial pickers share TimePickerSelector, which maps their page indices and
 * labels onto ClockFace.
 */
package app.ui

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.paddingFromBaseline
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.camera.ui.ColorResources
import app.clock.ClockFace
import app.clock.TimePickerScreen
import app.clock.TimePickerState
import app.theme.AppColors
import java.time.LocalTime
import kotlin.ranges.ClosedRange

// ---------------------------------------------------------------------------
// Reusable Low-Level Components
// ---------------------------------------------------------------------------

@Composable
fun TimePickerSelector(
    isLabelVisible: (Int) -> Boolean = { true },
    renderItemCount: Int,
    labelCount: Int = 0,
    clockLabelProvider: (Int) -> String,
    initialSettledPage: Int,
    isItemInSet: (Int) -> Boolean,
    onPageBecameCentered: (Int) -> Unit,
    onSelectionModeTriggered: () -> Unit = {}
) {
    // Forwards every argument to ClockFace by position, so this order must match ClockFace's
    // parameter order. Changing either signature alone will silently swap the callbacks or the
    // counts.
    BoxWithConstraints(Modifier.padding(30.dp)) {
        ClockFace(
            isLabelVisible,
            renderItemCount,
            labelCount,
            initialSettledPage,
            isItemInSet,
            onSelectionModeTriggered,
            clockLabelProvider,
            onPageBecameCentered
        )
    }
}

/**
 * Draws a 40sp bold label inside a clickable box with 4dp padding. When enabled is false, clicks
 * are ignored but the label is still drawn.
 */
@Composable
fun TimeButton(
    text: String,
    textColor: Color,
    enabled: Boolean = true,
    onClick: () -> Unit
) {
    Box(
        modifier = Modifier
            .padding(all = 4.dp)
            .clickable(enabled = enabled, onClick = onClick),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = text,
            color = textColor,
            fontFamily = FontFamily(Font(2131296262)),
            style = TextStyle(fontSize = 40.sp, fontWeight = FontWeight.Bold)
        )
    }
}

// ---------------------------------------------------------------------------
// Reusable Decomposed Composables
// ---------------------------------------------------------------------------

@Composable
fun TwelveHourPicker(state: TimePickerState) {
    // Marks a dial item as selectable only if that hour, taken in the same half of the day as the
    // current selection, falls inside timeRange. For example, with 14:30 selected, item 3 tests
    // 15:30. The lambda is re-created whenever the range or the selected time changes.
    val lambda = remember(state.timeRange, state.selectedTime) {
        { itemHour: Int ->
            val hour24 = if (isAm(state.selectedTime)) itemHour else itemHour + 12
            state.selectedTime.withHour(hour24) in state.timeRange
        }
    }
    // The result equals hour % 12, so 00:xx and 12:xx both start on page 0, labelled "12", and
    // 15:xx starts on page 3.
    val normalizedHour = state.selectedTime.hour % 12
    // 12 o'clock sits at index 0 of the dial
    val currentHour12 = (if (normalizedHour == 0) 12 else normalizedHour) % 12

    // The centred page becomes a 24-hour hour by adding 12 in the afternoon. Page 0 gives 0 in the
    // morning and 12 in the afternoon.
    TimePickerSelector(
        renderItemCount = 12,
        clockLabelProvider = { if (it == 0) "12" else it.toString() },
        initialSettledPage = currentHour12,
        isItemInSet = lambda,
        onPageBecameCentered = { selectedIndex ->
            state.onHourChanged(if (isAm(state.selectedTime)) selectedIndex else selectedIndex + 12)
        },
        onSelectionModeTriggered = { state.currentScreen.value = TimePickerScreen.MINUTE }
    )
}

@Composable
fun HourPicker(state: TimePickerState) {
    // The lambda reads state.selectedTime each time it is called, so keying it only on timeRange
    // still tests the current minute.
    val lambda = remember(state.timeRange) {
        { itemHour: Int ->
            // index 0 stands for hour 12 and index 12 for hour 0
            val hour24 = when (itemHour) {
                0 -> 12
                12 -> 0
                else -> itemHour
            }
            state.selectedTime.withHour(hour24) in state.timeRange
        }
    }
    val hour24 = state.selectedTime.hour
    // Swaps hours 0 and 12 and leaves the rest unchanged, which is the same mapping used in the
    // lambda above and in the callback below. For example, 12:xx starts on page 0, 00:xx on page
    // 12, and 7:xx on page 7.
    val currentHour12 = if (hour24 == 0) 12 else if (hour24 == 12) 0 else hour24

    TimePickerSelector(
        renderItemCount = 12,
        labelCount = 12,
        clockLabelProvider = { it.toString() },
        initialSettledPage = currentHour12,
        isItemInSet = lambda,
        onPageBecameCentered = { selectedIndex ->
            val hour = when (selectedIndex) {
                // Reverses the page-to-hour swap, so page 0 sets hour 12 and page 12 sets hour 0.
                0 -> 12
                12 -> 0
                else -> selectedIndex
            }
            state.onHourChanged(hour)
        },
        onSelectionModeTriggered = { state.currentScreen.value = TimePickerScreen.MINUTE }
    )
}

@Composable
fun MinutePicker(state: TimePickerState) {
    val range = state.timeRange
    val selectedTime = state.selectedTime
    val amSelected = isAm(state.selectedTime)

    // A minute is selectable only if the selected hour with that minute still lies in timeRange.
    // For example, with 17:00 as the upper end and hour 17 selected, only minute 0 passes.
    val lambda = remember(range, selectedTime, amSelected) {
        { itemIndex: Int -> state.selectedTime.withMinute(itemIndex) in state.timeRange }
    }

    // The dial has 60 items and labels every fifth one, with two digits ("00", "05", and so on).
    // It starts on the current minute. Unlike the hour pickers, it sets no selection-mode
    // callback.
    TimePickerSelector(
        isLabelVisible = { it % 5 == 0 },
        renderItemCount = 60,
        clockLabelProvider = { it.toString().padStart(2, '0') },
        initialSettledPage = state.selectedTime.minute,
        isItemInSet = lambda,
        onPageBecameCentered = { minute -> state.onMinuteChanged(minute) }
    )
}

@Composable
fun TimeDisplay(state: TimePickerState) {
    // In 24-hour mode, 7 shows as "07". In 12-hour mode, 0 and 12 show as "12" and 13 shows as
    // "1", with no padding.
    val hourText = remember(state.isTwentyFourHour.value, state.selectedTime, state.selectedTime.hour) {
        if (state.isTwentyFourHour.value) {
            state.selectedTime.hour.toString().padStart(2, '0')
        } else {
            val normalizedHour = state.selectedTime.hour % 12
            (if (normalizedHour != 0) normalizedHour else 12).toString()
        }
    }
    Box(Modifier.background(ColorResources.color(AppColors.primary), RectangleShape).fillMaxWidth()) {
        Column(Modifier.padding(24.dp, 16.dp, 24.dp, 16.dp)) {
            // A title from a string resource above the time, placed 24dp from the top to its
            // baseline.
            Text(
                text = localizedStrings().getString(2131952389),
                modifier = Modifier.paddingFromBaseline(top = 24.dp),
                color = ColorResources.color(AppColors.onPrimary),
                fontFamily = FontFamily(Font(2131296262)),
                style = TextStyle(fontSize = 18.sp)
            )
            Row(
                Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Tapping the hour returns the dial to the hour screen.
                TimeButton(
                    text = hourText,
                    textColor = ColorResources.color(AppColors.onPrimary),
                    onClick = { state.currentScreen.value = TimePickerScreen.HOUR }
                )
                Box {
                    Text(
                        text = ":",
                        color = ColorResources.color(AppColors.onPrimary),
                        fontFamily = FontFamily(Font(2131296262)),
                        style = TextStyle(fontSize = 40.sp, fontWeight = FontWeight.Bold)
                    )
                }
                // The minute text is always two digits. The button stops switching to the minute
                // screen while isMinuteSelectionDisabled is set.
                TimeButton(
                    text = state.selectedTime.minute.toString().padStart(2, '0'),
                    textColor = ColorResources.color(AppColors.onPrimary),
                    enabled = !state.isMinuteSelectionDisabled.value,
                    onClick = { state.currentScreen.value = TimePickerScreen.MINUTE }
                )
                // The AM/PM selector appears only in 12-hour mode.
                if (!state.isTwentyFourHour.value) {
                    PeriodSelector(state)
                }
            }
        }
    }
}

@Composable
fun PeriodSelector(state: TimePickerState) {
    // Only the top corners of AM and only the bottom corners of PM stay rounded, so the two boxes
    // join into one stacked control.
    val amShape = MaterialTheme.shapes.medium.copy(bottomEnd = CornerSize(0.dp), bottomStart = CornerSize(0.dp))
    val pmShape = MaterialTheme.shapes.medium.copy(topStart = CornerSize(0.dp), topEnd = CornerSize(0.dp))

    // Both flags are recomputed only when timeRange changes. Each one decides whether its box
    // below gets a click handler.
    val remoteMinTime = remember(state.timeRange) { true }
    val remoteMaxTime = remember(state.timeRange) { state.timeRange.endInclusive.hour >= 0 }

    Column(Modifier.width(52.dp)) {
        val amModifier = if (remoteMinTime) {
            Modifier.clickable {
                // Switching to AM subtracts 12 hours, so 15:20 becomes 3:20. It does nothing if
                // isAm already holds.
                if (!isAm(state.selectedTime)) state.onHourChanged(state.selectedTime.hour - 12)
            }
        } else {
            Modifier
        }
        // The active period gets one colour resource and the inactive period another.
        Box(Modifier.size(52.dp, 40.dp).clip(amShape).then(amModifier), contentAlignment = Alignment.Center) {
            val isAmActive = isAm(state.selectedTime)
            Text(
                text = "AM",
                color = if (isAmActive) ColorResources.color(2131099807) else ColorResources.color(2131099803),
                fontSize = 18.sp,
                fontFamily = FontFamily(Font(2131296262))
            )
        }
        // A 1dp gap separates the AM and PM boxes.
        Spacer(Modifier.fillMaxWidth().height(1.dp))
        val pmModifier = if (remoteMaxTime) {
            Modifier.clickable {
                // Switching to PM adds 12 hours, so 9:00 becomes 21:00. It does nothing if isAm is
                // false.
                if (isAm(state.selectedTime)) state.onHourChanged(state.selectedTime.hour + 12)
            }
        } else {
            Modifier
        }
        Box(Modifier.size(52.dp, 40.dp).clip(pmShape).then(pmModifier), contentAlignment = Alignment.Center) {
            val isAmActive = isAm(state.selectedTime)
            Text(
                text = "PM",
                color = if (!isAmActive) ColorResources.color(2131099807) else ColorResources.color(2131099803),
                fontSize = 18.sp,
                fontFamily = FontFamily(Font(2131296262))
            )
        }
    }
}

@Composable
fun TimePickerLayout(state: TimePickerState) {
    Column(Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
        TimeDisplay(state)

        // The 24-hour flag picks HourPicker or TwelveHourPicker for the hour screen.
        Crossfade(targetState = state.currentScreen.value) { targetScreen ->
            when (targetScreen) {
                TimePickerScreen.HOUR -> if (state.isTwentyFourHour.value) HourPicker(state) else TwelveHourPicker(state)
                TimePickerScreen.MINUTE -> MinutePicker(state)
            }
        }
    }
}

@Composable
fun TimePicker(
    is24h: Boolean, currentTime: LocalTime,
    timeRange: ClosedRange<LocalTime>,
    is24hClock: Boolean,
    onTimeChange: (LocalTime) -> Unit
) {
    // The state is created once with no remember keys, so later changes to currentTime, timeRange
    // or the flags are not applied. The start time is clamped into the range: with 09:00..17:00, a
    // currentTime of 08:15 starts at 09:00.
    val state = remember { TimePickerState(currentTime.coerceIn(timeRange), is24h, timeRange, is24hClock) }

    // Keyed on selectedTime, so onTimeChange runs once on first composition, which reports the
    // clamped start time, and again after each change. There is nothing to release, so onDispose
    // is empty.
    DisposableEffect(state.selectedTime) {
        onTimeChange(state.selectedTime)
        onDispose { }
    }

    TimePickerLayout(state)
}
