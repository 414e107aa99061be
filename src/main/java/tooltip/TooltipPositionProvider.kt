package tooltip

import G1.j_2
import G1.k_2
import G1.m_2
import I0.i_2
import K1.J_2

/**
 * The popup offset packs y in the high 32 bits and x in the low 32 bits.
 */
class TooltipPositionProvider(
    alignment: i_2,
    e: Float,
    private val offset: Long
) : J_2 {
    public val alignment: i_2 = alignment
    public val gap: Float = e

    public override fun l(
        anchorBounds: k_2,
        windowSize: Long,
        layoutDirection: m_2,
        popupContentSize: Long
    ): Long {
        val zero: Long = 0L
        val zeroHigh: Long = zero shl 32
        val aligned: Long = this.alignment.a(
            0L,
            ((popupContentSize shr 32).toInt().toLong() shl 32) or ((popupContentSize and 0xffffffffL).toInt().toLong() and 0xffffffffL),
            layoutDirection
        )
        // The fraction is dropped, so a gap of 3.7 gives 3.
        val i1: Int = this.gap.toInt()
        // The gap goes into the high 32 bits and anchorBounds.b into the low 32 bits. The aligned
        // value contributes only its low 32 bits. The popup offset is added to the result.
        return j_2.c(j_2.c(
            j_2.d(zeroHigh or (zero and 0xffffffffL), (anchorBounds.b.toLong() and 0xffffffffL) or (i1.toLong() shl 32)),
            ((aligned and 0xffffffffL).toInt().toLong() and 0xffffffffL) or zeroHigh
        ), offset)
    }
}
