/*
 * Moves a Compose pager back one page without animation when run as a suspend action.
 */
package app.pager2

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope

internal class ScrollToPreviousPage(
    private val state: PagerState,
    private val pageCount: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        // On page 0, -1 clamps to 0, so the pager stays put. pageCount must be at least 1 or
        // coerceIn throws.
        val previousPage = (state.currentPage - 1).coerceIn(0, pageCount - 1)
        state.scrollToPage(previousPage)
    }
}
