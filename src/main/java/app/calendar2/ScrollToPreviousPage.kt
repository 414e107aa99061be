package app.calendar2

import androidx.compose.foundation.pager.PagerState

/**
 * Scrolls the given [PagerState] to the previous page if one exists.
 */
internal suspend fun PagerState.scrollToPreviousPage() {
    // Page 0 has no predecessor, so the call does nothing there.
    if (currentPage - 1 >= 0) {
        animateScrollToPage(currentPage - 1)
    }
}
