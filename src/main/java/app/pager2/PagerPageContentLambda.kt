/*
 * Supplies each pager page's content: it looks up the card registered for the page index and draws
 * it, flagged as focused only while that index is the current page.
 */
package app.pager2

import androidx.compose.runtime.Composable
import app.camera.ui.drawItemCard
import app.gallery.PagerScope
import app.gallery.PagerState
import pages.PageRegistry

internal class PagerPageContentLambda(
    private val mode: Int,
    private val pagerState: PagerState,
) : @Composable PagerScope.(Int) -> Unit {
    @Composable
    override operator fun invoke(scope: PagerScope, index: Int) {
        val card = PageRegistry.pages[index]
        val isFocused = pagerState.currentPage == index
        drawItemCard(index, card, mode, isFocused)
    }
}
