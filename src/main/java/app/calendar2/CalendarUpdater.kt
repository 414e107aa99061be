/*
 * Returns a callback that writes a picked LocalDate or LocalTime into the Calendar held by calRef.
 * It fills the other fields from timeProviderState and zeroes the minutes. Any other selection
 * type leaves calRef unchanged.
 */
package app.calendar2

import androidx.compose.runtime.MutableState
import java.time.LocalDate
import java.time.LocalTime
import java.util.Calendar
import kotlin.jvm.internal.Ref

/**
 * Callback that updates the calendar instance from date or time selection.
 */
internal fun updateCalendar(
    calRef: Ref.ObjectRef<Calendar>,
    timeProviderState: MutableState<java.util.Calendar>
) = { selection: Any ->
    if (selection is LocalDate) {
        // LocalDate months run 1 to 12 and Calendar months from 0, so monthValue 3 becomes 2.
        calRef.element.set(
            selection.year,
            selection.monthValue - 1,
            selection.dayOfMonth,
            timeProviderState.value.get(Calendar.HOUR_OF_DAY),
            0
        )
    } else if (selection is LocalTime) {
        // Only the picked hour is kept, and the year, month and day come from timeProviderState.
        calRef.element.set(
            timeProviderState.value.get(Calendar.YEAR),
            timeProviderState.value.get(Calendar.MONTH),
            timeProviderState.value.get(Calendar.DAY_OF_MONTH),
            selection.hour,
            0
        )
    }
}
