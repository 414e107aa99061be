package app.calendar2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import app.ui.actions.ActionThunk
import app.ui.actions.DateRangeState
import app.ui.DatePickerDialogs
import app.ui.DayPickerGrid
import app.ui.DaysOfWeekHeader
import java.time.LocalDate
import java.util.Locale

/**
 * Creates the content lambda for a month page or a single day item.
 *
 * When [state] and [pagerState] are non-null, the lambda renders an entire month page
 * (header + day grid). Otherwise it renders a single day cell of a date range.
 *
 * @param state          Date picker state used to derive the month for each page index.
 * @param pagerState     Pager state passed to the month header.
 * @param displayedMonth Month whose days are rendered (day-only mode).
 * @param rangeStart     First date of the highlighted range (day-only mode).
 * @param rangeEnd       Last date of the highlighted range (day-only mode).
 * @param isDateValid    Predicate passed to the day grid (month-page mode).
 * @param rangeState     Range state passed to the day cell and its click action (day-only mode).
 * @param locale         Locale used by the month page.
 */
private fun createDayContent(
    state: DatePickerState?,
    pagerState: PagerState?,
    displayedMonth: LocalDate?,
    rangeStart: LocalDate?,
    rangeEnd: LocalDate?,
    isDateValid: ((LocalDate) -> Boolean)?,
    rangeState: DateRangeState?,
    locale: Locale?
): @Composable (Int) -> Unit {
    if (state != null && pagerState != null) {
        return { page ->
            val monthDate = remember {
                // Each page index maps to a year and a month. With yearRange.first 2000, page 14
                // is March 2001, because 14 / 12 = 1 and 14 % 12 + 1 = 3.
                LocalDate.of(
                    state.yearRange.first + page / 12,
                    page % 12 + 1,
                    1
                )
            }
            Column {
                // In month-page mode, locale and isDateValid must be non-null; requireNotNull
                // throws IllegalArgumentException otherwise.
                DaysOfWeekHeader(monthDate, state, pagerState, requireNotNull(locale))
                Box(contentAlignment = Alignment.TopStart) {
                    DayPickerGrid(monthDate, state, requireNotNull(locale), requireNotNull(isDateValid))
                }
            }
        }
    }
    // Day-only mode: index 0 is day 1. displayedMonth, rangeStart, rangeEnd and rangeState must
    // all be non-null.
    return { dayIndex ->
        val day = dayIndex + 1
        // withDayOfMonth throws DateTimeException when the day is past the month's end, for
        // example index 30 (day 31) in April.
        val date = requireNotNull(displayedMonth).withDayOfMonth(day)
        // Both range ends are inclusive.
        val isHighlighted = date >= requireNotNull(rangeStart) &&
            date <= requireNotNull(rangeEnd)
        // Keyed on date so the click action is rebuilt only when this cell's date changes.
        val onDayClick = remember(date) {
            ActionThunk(requireNotNull(rangeState), date)
        }
        DatePickerDialogs.drawDayCell(
            day = day,
            date = date,
            selectedDate = requireNotNull(rangeState),
            isHighlighted = isHighlighted,
            onClick = onDayClick
        )
    }
}
