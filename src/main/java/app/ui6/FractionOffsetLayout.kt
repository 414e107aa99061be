/*
 * Layout callback that takes the full max width and places the child so that its center sits at
 * the given fraction of that width.
 */
package app.ui6

import density.ConstraintsHolder
import layout.LayoutResultScope
import layout.Measurable
import kotlin.math.roundToInt

class FractionOffsetLayout(
    private val fraction: Float
) : Function3<LayoutResultScope, Measurable, ConstraintsHolder, Any> {
    /**
     * Height follows the child, which is measured with the incoming constraints as they are.
     */
    override fun invoke(p1: LayoutResultScope, p2: Measurable, p3: ConstraintsHolder): Any {
        val placeable = p2.measure(p3.value)
        // Example: maxWidth 400, fraction 0.25 and child width 60 give 100 - 30 = 70, which mode 1
        // uses as the left edge.
        val xPos = (ConstraintsHolder.maxWidth(p3.value) * fraction).roundToInt() - (placeable.width / 2)

        return p1.layout(
            width = ConstraintsHolder.maxWidth(p3.value),
            height = placeable.height,
            placement = OffsetPlacement(xPos, 1, placeable)
        )
    }
}
