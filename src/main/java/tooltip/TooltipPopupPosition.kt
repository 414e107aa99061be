/*
 * Holds a popup anchor as a packed Long offset plus an Alignment, with equals, hashCode and
 * toString all based on those two values.
 */
package tooltip

import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.IntOffset

class TooltipPopupPosition(
    public val offset: Long = 0L,
    public val alignment: Alignment = Alignment.TopCenter
) {
    /**
     * Two positions are equal when their packed offsets match and their alignments are equal.
     */
    override fun equals(other: Any?): Boolean {
        if ((this === other)) {
            return true
        }
        if ((other !is TooltipPopupPosition)) {
            return false
        }
        val position: TooltipPopupPosition = other
        val otherOffset: Long = position.offset
        if (this.offset != otherOffset) {
            return false
        }
        if ((this.alignment != position.alignment)) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // Hashes the offset times 31 plus the alignment hash, so positions that equals treats as
        // equal share a hash.
        val i: Int = (this.offset.hashCode() * 31)
        return (i + this.alignment.hashCode())
    }

    override fun toString(): String {
        // The high 32 bits are x and the low 32 bits are y. For example, offset (10 shl 32) or 20
        // prints as an IntOffset with x 10 and y 20.
        return (("TooltipPopupPosition(offset=" + IntOffset((this.offset shr 32).toInt(), this.offset.toInt())) + ", alignment=" + this.alignment + ")")
    }
}
