@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.compose.layout

import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Size calls of the project's Java code: thin calls into androidx.compose.foundation.layout, whose
 * Dp parameters Java can't pass. Sizes are in dp.
 */
object SizeModifiers {

    @JvmStatic
    fun fillMaxWidth(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxWidth(fraction)

    @JvmStatic
    fun fillWidth(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxWidth(fraction)

    @JvmStatic
    fun fillMaxHeight(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxHeight(fraction)

    @JvmStatic
    fun height(modifier: Modifier, height: Float): Modifier = modifier.height(height.dp)

    @JvmStatic
    fun width(modifier: Modifier, width: Float): Modifier = modifier.width(width.dp)

    @JvmStatic
    fun size(modifier: Modifier, size: Float): Modifier = modifier.size(size.dp)

    /** The height (a button's). */
    @JvmStatic
    fun withSize(modifier: Modifier, height: Float): Modifier = modifier.height(height.dp)

    /** Weight in a column (or row): the share of the space left after the unweighted children. */
    @JvmStatic
    fun weight(modifier: Modifier, weight: Float): Modifier = with(ColumnScopeInstance) { modifier.weight(weight) }

    /** Padding start/top/end, bottom left at 0 (the mask's bit 8). */
    @JvmStatic
    fun padding(modifier: Modifier, start: Float, top: Float, end: Float, mask: Int): Modifier =
        PaddingModifiers.padding(modifier, start, top, end, 0f, mask or 8)

    /** wrapContentHeight: mask bit 1 keeps the default alignment (centre), bit 2 unbounded = false. */
    @JvmStatic
    fun wrapContent(modifier: Modifier, align: Alignment.Vertical, unbounded: Boolean, mask: Int): Modifier =
        modifier.wrapContentHeight(
            if (mask and 1 != 0) Alignment.CenterVertically else align,
            if (mask and 2 != 0) false else unbounded,
        )
}
