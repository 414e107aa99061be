package app.theme

import androidx.compose.ui.graphics.Color

// The camera card's colours (camera alerts card), from the app's palette.

val accentColor: Color get() = ColorPalette.accent
val cameraCardBackground: Color get() = ColorPalette.cardBackground
val cameraCardBorderColor: Color get() = ColorPalette.borderColor
val cameraNameColor: Color get() = ColorPalette.titleText
val instantOffColor: Color get() = ColorPalette.inactive
val plannedModeStatusColor: Color get() = ColorPalette.secondaryText
