/*
 * Slot sizing that reports each of the four intrinsic measures as the first slot's value minus the
 * second's, clamped so it never goes below zero.
 */
package app.compose.layout

import density.ChunkSettings
import density.LayoutDirection
import measure.LayoutResultScope

data class IntrinsicDifference(
    val first: ScaffoldSlots,
    val second: ScaffoldSlots,
) : ScaffoldSlots {
    /**
     * Example: first 120 and second 150 give -30, which coerceAtLeast turns into 0; first 150 and
     * second 120 give 30.
     */
    override fun minIntrinsicWidth(scope: LayoutResultScope) = (first.minIntrinsicWidth(scope) - second.minIntrinsicWidth(scope)).coerceAtLeast(0)

    override fun minIntrinsicHeight(
        chunk: ChunkSettings,
        layoutDirection: LayoutDirection,
    ) = (first.minIntrinsicHeight(chunk, layoutDirection) - second.minIntrinsicHeight(chunk, layoutDirection)).coerceAtLeast(0)

    override fun maxIntrinsicWidth(scope: LayoutResultScope) = (first.maxIntrinsicWidth(scope) - second.maxIntrinsicWidth(scope)).coerceAtLeast(0)

    override fun maxIntrinsicHeight(
        chunk: ChunkSettings,
        layoutDirection: LayoutDirection,
    ) = (first.maxIntrinsicHeight(chunk, layoutDirection) - second.maxIntrinsicHeight(chunk, layoutDirection)).coerceAtLeast(0)

    /**
     * Renders as (first - second), using each slot's own string form.
     */
    override fun toString(): String {
        return "($first - $second)"
    }
}
