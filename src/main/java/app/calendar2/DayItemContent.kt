package app.calendar2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.ui.DayCell
import java.time.LocalDate

/**
 * Creates the content lambda for each day-of-month item.
 */
private fun createDayContent(
    days: List<Int>,
    currentMonthYear: LocalDate,
    state: DatePickerState,
    isDaySelectable: (LocalDate) -> Boolean,
    increaseSelection: Boolean
): @Composable (Int) -> Unit = { index: Int ->
    val day = days[index]
    val isSelectedDay = remember(state.selectedDateValue, currentMonthYear, day) {
        // Compares the full date. When increaseSelection is false, no cell is marked as
        // selected.
        increaseSelection && currentMonthYear.withDayOfMonth(day) == state.selectedDateValue
    }
    val fullDate = currentMonthYear.withDayOfMonth(day)
    val isSelectable = isDaySelectable(fullDate)
    val onClick = remember(state, fullDate) { createDateSelectionSetter(state, fullDate) }
    DayCell(
        day = day,
        isSelected = isSelectedDay,
        isEnabled = isSelectable,
        onClick = onClick
    )
}
