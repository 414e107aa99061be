/*
 * Adapts an Android Drawable to the type it extends. The overrides forward alpha, color filter and
 * layout direction to the drawable. b sets a callback, makes the drawable visible and starts it if
 * Animatable, while f and d undo that. Drawing sizes the drawable to the area h reports and draws
 * it between canvas.a and canvas.k.
 */
package app.drawable

import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import app.compose.screen.CallbackProvider
import app.settings.ui.SizeUtils
import G1.m_2
import O0.e_2
import P0.k_2
import P0.q
import R0.d_2
import s0.L0_2
import s0.i_2
import s0.p0_2
import kotlin.math.roundToInt

class DrawablePainter(
    val drawable: Drawable
) : T0.b_2(), L0_2 {

    val invalidateTick: p0_2<Int> =
        i_2.B(0)

    // 9205357640488583168L packs NaN into both dimensions: the size is unspecified
    val sizeState: p0_2<e_2> = i_2.B(
        e_2(
            if (drawable.intrinsicWidth >= 0 && drawable.intrinsicHeight >= 0) {
                // Drawable reports -1 when it has no intrinsic size, so only two non-negative
                // dimensions are packed; otherwise the size stays unspecified.
                SizeUtils.packSize(drawable.intrinsicWidth, drawable.intrinsicHeight)
            } else {
                9205357640488583168L
            }
        )
    )

    /**
     * Created on first use, which is the first b call.
     */
    val callbackLazy: Lazy<Drawable.Callback> =
        lazy(CallbackProvider(this, 7))

    init {
        if (drawable.intrinsicWidth >= 0 && drawable.intrinsicHeight >= 0) {
            // This bounds setting is only an initial value; each draw resets the bounds to the
            // drawn size.
            drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        }
    }

    override fun a(alpha: Float) {
        // For example, alpha 0.5 gives 127.5 and rounds to 128; values outside 0 to 1 are clamped
        // to 0 and 255.
        drawable.alpha = (alpha * 255).roundToInt().coerceIn(0, 255)
    }

    override fun b() {
        drawable.callback = callbackLazy.value

        drawable.setVisible(true, true)

        if (drawable is Animatable) {
            drawable.start()
        }
    }

    override fun c(colorFilter: k_2?): Boolean {
        // A null filter clears the drawable's filter; the call always reports success.
        drawable.colorFilter = colorFilter?.a
        return true
    }

    override fun d() {
        f()
    }

    override fun e(layoutDirection: m_2) {
        drawable.setLayoutDirection(
            when (layoutDirection.ordinal) {
                // Ordinals 0 and 1 pass straight through as the drawable's direction values, which
                // Android defines as left-to-right and right-to-left.
                0 -> 0
                1 -> 1
                else -> throw NoWhenBranchMatchedException()
            }
        )
    }

    override fun f() {
        if (drawable is Animatable) {
            drawable.stop()
        }
        drawable.setVisible(false, false)
        // Clears the callback set in b, so b and f pair up.
        drawable.callback = null
    }

    override fun h(): Long {
        return sizeState.value.a
    }

    override fun d_2.i() {
        val canvas: q = this.A0().j()
        // Read the tick so that its changes redraw
        invalidateTick.value

        // Both sides round to whole pixels, for example 10.6 becomes 11.
        val width = e_2.d(this.h()).roundToInt()
        val height = e_2.b(this.h()).roundToInt()

        drawable.setBounds(0, 0, width, height)

        // finally keeps canvas.a and canvas.k paired even when draw throws.
        try {
            canvas.a()
            drawable.draw(P0.b_2.a(canvas))
        } finally {
            canvas.k()
        }
    }
}
