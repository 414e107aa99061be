package shape

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/** A shape with the same corner radius, in dp, at all four corners (shapes.DpHelpers.rounded). */
class DpValue(@JvmField val radius: Float) : Shape by RoundedCornerShape(radius.dp)
