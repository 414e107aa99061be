package app.theme

import androidx.compose.material3.Typography

/** The app's material3 typography (see [ComponentStyles]). */
val AppTypography: Typography get() = ComponentStyles.componentStyles
