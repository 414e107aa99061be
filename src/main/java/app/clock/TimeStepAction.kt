/*
 * Performs one step of a time picker on the shared CalendarMonth, chosen by kind. The steps are
 * switching the shown screen between Hour and Minute, or moving selectedTime into the morning or
 * afternoon half.
 */
package app.clock

import app.ui.TimeAndGeoUtils
import java.time.LocalTime

class TimeStepAction(
    val state: CalendarMonth,
    val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> state.currentScreen = AccountUpdateContinuation.Hour
            1 -> state.currentScreen = AccountUpdateContinuation.Minute
            2 -> {
                // switch to the morning half, keeping the hour when it is allowed
                val hours = state.hourRange
                var time = state.selectedTime
                var base = time
                if (!TimeAndGeoUtils.isMorning(time)) base = time.minusHours(12)
                // E.g. 15:30 with isMorning false becomes 03:30, which is kept if hour 3 lies in
                // hourRange; otherwise the time resets to midnight.
                val newTime = if (base.hour in hours.first..hours.last) {
                    var t = state.selectedTime
                    if (!TimeAndGeoUtils.isMorning(t)) t = t.minusHours(12)
                    t
                } else LocalTime.MIDNIGHT
                state.selectedTime = newTime
            }
            3 -> {
                // switch to the afternoon half, kept within the allowed range
                var time = state.selectedTime
                var base = time
                if (TimeAndGeoUtils.isMorning(time)) base = time.plusHours(12)
                // Morning times gain 12 hours and the result is clamped to timeRange, e.g. 09:15
                // becomes 21:15 unless timeRange ends earlier.
                state.selectedTime = base.coerceIn(state.timeRange)
            }
            // Kind 4 and every other unlisted kind switch to Minute only while isShown is false.
            4 -> if (!state.isShown.value) state.currentScreen = AccountUpdateContinuation.Minute
            else -> if (!state.isShown.value) state.currentScreen = AccountUpdateContinuation.Minute
        }
    }
}
