package app.calendar2

import androidx.compose.foundation.pager.PagerState
import java.time.LocalDate
import java.util.Calendar

/**
 * Advances the given [PagerState] by one page when [currentMonthYear] is not the
 * current month and a next page is available.
 */
internal suspend fun PagerState.scrollToCurrentMonth(currentMonthYear: LocalDate) {
    // Calendar.MONTH is zero-based, so 1 is added before comparing with LocalDate's 1-based
    // monthValue.
    val isAtToday = currentMonthYear.monthValue == Calendar.getInstance().get(Calendar.MONTH) + 1 &&
            currentMonthYear.year == Calendar.getInstance().get(Calendar.YEAR)
    // Moves at most one page per call and never goes past the last page.
    if (!isAtToday && canScrollForward) {
        animateScrollToPage(currentPage + 1)
    }
}
