package app.ui4

import S.b_2
import S.g

/**
 * Suspends until the call on listState returns; the tab index is passed unchanged.
 */
suspend fun ScrollToItemEffect(listState: b_2, currentTabIndex: Int) {
    listState.g(currentTabIndex)
}
