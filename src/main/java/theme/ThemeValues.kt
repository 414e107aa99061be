package theme

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import app.theme.AppFonts
import app.theme.ColorPalette

// Colour and font names that the group-settings and calendar composables use, each an entry of
// the app's palette (ColorPalette) or one of its two font families (AppFonts).

val ButtonBackground: Color get() = ColorPalette.secondaryButton
val MenuBackground: Color get() = ColorPalette.menuContainerColor
val OutlineColor: Color get() = ColorPalette.outline
val DialogBackground: Color get() = ColorPalette.sheetBackground
val HeaderBackground: Color get() = ColorPalette.header
val HeaderText: Color get() = ColorPalette.titleText
val TextPrimary: Color get() = ColorPalette.textPrimary

val MediumFontFamily: FontFamily get() = AppFonts.medium
val RegularFontFamily: FontFamily get() = AppFonts.regular
val TitleFont: FontFamily get() = AppFonts.title
val LabelFont: FontFamily get() = AppFonts.body
