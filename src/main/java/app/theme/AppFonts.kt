package app.theme

import androidx.compose.ui.text.font.FontFamily

/**
 * The app's two font families (res/font): Montserrat for titles and large text, Manrope for body
 * text; both built in [TextStyles].
 */
object AppFonts {
    /** Montserrat: bold, medium and regular. */
    val title: FontFamily get() = TextStyles.bodyStyles
    val heading: FontFamily get() = TextStyles.bodyStyles
    val secondary: FontFamily get() = TextStyles.bodyStyles
    val medium: FontFamily get() = TextStyles.bodyStyles
    val fontFamily: FontFamily get() = TextStyles.bodyStyles

    /** Manrope: bold, semi-bold, medium and regular. */
    val body: FontFamily get() = TextStyles.headingStyles
    val primary: FontFamily get() = TextStyles.headingStyles
    val regular: FontFamily get() = TextStyles.headingStyles
    val family: FontFamily get() = TextStyles.headingStyles
}
