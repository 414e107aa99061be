package app.font

import androidx.compose.ui.text.font.FontFamily
import app.theme.AppFonts

/** The body text family (Manrope), as the group screens name it. */
val MainFontFamily: FontFamily get() = AppFonts.primary
