package app.ui4

import androidx.compose.foundation.lazy.LazyListState as b_2

/**
 * Suspends until the call on listState returns; the tab index is passed unchanged.
 */
suspend fun ScrollToItemEffect(listState: b_2, currentTabIndex: Int) {
    listState.scrollToItem(currentTabIndex)
}
