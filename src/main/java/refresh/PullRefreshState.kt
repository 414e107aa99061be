package refresh

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.MutatorMutex
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

/**
 * State of a pull-to-refresh box: whether a refresh is running and how far the indicator has
 * been pulled down, in pixels.
 */
@Stable
class PullRefreshState(isRefreshing: Boolean) {
    private val offset = Animatable(0f)
    private val mutex = MutatorMutex()

    /** Set by the caller from its own refreshing flag on every composition. */
    val refreshingState: MutableState<Boolean> = mutableStateOf(isRefreshing)

    var isRefreshing: Boolean
        get() = refreshingState.value
        set(value) {
            refreshingState.value = value
        }

    /** True while the user is dragging the content down. */
    var isSwipeInProgress: Boolean by mutableStateOf(false)

    val indicatorOffset: Float
        get() = offset.value

    /** Animates the indicator to [target]; a drag in progress is cancelled. */
    suspend fun animateOffsetTo(target: Float) {
        mutex.mutate { offset.animateTo(target) }
    }

    /** Moves the indicator by [delta] at once, as the drag goes. */
    suspend fun dispatchScrollDelta(delta: Float) {
        mutex.mutate(MutatePriority.UserInput) { offset.snapTo(offset.value + delta) }
    }
}
