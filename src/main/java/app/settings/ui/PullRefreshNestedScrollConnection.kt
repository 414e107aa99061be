package app.settings.ui

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.unit.Velocity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import refresh.PullRefreshState
import kotlin.math.abs

/**
 * Turns the scroll that the content leaves over at its top into a pull of the refresh
 * indicator, and starts the refresh when the pull is released past [refreshTrigger] pixels.
 */
class PullRefreshNestedScrollConnection(
    private val state: PullRefreshState,
    private val coroutineScope: CoroutineScope,
    private val onRefresh: () -> Unit,
) : NestedScrollConnection {
    var enabled: Boolean = false
    var refreshTrigger: Float = 0f

    override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset = when {
        !enabled || state.isRefreshing -> Offset.Zero
        // Scrolling back up first gives back the pulled distance.
        source == NestedScrollSource.UserInput && available.y < 0 -> pull(available.y)
        else -> Offset.Zero
    }

    override fun onPostScroll(consumed: Offset, available: Offset, source: NestedScrollSource): Offset = when {
        !enabled || state.isRefreshing -> Offset.Zero
        // What the content could not scroll down pulls the indicator.
        source == NestedScrollSource.UserInput && available.y > 0 -> pull(available.y)
        else -> Offset.Zero
    }

    override suspend fun onPreFling(available: Velocity): Velocity {
        if (!state.isRefreshing && state.indicatorOffset >= refreshTrigger) {
            onRefresh()
        }
        state.isSwipeInProgress = false
        // The fling is left to the content.
        return Velocity.Zero
    }

    private fun pull(dy: Float): Offset {
        state.isSwipeInProgress = dy > 0 || state.indicatorOffset > 0.5f
        // The indicator moves half as far as the finger, and never above its start.
        val target = (state.indicatorOffset + dy * DRAG_RATIO).coerceAtLeast(0f)
        val moved = target - state.indicatorOffset
        if (abs(moved) < 0.5f) return Offset.Zero
        coroutineScope.launch { state.dispatchScrollDelta(moved) }
        return Offset(0f, moved / DRAG_RATIO)
    }

    private companion object {
        const val DRAG_RATIO = 0.5f
    }
}
