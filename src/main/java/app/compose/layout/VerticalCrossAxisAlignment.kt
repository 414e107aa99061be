/*
 * Cross-axis alignment that delegates to an AlignmentDefaults with space and size in swapped
 * order, ignoring the layout direction.
 */
package app.compose.layout

import modifier.AlignmentDefaults
import density.LayoutDirection

data class VerticalCrossAxisAlignment(
    val vertical: AlignmentDefaults,
) : RowColumnParentDataCrossAxis() {
    override fun align(
        size: Int,
        space: Int,
        layoutDirection: LayoutDirection,
    ) = vertical.align(space, size)

    override fun toString() = "VerticalCrossAxisAlignment(vertical=$vertical)"
}
