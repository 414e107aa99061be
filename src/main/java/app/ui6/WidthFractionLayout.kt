/*
 * Layout callback that takes the full max width and centers the child at a point set by
 * designWidth as a share of 540, measured after a margin of 8.
 */
package app.ui6

import density.ConstraintsHolder
import layout.LayoutResultScope
import layout.Measurable
import kotlin.math.roundToInt

// Supporting layout helpers
class WidthFractionLayout(private val designWidth: Int) : Function3<LayoutResultScope, Measurable, ConstraintsHolder, Any> {
    override fun invoke(p1: LayoutResultScope, p2: Measurable, p3: ConstraintsHolder): Any {
        val placeable = p2.measure(ConstraintsHolder.copy(p3.value, 0, 0, 0, 0, 10))
        val margin = p1.toPx(8)
        val availableWidth = ConstraintsHolder.maxWidth(p3.value) - (margin * 2)
        // Example: maxWidth 1000 with toPx(8) = 16 leaves 968; designWidth 270 gives a ratio of
        // 0.5 and a contentWidth of 484.
        val widthRatio = designWidth.toFloat() / 540f
        val contentWidth = (availableWidth * widthRatio).roundToInt()

        // Mode 0 centers the child on margin + contentWidth, which is 16 + 484 = 500 in the
        // example.
        return p1.layout(
            width = ConstraintsHolder.maxWidth(p3.value),
            height = placeable.height,
            placement = OffsetPlacement(margin + contentWidth, 0, placeable)
        )
    }
}
