/*
 * Moves a Compose pager forward one page, jumping without animation, when run as a suspend action.
 */
package app.pager2

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope

internal class ScrollToNextPage(
    private val state: PagerState,
    private val pageCount: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        // For example, with pageCount 5 on page 4, 5 clamps to 4 and the pager stays put.
        // pageCount must be at least 1.
        val nextPage = (state.currentPage + 1).coerceIn(0, pageCount - 1)
        state.scrollToPage(nextPage)
    }
}
