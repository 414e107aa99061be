/*
 * Forwards a text call under the name TextWidgets.Text to TextComposables.Text, passing every
 * argument through in the same order and returning its result, so the composer and the changed and
 * defaults bitmasks reach the composable unchanged.
 */
package widgets

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import app.textfield.TextComposables

/** material3's Text under the name that the group card and placeholder bodies call (= TextComposables.Text). */
object TextWidgets {
    /**
     * JvmStatic together with JvmName("Text") lets Java callers reach this as a static
     * TextWidgets.Text rather than through the object's INSTANCE.
     */
    @JvmStatic
    @JvmName("Text")
    fun Text(
        text: String, modifier: Modifier?, color: Any, fontSize: Any, fontStyle: FontStyle?, fontWeight: FontWeight?,
        fontFamily: FontFamily?, letterSpacing: Any, textDecoration: TextDecoration?, textAlign: Any?, lineHeight: Any,
        overflow: Any, softWrap: Boolean, maxLines: Int, minLines: Int, onTextLayout: ((TextLayoutResult) -> Unit)?,
        style: TextStyle?, composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) = TextComposables.Text(
        text, modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, textDecoration, textAlign,
        lineHeight, overflow, softWrap, maxLines, minLines, onTextLayout, style, composer, changed, changed1, defaults,
    )
}
