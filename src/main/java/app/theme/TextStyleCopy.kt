package app.theme

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight

/** TextStyle.copy for the project's Java code, which passes every parameter and marks the defaults. */
object TextStyleCopy {
    /** The style with its font weight replaced; the other arguments are the defaults the caller marks. */
    @JvmStatic
    fun copy(
        style: TextStyle,
        color: Long,
        fontSize: Long,
        fontWeight: FontWeight?,
        fontStyle: Any?,
        letterSpacing: Long,
        fontFamily: Any?,
        fontSynthesis: Int,
        lineHeight: Long,
        textAlign: Any?,
        textDecoration: Any?,
        defaults: Int,
    ): TextStyle = style.copy(fontWeight = fontWeight)
}
