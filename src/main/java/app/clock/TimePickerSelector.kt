/*
 * Turns one integer from a time wheel into either an enable check or an update of the time held in
 * a TimePickerState, with mode choosing the action. Modes 0, 1 and 4 return a Boolean saying
 * whether a value may be picked. Modes 2, 3 and any other value change the time through updateTime
 * and return Unit, so callers must read the result according to the mode they built. Modes 0 and 3
 * take hours with 0 and 12 swapped, while mode 4 and the fallback complete a 12-hour value with
 * the current AM or PM.
 */
package app.clock

import app.ui.TimeAndGeoUtils

class TimePickerSelector (val state: TimePickerState, val mode: Int) : (Int) -> Any {
    override operator fun invoke(input: Int): Any {
        when(mode) {
            0 -> {
                val hourRange = state.hourRange()
                val firstHour = hourRange.first
                val lastHour = hourRange.last

                // The wheel shows 12 for hour 0 and 0 for hour 12
                val hour = if (input != 0) {
                    if (input != 12) {
                        input
                    } else {
                        0
                    }
                } else {
                    12
                }

                // An hour outside hourRange stays enabled only when it is midnight and
                // allowsMidnight accepts the time range.
                if (hour !in firstHour..lastHour) {

                    val hour2 = if (input != 0) {
                        if (input != 12) {
                            input
                        } else {
                            0
                        }
                    } else {
                        12
                    }

                    return hour2 == 0 && TimeAndGeoUtils.allowsMidnight(state.timeRange())

                } else {
                    return true
                }
            }
            1 -> {

                val value = TimeAndGeoUtils.isAm(state.currentTime())
                val hour = state.currentTime().hour

                // Minutes outside the allowed range for the selected hour are disabled;
                // 61 leaves no minute selectable
                val startMinute = if (value == TimeAndGeoUtils.isAm(state.timeRange().start)) {
                    if (state.timeRange().start.hour == hour) state.timeRange().start.minute else 0
                } else if (value) {
                    61
                } else {
                    0
                }
                var endMinute = 60
                // An end in the same half of the day and hour caps the minutes. A PM current time
                // against an AM end allows at most minute 0. Otherwise every minute from 0 to 59
                // passes.
                if (value == TimeAndGeoUtils.isAm(state.timeRange().endInclusive)) {
                    if (state.timeRange().endInclusive.hour == hour) {
                        endMinute = state.timeRange().endInclusive.minute
                    }
                } else if (!value) {
                    endMinute = 0
                }

                return input in startMinute..endMinute
            }
            2 -> {
                state.updateTime(state.currentTime().withMinute(input))
                return Unit
            }
            3 -> {
                val hour = if (input != 0) {
                    if (input != 12) {
                        input
                    } else {
                        0
                    }
                } else
                    12
                // The new hour is clamped into timeRange, except that hour 0 is kept when
                // allowsMidnight accepts the range.
                var newTime = state.currentTime().withHour(hour)
                if (newTime.hour != 0 || !TimeAndGeoUtils.allowsMidnight(state.timeRange())) {
                    newTime = newTime.coerceIn(state.timeRange())
                }
                state.updateTime(newTime)
                return Unit
            }
            4 -> {
                val hourRange = state.hourRange()
                val startHour = hourRange.first
                val lastHour = hourRange.last

                val time = TimeAndGeoUtils.isAm(state.currentTime())
                val hour = input

                // Example: in PM, input 3 is checked as 15 and input 12 as 12; in AM both are
                // checked as given.
                return if (startHour <= (if (!time && hour != 12) hour + 12 else hour) && (if (!time && hour != 12) hour + 12 else hour) <= lastHour) {
                    true
                } else {
                    val newTime =
                        if (!TimeAndGeoUtils.isAm(state.currentTime()) && hour != 12) hour + 12 else hour

                    // Only input 0 while the time is AM yields hour 0, so this branch enables just
                    // that case when midnight is allowed.
                    newTime == 0 && (TimeAndGeoUtils.isAm(state.currentTime()) && TimeAndGeoUtils.allowsMidnight(
                        state.timeRange()
                    ))
                }
            }
            else -> {
                // Input 12 becomes 0 in AM and 12 in PM, and other inputs gain 12 in PM, so input
                // 7 sets 19 in the afternoon.
                val hour = if (input != 12) {
                    if (!TimeAndGeoUtils.isAm(state.currentTime())) {
                        input + 12
                    } else {
                        input
                    }
                } else {
                    if (TimeAndGeoUtils.isAm(state.currentTime())) {
                        0
                    } else {
                        12
                    }
                }
                // Uses the same midnight exception to clamping as mode 3.
                var newTime = state.currentTime().withHour(hour)
                if (newTime.hour != 0 || !TimeAndGeoUtils.allowsMidnight(state.timeRange())) {
                    newTime = newTime.coerceIn(state.timeRange())
                }
                state.updateTime(newTime)
                return Unit
            }
        }
    }
}
