/*
 * A two-argument function with two shared instances. Selector 0 is an empty composable body that
 * only decides whether to skip its group. Any other selector tests whether an offset falls outside
 * integer bounds.
 */
package compose

import androidx.compose.runtime.Composer
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.IntRect

@OptIn(androidx.compose.runtime.InternalComposeApi::class)
class ComposeDispatchLambda(private val selector: Int): Function2<Any?, Any?, Any?> {

    override operator fun invoke(p1:Any?, p2:Any?): Any? {
        when (selector) {
            0 -> {
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                // (changed and 3) == 2 means no inputs changed, so the composer may skip. For
                // example changed 2 can skip, while changed 1 executes.
                if (!composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                val offset = p1 as Offset?
                val bounds = p2 as IntRect
                // True when the offset lies outside the bounds
                var outside = false
                // A null offset counts as inside. The edges are inclusive, so x equal to
                // bounds.right is not outside.
                if (offset != null) {
                    if (offset.x < bounds.left || offset.x > bounds.right
                            || offset.y < bounds.top || offset.y > bounds.bottom) {
                        outside = true
                    }
                }
                return outside
            }
        }
    }

    companion object {
        val COMPOSE_INSTANCE = ComposeDispatchLambda(0)
        val OUTSIDE_BOUNDS_INSTANCE = ComposeDispatchLambda(1)
    }
}
