/*
 * Holds a time picker's values in Compose state so that reads are tracked for recomposition: the
 * selected time, the allowed range, the 24-hour flag, the current screen and the shown flag. The
 * screen starts at HOUR. The short-named methods forward to the same state as the getters and
 * setters.
 */
package app.clock

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import java.time.LocalTime
import kotlin.ranges.ClosedRange
import kotlin.ranges.IntRange

class TimePickerState(
    selectedTime: LocalTime,
    isShown: Boolean,
    timeRange: ClosedRange<LocalTime>,
    is24hour: Boolean,
) {
    private val selectedTime: MutableState<LocalTime>
    private val timeRange: MutableState<ClosedRange<LocalTime>>
    private val isTwentyFourHour: MutableState<Boolean>
    private val currentScreen: MutableState<TimePickerScreen>
    private val isShown: MutableState<Boolean>
    /**
     * Built from the hours of the two range ends, so 08:30 to 17:15 gives 8..17. A start hour
     * above the end hour gives an empty range.
     */
    val hourRange: IntRange
        get() = IntRange(this.timeRange.value.start.hour, this.timeRange.value.endInclusive.hour)

    init {
        this.selectedTime = mutableStateOf(selectedTime)
        this.timeRange = mutableStateOf(timeRange)
        this.isTwentyFourHour = mutableStateOf(is24hour)
        this.currentScreen = mutableStateOf(TimePickerScreen.HOUR)
        this.isShown = mutableStateOf(isShown)
    }

    /**
     * Stores the value as given, without checking it against timeRange.
     */
    fun setSelectedTime(selectedTime: LocalTime) {
        this.selectedTime.value = selectedTime
    }

    fun getSelectedTime(): LocalTime {
        return this.selectedTime.value
    }

    fun getTimeRange(): ClosedRange<LocalTime> {
        return this.timeRange.value
    }

    fun setCurrentScreen(screen: TimePickerScreen) {
        this.currentScreen.value = screen
    }

    // The names the wheel's selector (TimePickerSelector) calls.
    fun currentTime(): LocalTime = this.selectedTime.value

    fun timeRange(): ClosedRange<LocalTime> = this.timeRange.value

    fun hourRange(): IntRange = hourRange

    fun updateTime(time: LocalTime) = setSelectedTime(time)
}
