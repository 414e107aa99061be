package app.theme

import androidx.compose.ui.graphics.Color

/** The settings and support screens' background, text-field and button colours, from the app's palette. */
object ColorConstants {
    val screenBackground: Color get() = ColorPalette.screenBackground
    val disabledText: Color get() = ColorPalette.disabledText
    val fieldFocused: Color get() = ColorPalette.selectedItemBackground
    val fieldBackground: Color get() = ColorPalette.fieldBackgroundColor
    val buttonContainer: Color get() = ColorPalette.buttonContainer
}

val ScreenBackground: Color get() = ColorPalette.screenBackground
