/*
 * Draws the schedule screen from two sources: the controller's uiStateFlow for the saved schedules
 * and day names, and remembered local copies of the form (picked days, start hour, end hour) taken
 * from scheduleState once, at first composition. Every edit updates the local copy and also sends
 * an event to handleEvent, so the chips and steppers show the form without waiting for the
 * controller. HourStepper is stateless: it only reports the next hour, and the caller stores it.
 * ScheduleValue.text formats each time as shown.
 */
package dalritor.applink.settings.schedule

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.FilterChip
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.camera.settings2.ScheduleSlotModel
import app.camera.settings2.ScheduleValue
import app.color.EndTimeState
import app.color.FillParent
import app.color.FixedDp
import app.color.FixedPixels
import app.color.StartTimeState
import app.color.Unset
import app.color.WrapContent
import app.dradetra.ScheduleController
import app.theme.ColorPalette
import dalritor.applink.R

/**
 * The custom schedule screen: the camera's instant and detection schedules as the controller
 * holds them, and the form that adds a time range on the picked days (or resets the form). Each
 * change goes to the controller's handleEvent; a read-only session only shows the schedules.
 */
@Composable
fun ScheduleController.Content() {
    // collectAsState recomposes the screen on each new ui state, which supplies the schedule lists
    // and the day names.
    val state by uiStateFlow.collectAsState()
    // Read at each composition; when the session is read-only, the Column returns early further
    // down, after the lists.
    val readOnly = sessionProvider.current().isReadOnly
    // The form as typed: the controller edits its form in place, so the picked values are kept here too.
    val days = remember { mutableStateOf(scheduleState.selectedDays.toSet()) }
    // Only the hour is kept: a stored start of 07:30 shows as 07:00 here, and the steppers always
    // send minute 0.
    val startHour = remember { mutableIntStateOf(scheduleState.startTime.hour) }
    val endHour = remember { mutableIntStateOf(scheduleState.endTime.hour) }
    // weekDay is a Double, truncated to an index into daysOfWeek; with seven names, 2.0 gives the
    // third name, and 9.0 falls back to "9".
    val dayName = { day: Double -> state.daysOfWeek.getOrNull(day.toInt()) ?: day.toInt().toString() }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(ColorPalette.background)
            .verticalScroll(rememberScrollState())
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(stringProvider.getString(R.string.camerasettings_scanctrl_hour_timeframes), color = ColorPalette.argbColor23, modifier = Modifier.weight(1f))
            TextButton(onClick = { handleEvent(Unset.instance) }) { Text("?") }
        }
        listOf(R.string.schedule_instant to state.instantSchedule, R.string.schedule_detection to state.detectionSchedule).forEach { (title, slots) ->
            Text(stringProvider.getString(title), color = ColorPalette.argbColor23)
            // An empty slot list leaves only its title.
            slots.forEach { slot: ScheduleSlotModel ->
                Text("${dayName(slot.weekDay)}  ${slot.startTime.text()} - ${slot.endTime.text()}", color = ColorPalette.argbColor23)
            }
        }
        // return@Column leaves only this lambda, so a read-only session sees the header and both
        // lists but no chips, steppers or buttons.
        if (readOnly) return@Column
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(4.dp)) {
            // The chip's index is the day number used both in the local set and in the events, so
            // the order of daysOfWeek defines the numbering.
            state.daysOfWeek.forEachIndexed { day, name ->
                val picked = day in days.value
                // picked is captured at this composition; tapping unpicked day 3 sends
                // FixedPixels(3) and adds 3 to the set, and tapping it again sends FixedDp(3) and
                // removes it.
                FilterChip(
                    selected = picked,
                    onClick = {
                        handleEvent(if (picked) FixedDp(day) else FixedPixels(day))
                        days.value = if (picked) days.value - day else days.value + day
                    },
                    label = { Text(name) },
                )
            }
        }
        // The controller's handler takes the range's start as EndTimeState and its end as StartTimeState.
        HourStepper(stringProvider.getString(R.string.schedule_start_hour), startHour.intValue) { hour ->
            startHour.intValue = hour
            handleEvent(EndTimeState(ScheduleValue(hour, 0)))
        }
        HourStepper(stringProvider.getString(R.string.schedule_end_hour), endHour.intValue) { hour ->
            endHour.intValue = hour
            handleEvent(StartTimeState(ScheduleValue(hour, 0)))
        }
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
            // Besides sending FillParent, the local copies are cleared by hand, since the
            // remembered values would otherwise keep showing the old form.
            OutlinedButton(onClick = {
                handleEvent(FillParent.instance)
                days.value = emptySet()
                startHour.intValue = 0
                endHour.intValue = 0
            }) { Text(stringProvider.getString(R.string.schedule_reset_form)) }
            // Enabled from the local set of days, not from the controller's state.
            Button(
                onClick = { handleEvent(WrapContent.instance) },
                enabled = days.value.isNotEmpty(),
                modifier = Modifier.padding(start = 8.dp),
            ) { Text(stringProvider.getString(R.string.schedule_add_range)) }
        }
    }
}

/** An hour of the day (0 to 24) with a minus and a plus button. */
@Composable
private fun HourStepper(label: String, hour: Int, onChange: (Int) -> Unit) {
    // The hour shown is the one passed in; a tap reports hour ± 1 through onChange, and nothing
    // changes until the caller stores it.
    Row(verticalAlignment = Alignment.CenterVertically) {
        Text(label, color = ColorPalette.argbColor23, modifier = Modifier.weight(1f))
        // The buttons stop at 0 and 24: from 23, plus gives 24, which shows as "24:00", and plus
        // is then disabled.
        TextButton(onClick = { onChange(hour - 1) }, enabled = hour > 0) { Text("-") }
        Text(ScheduleValue(hour, 0).text(), color = ColorPalette.argbColor23)
        TextButton(onClick = { onChange(hour + 1) }, enabled = hour < 24) { Text("+") }
    }
}

/**
 * Zero-pads both parts to two digits with the default locale, so hour 7, minute 5 gives "07:05".
 */
private fun ScheduleValue.text(): String = "%02d:%02d".format(hour, minute)
