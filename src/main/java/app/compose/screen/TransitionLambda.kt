/*
 * Offers two shared two-argument functions chosen by kind. Kind 0 returns E.d_2.p built from 0.0f,
 * 400.0f and a packed G1.l_2, and any other kind compares two W_2 states.
 */
package app.compose.screen

import D.W_2
import kotlin.jvm.internal.Lambda

/**
 * Transition lambda with a spring part and an exit part.
 */
class TransitionLambda(arity: Int, @JvmField val kind: Int) : Lambda<Any>(arity), Function2<Any?, Any?, Any> {
    override fun invoke(p1: Any?, p2: Any?): Any = when (kind) {
        0 -> {
            val initialSize = (p1 as G1.l_2).a
            val targetSize = (p2 as G1.l_2).a
            val l = 1L
            // `l and 0xffffffffL or (l shl 32)` puts 1 in both 32-bit halves, giving 0x100000001.
            E.d_2.p(0.0f, 400.0f, G1.l_2(l and 0xffffffffL or (l shl 32)), 1)
        }
        else -> {
            val initial = p1 as W_2
            val target = p2 as W_2
            // True only when both states are W_2.PostExit.
            initial == target && target == W_2.PostExit
        }
    }

    companion object {
        @JvmField
        val sizeSpring = TransitionLambda(2, 0)

        @JvmField
        val postExitCheck = TransitionLambda(2, 1)
    }
}
