package app.evvaria

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.DatePickerDialogs
import app.ui.actions.ActionThunk
import app.ui.actions.DateRangeState
import java.time.LocalDate

/**
 * The cells of [CalendarContent]'s month grid: [startOffset] blank cells, then one cell a day of
 * [displayedMonth], as calendar2's day content draws it. A day inside [startDate]..[endDate] (both
 * ends inclusive; a missing end leaves that side open) is highlighted and can be tapped; a tap
 * updates [dateRange] (ActionThunk kind 1).
 */
fun LazyGridScope.calendarDays(
    startOffset: Int,
    daysInMonth: Int,
    displayedMonth: LocalDate,
    startDate: LocalDate?,
    endDate: LocalDate?,
    dateRange: DateRangeState,
) {
    items(startOffset) { Spacer(Modifier.size(32.dp)) }
    items(daysInMonth) { dayIndex ->
        val day = dayIndex + 1
        val date = displayedMonth.withDayOfMonth(day)
        val isHighlighted = (startDate == null || date >= startDate) && (endDate == null || date <= endDate)
        // Keyed on date so the click action is rebuilt only when this cell's date changes.
        val onDayClick = remember(date) { ActionThunk(dateRange, date) }
        DatePickerDialogs.drawDayCell(day, date, dateRange, isHighlighted) { onDayClick() }
    }
}
