/*
 * Cross-axis alignment that delegates to a VerticalAlignment, passing space before size (the
 * reverse of its own order) along with the layout direction.
 */
package app.compose.layout

import modifier.VerticalAlignment
import density.LayoutDirection

data class HorizontalCrossAxisAlignment(
    val horizontal: VerticalAlignment,
) : RowColumnParentDataCrossAxis() {
    override fun align(
        size: Int,
        space: Int,
        layoutDirection: LayoutDirection,
    ) = horizontal.align(space, size, layoutDirection)

    override fun toString() = "HorizontalCrossAxisAlignment(horizontal=$horizontal)"
}
