package shapes

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp
import shape.DpValue

/** Shapes with corner radii in dp, for the project's Java code, which can't pass Dp values. */
object DpHelpers {
    @JvmStatic
    fun roundedCorners(topStart: Float, topEnd: Float, bottomEnd: Float, bottomStart: Float): RoundedCornerShape =
        RoundedCornerShape(topStart.dp, topEnd.dp, bottomEnd.dp, bottomStart.dp)

    /** The same radius in dp at all four corners. */
    @JvmStatic
    fun rounded(radius: Float): DpValue = DpValue(radius)
}
