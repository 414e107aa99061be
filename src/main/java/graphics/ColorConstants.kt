package graphics

import androidx.compose.ui.graphics.Color
import app.theme.ColorPalette

/**
 * Colour values for the composables written in Java, which pass colours as packed longs, and the
 * alpha helper they call.
 */
object ColorConstants {
    @JvmField
    val textColor: Long = ColorPalette.TEXT.value.toLong()

    val primary: Color get() = ColorPalette.primary

    /** The colour with its alpha replaced, packed. */
    @JvmStatic
    @JvmName("withAlpha")
    fun withAlpha(color: Color?, alpha: Float): Long = color!!.copy(alpha = alpha).value.toLong()
}
