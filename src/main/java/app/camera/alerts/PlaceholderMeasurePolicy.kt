package app.camera.alerts

import g1.W_2
import g1.Y_2
import g1.Z_2
import i1.U_2

/**
 * Layout modifier that lays its content out at the content's own measured size
 * and reports `0` for the intrinsic sizes it overrides.
 */
class PlaceholderMeasurePolicy : g1.I_2 {
    override fun e(
        measureScope: Z_2,
        measurable: W_2,
        constraints: Long,
    ): Y_2 {
        val placeable = measurable.E(constraints)
        // The reported size is exactly the child's measured width and height, so constraints only
        // bound the child and add no space around it.
        return Z_2.Q(measureScope, placeable.d, placeable.e, N.m_2(placeable, 12))
    }

    /**
     * Both intrinsic overrides answer 0 for any height, so parents asking for intrinsics see this
     * node as empty.
     */
    override fun b(
        scope: U_2,
        measurable: W_2,
        height: Int,
    ): Int = 0

    override fun j(
        scope: U_2,
        measurable: W_2,
        height: Int,
    ): Int = 0
}
