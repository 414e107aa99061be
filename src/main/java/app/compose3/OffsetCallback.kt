package app.compose3

import density.DensityLike
import density.PackedIntOffset
import layout.Coordinates
import kotlin.Unit
import kotlin.math.roundToInt
import runtime.AnimatedFloat

/** Kind 0 stores the vertical root position of a layout; other kinds build a vertical offset from it. */
class OffsetCallback(val heightState: AnimatedFloat, val kind: Int) :
    kotlin.jvm.functions.Function1<Any, Any> {
    /**
     * Kind 0 writes the y value that the other kinds read. For example, a stored y of 12.6 gives
     * an offset of (0, 13).
     */
    override fun invoke(p1: Any): Any {
        when (kind) {
            0 -> {
                val coordinates = p1 as Coordinates
                // the lower 32 bits of the packed position hold y
                val y = Float.fromBits((coordinates.localToRoot(0L) and 0xffffffffL).toInt())
                heightState.setFloatValue(y)
                return Unit
            }

            else -> {
                p1 as DensityLike
                // x = 0 in the upper 32 bits, rounded y in the lower 32 bits
                val packed = (heightState.getFloatValue().roundToInt().toLong() and 0xffffffffL) or (0L shl 32)
                return PackedIntOffset(packed)
            }
        }
    }
}
