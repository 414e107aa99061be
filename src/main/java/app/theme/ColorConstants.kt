package app.theme

import androidx.compose.ui.graphics.Color

/** The settings screens' background and text-field colours, from the app's palette. */
object ColorConstants {
    val screenBackground: Color get() = ColorPalette.screenBackground
    val disabledText: Color get() = ColorPalette.disabledText
    val fieldFocused: Color get() = ColorPalette.selectedItemBackground
    val fieldBackground: Color get() = ColorPalette.fieldBackgroundColor
}

val ScreenBackground: Color get() = ColorPalette.screenBackground
