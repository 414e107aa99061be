/*
 * Runs as a suspend block that returns at once when f already equals g.e.value. Otherwise it
 * suspends in c_2.c with the spec held in h, then passes g.d() to the optional callback held in i.
 */
package E

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

class f_2(
    @JvmField val f: Any?,
    @JvmField val g: c_2<Any?, s_2>,
    @JvmField val h: s0.g0_2<*>,
    @JvmField val i: s0.g0_2<*>
) : suspend (c9.A_2) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(provider: c9.A_2) {
        if (f == g.e.value) {
            return
        }
        val animationSpec = h.value as m_2<Any?>
        suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
            c_2.c(g, f, animationSpec, continuation, 12)
        }
        (i.value as ((Any?) -> Any?)?)?.invoke(g.d())
    }
}
