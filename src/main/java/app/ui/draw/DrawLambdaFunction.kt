/*
 * Chooses by `case` which callback this one Function1 acts as, all carrying the same Long `value`:
 * cases 0 to 2 cast the argument to a specific receiver and pass `value` into a call on it. Any
 * other case runs a stored function on `value` and resumes a stored continuation with the outcome.
 */
package app.ui.draw

import H5.n0_2
import J.W2_2
import M0.e_2
import P0.k_2
import R0.d_2
import X.K_2
import i0.L_2
import i0.M_2
import i0.N_2
import q1.B_2
import s0.c_2

class DrawLambdaFunction(
    val value: Long,
    val `case`: Int,
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any?
    {

        return when (`case`) {
            0 -> {
                val drawScope = p1 as d_2
                val stroke = drawScope.y0(2f)
                // y is the lower 32-bit float packed in h(), moved up by half the stroke width
                // that y0 returns; a lower half of 100 with a stroke of 4 gives y = 98.
                val y = Float.fromBits((drawScope.h() and 0xffffffffL).toInt()) - stroke / 2f
                // Offsets are packed as (x bits << 32) | (y bits)
                val offset = y.toRawBits().toLong().and(0xffffffffL).or(0.0f.toRawBits().toLong().shl(32))
                // The end point keeps the same y and takes the upper 32-bit float of h() as x, so
                // the segment runs level from x 0 to that value.
                val offset2 = Float.fromBits((drawScope.h() shr 32).toInt()).toRawBits().toLong().shl(32)
                    .or(y.toRawBits().toLong().and(0xffffffffL))
                d_2.l(drawScope, value, offset, offset2, stroke, 0, 0.0f, 496)
                Unit
            }
            1 -> {
                val contentDrawScope = p1 as e_2
                // Half of the upper 32-bit float of d.h(), so an upper half of 300 gives 150.
                val graphics = Float.fromBits((contentDrawScope.d.h() shr 32).toInt()) / 2f
                contentDrawScope.a(
                    W2_2(
                        graphics,
                        n0_2.d(contentDrawScope, graphics),
                        k_2(value, 5),
                        2
                    )
                )

            }
            2 ->  {
                val store = p1 as B_2
                store.b(
                    N_2.c,
                    M_2(
                        K_2.Cursor,
                        value,
                        L_2.Middle,
                        true
                    )
                )
                Unit
            }
            else ->  {
                val continuationHolder = p1 as c_2
                val lambda = continuationHolder.b as Function1<Any?, Any?>?
                val continuation = continuationHolder.a
                if (lambda != null && continuation != null) {
                    // runCatching turns an exception from the lambda into a failed Result, so the
                    // continuation is resumed with that error rather than it escaping invoke.
                    val result = runCatching { lambda(value) }
                    continuation.resumeWith(result)
                }
                Unit
            }
        }
    }

}
