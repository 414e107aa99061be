/*
 * Packs many unrelated one-argument functions into one class, choosing the behavior by kind. The
 * kinds cover formatting an hour number, drawing a row of vertical lines, type checks, URL query
 * encoding, converting between packed and float offsets, building transition pairs, creating a
 * video player view, negation and reading SpeciesItem state. Many kinds simply return Unit. Kinds
 * that read p1 cast it with as, so a wrong argument type throws ClassCastException, except in the
 * as? cases.
 */
package app.clock

import android.content.Context
import android.view.View
import androidx.media3.ui.PlayerView
import app.compose.screen.AnimationSpecsKt
import app.compose.screen.TransitionDefaults
import app.compose.screen.TransitionPair
import app.core.AnimationUtils2
import app.core.FloatOffset
import dispatchers.ContinuationInterceptorKey
import dispatchers.IoDispatcher
import drawing.DrawingScope
import geometry.DpOffsetValue
import graphics.ColorConstants
import notificationsettings2.SpeciesItem
import motion.OffsetDefaults
import app.weather2.StringFormatter
import java.net.URLEncoder

class MultiLambda(val kind: Int) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? = when (kind) {
        // Zero maps to "12" and any other number prints as is, e.g. 0 gives "12" and 5 gives "5".
        0 -> (p1 as Int).let { if (it == 0) "12" else it.toString() }
        1 -> Unit
        2 -> run {
            val drawScope = p1 as DrawingScope
            // The low 32 bits of the packed size supply the y values and the high 32 bits the x
            // values; each line runs from 2 dp above the vertical middle down to the full low-bits
            // value.
            val n = (drawScope.size() and 0xFFFFFFFFL).toInt()
            val baseline = Float.fromBits(n) / 2.0f - drawScope.dpToPx(2.0f)
            for (i in 0..9) {
                // fraction goes 0, 1/9, …, 1, so the ten lines are evenly spaced, with the first
                // at x = 0 and the last at the full high-bits value.
                val fraction = i / 9.0f
                val color = ColorConstants.primary
                val offset = ((Float.fromBits((drawScope.size() shr 32).toInt()) * fraction).toRawBits().toLong() shl 32) or
                        (baseline.toRawBits().toLong() and 0xFFFFFFFFL)
                val end = ((Float.fromBits((drawScope.size() shr 32).toInt()) * fraction).toRawBits().toLong() shl 32) or
                        (Float.fromBits(n).toRawBits().toLong() and 0xFFFFFFFFL)
                DrawingScope.drawLine(drawScope, color, offset, end, 2.0f, 0, 0.0f, 496)
            }
        }
        // as? yields null for any other type instead of throwing.
        3 -> p1 as? IoDispatcher
        4 -> p1 as? ContinuationInterceptorKey
        5 -> Unit
        6 -> run {
            val e = p1 as Map.Entry<*, *>
            val key = e.key as String
            val value = e.value as String
            // Both key and value are URL-encoded in UTF-8, e.g. the entry q to "a b" becomes
            // "q=a+b".
            StringFormatter.concat(
                URLEncoder.encode(key, "UTF-8"), "=",
                URLEncoder.encode(value, "UTF-8"),
            )
        }
        7 -> Unit
        8 -> Unit
        9 -> Unit
        10 -> (p1 as DpOffsetValue).let { v ->
            val bits = v.packed
            // Masking drops both sign bits, so the pattern matches whatever the signs are; in that
            // case OffsetDefaults.unspecified is returned instead of a FloatOffset.
            if (bits and 0x7FFFFFFF7FFFFFFFL != 0x7FC000007FC00000L)
                FloatOffset(Float.fromBits((bits shr 32).toInt()), Float.fromBits((bits and 0xFFFFFFFFL).toInt()))
            else
                OffsetDefaults.unspecified
        }
        11 -> (p1 as FloatOffset).let { o ->
            val bits = (o.x.toRawBits().toLong() shl 32) or (o.y.toRawBits().toLong() and 0xFFFFFFFFL)
            DpOffsetValue(bits)
        }
        12 -> Unit
        13 -> Unit
        14 -> Unit
        15 -> Unit
        16 -> run {
            // Kinds 16 and 17 build identical pairs from fresh enter and exit transitions on every
            // call.
            val enter = AnimationSpecsKt.enterTransition(AnimationUtils2.defaultSpec(), 2)
            val exit = AnimationSpecsKt.exitTransition(AnimationUtils2.defaultSpec(), 2)
            TransitionDefaults.flags
            TransitionPair(enter, exit)
        }
        17 -> run {
            val enter = AnimationSpecsKt.enterTransition(AnimationUtils2.defaultSpec(), 2)
            val exit = AnimationSpecsKt.exitTransition(AnimationUtils2.defaultSpec(), 2)
            TransitionDefaults.flags
            TransitionPair(enter, exit)
        }
        18 -> Unit
        19 -> run {
            // The new player view hides its playback controller.
            val ctx = p1 as Context
            PlayerView(ctx).also { v ->
                v.setUseController(false)
                v.setShowBuffering(0)
                v.setBackgroundColor(-16777216)
            }
        }
        20 -> Unit
        // Negation overflows for Int.MIN_VALUE, which comes back unchanged.
        21 -> -(p1 as Int)
        22 -> -(p1 as Int)
        // 23–26: whether the view's tag (id=2131362858) holds a SpeciesItem
        23 -> (p1 as View).getTag(2131362858) is SpeciesItem
        24 -> (p1 as View)
            .getTag(2131362858) is SpeciesItem
        25 -> (p1 as View).getTag(2131362858) is SpeciesItem
        26 -> (p1 as View)
            .getTag(2131362858) is SpeciesItem
        // Returns the checked flag of the SpeciesItem passed in.
        27 -> (p1 as SpeciesItem).checked
        28 -> kotlin.time.b(p1 as Char)
        else -> kotlin.time.e(p1 as Char)
    }
}
