/*
 * Jumps the list to the item at the current tab index without animating.
 */
package app.ui4

import androidx.compose.foundation.lazy.LazyListState

suspend fun ScrollToItemEffect(listState: LazyListState, currentTabIndex: Int) {
    listState.scrollToItem(currentTabIndex)
}
