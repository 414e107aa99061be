package app.calendar

import app.sync.Size2

/**
 * Scrolls the list to the given index with no extra offset.
 */
suspend fun scrollToIndexEffect(listState: Size2, targetIndex: Int) {
    // This suspends, so it must run in a coroutine. targetIndex is not clamped here.
    listState.scrollToItem(targetIndex, 0)
}
