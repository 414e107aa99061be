package app.camera.alerts

import androidx.compose.ui.layout.IntrinsicMeasurable
import androidx.compose.ui.layout.IntrinsicMeasureScope
import androidx.compose.ui.layout.LayoutModifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints

/**
 * Layout modifier that lays its content out at the content's own measured size
 * and reports `0` for the intrinsic sizes it overrides.
 */
class PlaceholderMeasurePolicy : LayoutModifier {
    override fun MeasureScope.measure(
        measurable: Measurable,
        constraints: Constraints,
    ): MeasureResult {
        val placeable = measurable.measure(constraints)
        // The reported size is exactly the child's measured width and height, so constraints only
        // bound the child and add no space around it.
        return layout(placeable.width, placeable.height) { placeable.place(0, 0) }
    }

    /**
     * Both intrinsic overrides answer 0 for any height, so parents asking for intrinsics see this
     * node as empty.
     */
    override fun IntrinsicMeasureScope.minIntrinsicWidth(
        measurable: IntrinsicMeasurable,
        height: Int,
    ): Int = 0

    override fun IntrinsicMeasureScope.maxIntrinsicWidth(
        measurable: IntrinsicMeasurable,
        height: Int,
    ): Int = 0
}
