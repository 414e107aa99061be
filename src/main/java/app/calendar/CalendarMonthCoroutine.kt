/*
 * Points the shared calendar at day 1 of the given month and year, then publishes that same
 * instance as the selected date.
 */
package app.calendar

import java.util.Calendar
import androidx.compose.runtime.MutableState

suspend fun CalendarMonthCoroutine(calendar: Calendar, year: Int, monthState: MonthData, selectedDate: MutableState<Calendar>) {
	// Calendar field constants: 1 is YEAR, 2 is MONTH (zero-based, taken from the month's index)
	// and 5 is DAY_OF_MONTH.
	calendar.set(1, year)
	calendar.set(2, monthState.index)
	calendar.set(5, 1)
	selectedDate.value = calendar
}
