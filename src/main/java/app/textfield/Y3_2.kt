@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.textfield

import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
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
import app.compose.layout.compose

/**
 * material3's Text under the name and shape that the merged lambdas call it by: an explicit
 * composer, the changed flags and a mask whose bit i means that the i-th argument takes Text's
 * default. Colours and text units come either as Compose values or as their packed longs.
 */
object Y3_2 {
    @JvmStatic
    @JvmName("c")
    fun c(
        text: String,
        modifier: Modifier?,
        color: Any,
        fontSize: Any,
        fontStyle: FontStyle?,
        fontWeight: FontWeight?,
        fontFamily: FontFamily?,
        letterSpacing: Any,
        textDecoration: TextDecoration?,
        textAlign: TextAlign?,
        lineHeight: Any,
        overflow: Any,
        softWrap: Boolean,
        maxLines: Int,
        minLines: Int,
        onTextLayout: ((TextLayoutResult) -> Unit)?,
        style: TextStyle?,
        composer: Composer,
        changed: Int,
        changed1: Int,
        defaults: Int,
    ) {
        fun default(index: Int) = defaults and (1 shl index) != 0
        composer.compose {
            Text(
                text = text,
                modifier = if (default(1)) Modifier else modifier ?: Modifier,
                color = if (default(2)) Color.Unspecified else color.asColor(),
                fontSize = if (default(3)) TextUnit.Unspecified else fontSize.asTextUnit(),
                fontStyle = if (default(4)) null else fontStyle,
                fontWeight = if (default(5)) null else fontWeight,
                fontFamily = if (default(6)) null else fontFamily,
                letterSpacing = if (default(7)) TextUnit.Unspecified else letterSpacing.asTextUnit(),
                textDecoration = if (default(8)) null else textDecoration,
                textAlign = if (default(9)) null else textAlign,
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

    private fun Any.asColor(): Color = if (this is Color) this else Color((this as Long).toULong())

    private fun Any.asTextUnit(): TextUnit = if (this is TextUnit) this else TextUnit(this as Long)

    private fun Any.asOverflow(): TextOverflow = if (this is TextOverflow) this else TextOverflow(this as Int)
}
