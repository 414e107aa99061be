package app.settings.ui

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily

/** A font family of the given fonts, for the project's Java code. */
object FontFamilyFactory {

    @JvmStatic
    fun create(fonts: Array<Font>): FontFamily = FontFamily(*fonts)
}
