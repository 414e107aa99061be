/*
 * Jumps a Compose pager to the following page without animation, clamping at the last page.
 */
package app.pager2

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope

internal class ScrollToNextPageSecond(
    private val state: PagerState,
    private val pageCount: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        // coerceIn throws if pageCount is 0, since the range 0..-1 is empty.
        val nextPage = (state.currentPage + 1).coerceIn(0, pageCount - 1)
        state.scrollToPage(nextPage)
    }
}
