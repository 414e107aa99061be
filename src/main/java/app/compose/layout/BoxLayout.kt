/*
 * Gives the project's Java code four names for the same foundation Box measure policy, plus an
 * empty Box. The suppression lets the file call maybeCachedBoxMeasurePolicy, which is otherwise
 * not visible from this module.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.compose.layout

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy

/** Box measure policies for the project's inlined Box layouts, and an empty Box (foundation's own). */
object BoxLayout {
    /**
     * With propagateMinConstraints true, the Box passes its minimum constraints on to its
     * children. With false, they measure from a minimum of zero.
     */
    @JvmStatic
    fun boxMeasurePolicy(alignment: Alignment, propagateMinConstraints: Boolean): MeasurePolicy =
        maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints)

    /**
     * Same call and result as boxMeasurePolicy; the names differ only for their callers.
     */
    @JvmStatic
    fun boxPolicy(alignment: Alignment, propagateMinConstraints: Boolean): MeasurePolicy =
        maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints)

    @JvmStatic
    fun measurePolicy(alignment: Alignment, propagateMinConstraints: Boolean): MeasurePolicy =
        maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints)

    /**
     * Same call again, under the fourth name that callers use.
     */
    @JvmStatic
    fun measureRule(alignment: Alignment, propagateMinConstraints: Boolean): MeasurePolicy =
        maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints)

    /** An empty Box with [modifier]. */
    @JvmStatic
    @Composable
    fun render(modifier: Modifier) = Box(modifier)
}
