/*
 * A key identified by its owner and index: two keys are equal when both match.
 */
package slottable

import android.support.v4.media.session.b_2

internal class SlotKey(
    private val owner: b_2,
    private val index: Int
) : b_2() {
    override fun equals(other: Any?): Boolean =
        other is SlotKey && (other.owner == owner && other.index == index)

    override fun hashCode(): Int = 31 * index + owner.hashCode()
}
