/*
 * Shows a time wheel with confirm and dismiss buttons for the day held in dateState. The pending
 * choice lives in a local Calendar until it is confirmed. Each wheel change copies dateState's
 * Calendar and sets its hour and minute. Confirm writes that copy into both dateState and
 * timeState and closes the picker through showPicker, while dismiss only closes it.
 */
package app.clock

import app.ui.TimePickerComponents
import app.ui.TimeAndGeoUtils
import app.calendar.DatePickerUi
import app.camera.ui.ColorResources
import app.settings.ui.FontSizeUnits
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Modifier
import java.time.LocalDate
import java.time.LocalTime
import java.util.Calendar

@Composable
fun TimePickerContent(showPicker: MutableState<Boolean>, dateState: MutableState<Calendar>, is24HourFormat: Boolean, timeState: MutableState<Calendar>) {
    // The height is fixed to 60% of the available space first, so the later fillMaxSize(0.7f) can
    // only narrow the width, to 70%.
    Box(modifier = Modifier
        .background(ColorResources.color(2131099798))
        .fillMaxHeight(0.6f)
        .fillMaxSize(0.7f)) {

        Column(modifier = Modifier
            .fillMaxWidth()
            .fillMaxSize(),
            verticalArrangement = Arrangement.SpaceBetween) {

            // Holds the time shown on the wheel. It starts as the stored date and is replaced
            // on every wheel change.
            var calendar by remember(dateState.value) { mutableStateOf(dateState.value.clone() as Calendar) }

            // weight(1f) gives the wheel the height the buttons leave free, so SpaceBetween keeps
            // the buttons at the bottom.
            Column(modifier = Modifier
                .fillMaxSize()
                .weight(1f)) {

                // The wheel opens on the stored hour with minute 0, whatever minute dateState
                // holds.
                val hourTime = LocalTime.of(dateState.value[Calendar.HOUR_OF_DAY], 0)
                val selectedTime = LocalTime.of(hourTime.hour, hourTime.minute)
                // Calendar months count from 0 and LocalDate months from 1, so a MONTH of 0
                // becomes January (1).
                val date = LocalDate.of(
                    dateState.value[Calendar.YEAR],
                    dateState.value[Calendar.MONTH] + 1,
                    dateState.value[Calendar.DAY_OF_MONTH]
                )
                // For today only times up to now can be picked
                var timeRange: ClosedRange<LocalTime> = LocalTime.MIN..LocalTime.MAX
                if (date == LocalDate.now()) {
                    timeRange = LocalTime.MIN..LocalTime.now()
                }
                // Each pick clones dateState, not the local calendar, so the day and the seconds
                // come from the stored date and only hour and minute change.
                TimePickerComponents.TimeWheelPicker(
                    true,
                    selectedTime,
                    timeRange,
                    is24HourFormat
                ) { time ->
                    calendar = (dateState.value.clone() as Calendar).apply {
                        set(Calendar.HOUR_OF_DAY, time.hour)
                        set(Calendar.MINUTE, time.minute)
                    }
                }
            }

            val buttonColor = ColorResources.color(2131100506)
            val buttonFontSize = FontSizeUnits.sp(18)
            val confirmText = TimeAndGeoUtils.strings().getString(2131952387)
            val dismissText = TimeAndGeoUtils.strings().getString(2131952388)
            DatePickerUi.ConfirmButtons(
                {
                    // Both states receive the same Calendar object. Because the local calendar is
                    // remembered with dateState.value as its key, this assignment makes it restart
                    // from a fresh clone.
                    dateState.value = calendar
                    timeState.value = calendar
                    showPicker.value = false
                },
                { showPicker.value = false },
                buttonColor,
                confirmText,
                dismissText,
                buttonFontSize
            )
        }
    }
}
