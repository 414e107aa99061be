/*
 * Helpers for a drag-driven state held in a B4.q. runUntilDragFinished ends quietly when an
 * AnchoredDragFinishedSignal is thrown and lets any other exception pass through. The other two
 * helpers hand the state's fields and methods to outside code.
 */
package app.camera.ui

import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.material.AnchoredDragFinishedSignal
import androidx.compose.ui.Modifier
import kotlinx.coroutines.coroutineScope

/**
 * coroutineScope waits for every child that block launches before it returns, so the catch also
 * covers a finish signal thrown by those children.
 */
internal suspend fun runUntilDragFinished(action: () -> Any?, block: suspend (Any?) -> Unit) {
    try {
        coroutineScope {
            block(action())
        }
    } catch (cancellation: AnchoredDragFinishedSignal) {
        // A finished drag ends the block without an error.
    }
}

internal fun verticalDraggable(
    modifier: Modifier,
    state: B4.q,
    enabled: Boolean
): Modifier {
    val orientation = Orientation.Vertical
    // Only a non-null state.l.value counts as having a target.
    val hasTarget = state.l.value != null
    return J.C0_2.a(modifier, state.f, orientation, enabled, null, hasTarget, j0.l_2(state, null), false)
}

internal suspend fun animateToTarget(
    state: B4.q,
    target: Any?,
    velocity: Float
) {
    state.d(target, MutatePriority.Default, j0.n_2(state, velocity, null))
}
