/*
 * A per-frame callback for an animation that scrolls a list toward the item at index distance.
 * While isItemVisible is false, it clamps the animated value to punch and scrolls by the part not
 * yet consumed. It cancels when the list takes less than asked or the value passes reset, and with
 * limit at least 2 it can jump nearer the target with snapTo. Once the target is reached it snaps
 * exactly to distance and scrollOffset, but if the item becomes visible first it throws
 * ItemVisibleException with the item's offset. consumed and keepGoing are Ref holders written
 * here, so the caller sees the progress.
 */
package R

import app.sync.ChunkCollector
import kotlin.jvm.internal.Ref
import motion.AnimatedValue
import motion.AnimationStep

class SwipeStepFunction(
    @JvmField val state: ChunkCollector,
    @JvmField val distance: Int,
    @JvmField val punch: Float,
    @JvmField val consumed: Ref.FloatRef,
    @JvmField val keepGoing: Ref.BooleanRef,
    @JvmField val forward: Boolean,
    @JvmField val reset: Float,
    @JvmField val limit: Ref.IntRef,
    @JvmField val x: Int,
    @JvmField val scrollOffset: Int,
    @JvmField val color: Ref.ObjectRef<*>
) : (AnimationStep) -> Unit {

    override fun invoke(scope: AnimationStep) {
        if (!isItemVisible(state, distance)) {
            // With punch 300, a value of 350 is treated as 300 and 120 stays 120. With punch -300
            // the clamp works the other way.
            val current = if (punch > 0.0f) {
                (scope.valueState.value as Number).toFloat().coerceAtMost(punch)
            } else {
                (scope.valueState.value as Number).toFloat().coerceAtLeast(punch)
            }
            // consumed holds the total already scrolled, so delta is only this frame's increment:
            // values of 120 and then 200 give deltas of 120 and 80.
            val delta = current - consumed.element
            val used = state.scrollBy(delta)
            if (!isItemVisible(state, distance) && !hasReachedTarget(forward, state, distance, scrollOffset)) {
                // The list could not consume the whole step, so stop here.
                if (delta != used) {
                    scope.cancelAnimation()
                    keepGoing.element = false
                    return
                }
                // consumed grows only after the list took the whole delta.
                consumed.element += delta
                if (forward) {
                    if ((scope.valueState.value as Number).toFloat() > reset) {
                        scope.cancelAnimation()
                    }
                } else if ((scope.valueState.value as Number).toFloat() < -reset) {
                    scope.cancelAnimation()
                }
                if (forward) {
                    // Example: with distance 50, x 10 and firstIndex 30, 50 - 30 = 20 is more than
                    // 10, so the list snaps to index 40 and only the last 10 items are animated.
                    // Going backward mirrors this with lastIndex and distance + x.
                    if (limit.element >= 2 && distance - state.firstIndex() > x) {
                        state.snapTo(distance - x, 0)
                    }
                } else if (limit.element >= 2 && state.lastIndex() - distance > x) {
                    state.snapTo(x + distance, 0)
                }
            }
        }

        // This is checked on every call, even when the scrolling block above was skipped because
        // the item was already visible.
        if (hasReachedTarget(forward, state, distance, scrollOffset)) {
            state.snapTo(distance, scrollOffset)
            keepGoing.element = false
            scope.cancelAnimation()
        } else if (isItemVisible(state, distance)) {
            val offset = state.offsetOf(distance, 0)
            throw ItemVisibleException(offset, color.element as AnimatedValue)
        }
    }
}
