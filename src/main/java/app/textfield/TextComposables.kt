/*
 * Bridges loosely typed arguments from callers that pass their own composer to material3 Text.
 * text() resolves each argument in turn: a set mask bit picks Text's own default, and otherwise
 * the value is converted by the private as* helpers and handed to Text inside the caller's
 * composer through compose. Text() only forwards to text(), so both names share one body. The
 * file-wide suppression lets those helpers reach the TextUnit and TextOverflow constructors that
 * take a raw long or int.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.textfield

import androidx.compose.material3.LocalTextStyle
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import app.brush.Measurer
import app.compose.layout.compose

/**
 * material3's Text under the names the composables written with an explicit composer call: the
 * changed flags and a mask whose bit i means that the i-th argument takes Text's default. Colours
 * and text units come either as Compose values or as their packed longs; the alignment may come as
 * a [Measurer].
 */
object TextComposables {
    @JvmStatic
    @JvmName("text")
    fun text(
        text: String, modifier: Modifier?, color: Any, fontSize: Any, fontStyle: FontStyle?, fontWeight: FontWeight?,
        fontFamily: FontFamily?, letterSpacing: Any, textDecoration: TextDecoration?, textAlign: Any?, lineHeight: Any,
        overflow: Any, softWrap: Boolean, maxLines: Int, minLines: Int, onTextLayout: ((TextLayoutResult) -> Unit)?,
        style: TextStyle?, composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) {
        // Bit index of defaults set means argument index takes the default. With defaults = 6
        // (binary 110), modifier and color fall back and every other argument is used. Bit 0 is
        // never read, so text is always passed.
        fun default(index: Int) = defaults and (1 shl index) != 0
        // Resolved before composition: a Measurer yields its own alignment, null stays null, and
        // any other type throws ClassCastException here.
        val align = if (textAlign is Measurer) textAlign.textAlign else textAlign as TextAlign?
        composer.compose {
            // Qualified: inside this object a bare Text would name the member below.
            androidx.compose.material3.Text(
                text = text,
                modifier = if (default(1)) Modifier else modifier ?: Modifier,
                color = if (default(2)) Color.Unspecified else color.asColor(),
                fontSize = if (default(3)) TextUnit.Unspecified else fontSize.asTextUnit(),
                fontStyle = if (default(4)) null else fontStyle,
                fontWeight = if (default(5)) null else fontWeight,
                fontFamily = if (default(6)) null else fontFamily,
                letterSpacing = if (default(7)) TextUnit.Unspecified else letterSpacing.asTextUnit(),
                textDecoration = if (default(8)) null else textDecoration,
                textAlign = if (default(9)) null else align,
                lineHeight = if (default(10)) TextUnit.Unspecified else lineHeight.asTextUnit(),
                overflow = if (default(11)) TextOverflow.Clip else overflow.asOverflow(),
                softWrap = if (default(12)) true else softWrap,
                maxLines = if (default(13)) Int.MAX_VALUE else maxLines,
                minLines = if (default(14)) 1 else minLines,
                onTextLayout = if (default(15)) null else onTextLayout,
                style = if (default(16) || style == null) LocalTextStyle.current else style,
            )
        }
    }

    /**
     * Same parameters in the same order, forwarded untouched, so callers of either name get
     * identical behaviour.
     */
    @JvmStatic
    @JvmName("Text")
    fun Text(
        text: String, modifier: Modifier?, color: Any, fontSize: Any, fontStyle: FontStyle?, fontWeight: FontWeight?,
        fontFamily: FontFamily?, letterSpacing: Any, textDecoration: TextDecoration?, textAlign: Any?, lineHeight: Any,
        overflow: Any, softWrap: Boolean, maxLines: Int, minLines: Int, onTextLayout: ((TextLayoutResult) -> Unit)?,
        style: TextStyle?, composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) = text(
        text, modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, textDecoration, textAlign,
        lineHeight, overflow, softWrap, maxLines, minLines, onTextLayout, style, composer, changed, changed1, defaults,
    )

    /**
     * A Color passes through. Otherwise the value must be a Long, read unsigned as Color's packed
     * bits; any other type throws ClassCastException.
     */
    private fun Any.asColor(): Color = if (this is Color) this else Color((this as Long).toULong())

    /**
     * A Long is taken as TextUnit's packed form, unit and value together, not as a size in sp.
     */
    private fun Any.asTextUnit(): TextUnit = if (this is TextUnit) this else TextUnit(this as Long)

    /**
     * An Int is taken as TextOverflow's own raw value.
     */
    private fun Any.asOverflow(): TextOverflow = if (this is TextOverflow) this else TextOverflow(this as Int)
}
