/*
 * Scrolls the dropdown state to a stored int position multiplied by `scaleFactor`, but only while
 * `isVisible` holds true.
 */
package app.ui6

import app.bridge.DropdownMenuState
import app.compose.layout.MutableIntState
import app.compose.layout.MutableState
import app.coroutines.CoroutineScope

public suspend fun CoroutineScope.ScrollToTopEffect(
    isVisible: MutableState<Boolean>,
    onScaledScroll: MutableIntState,
    scrollState: DropdownMenuState,
    scaleFactor: Int
) {
    if (isVisible.getValue()) {
        val value = onScaledScroll.getIntValue()
        // A stored value of 4 with `scaleFactor` 10 scrolls to 40. A false `isVisible` leaves the
        // position unchanged.
        DropdownMenuState.scrollTo(scrollState, value * scaleFactor)
    }
}
