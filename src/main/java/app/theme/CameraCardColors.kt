package app.theme

import androidx.compose.ui.graphics.Color

// The colours of the camera picker's cards: a light card with a grey border, dark names, an
// orange accent for connected cameras and greys for the ones that are not.
val cameraCardBackground = Color(0xFFFFFFFF)
val cameraCardBorderColor = Color(0xFFD0D0D0)
val cameraNameColor = Color(0xFF212121)
val accentColor = Color(0xFFF57C00)
val instantOffColor = Color(0xFF9E9E9E)
val plannedModeStatusColor = Color(0xFF616161)
