/*
 * Runs as a per-frame callback: from the start value e, with the converter and target taken from
 * f, it builds an l_2 whose two time arguments are both the frame time, passes it to k0.g with g,
 * h, i and j, and then stores it in the Ref d for the caller.
 */
package E

import kotlin.jvm.internal.Ref

class f0_2(
    @JvmField val d: Ref.ObjectRef<Any?>,
    @JvmField val e: Any?,
    @JvmField val f: i_2<Any?, s_2>,
    @JvmField val g: s_2,
    @JvmField val h: n_2<Any?, s_2>,
    @JvmField val i: Float,
    @JvmField val j: (l_2<Any?, s_2>) -> Unit
) : (Long) -> Unit {
    override fun invoke(frameTimeNanos: Long) {
        val typeConverter = f.e()
        val targetValue = f.g()
        val onCancel = g0_2(1, h)
        val layoutInvalidator = l_2(e, typeConverter, g, frameTimeNanos, targetValue, frameTimeNanos, onCancel)
        k0.g(layoutInvalidator, frameTimeNanos, i, f, h, j)
        d.element = layoutInvalidator
    }
}
