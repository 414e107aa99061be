package com.dorrotro.mobile_sdk.ui.theme

import android.graphics.Color as AndroidColor

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.core.graphics.toColorInt

import com.dorrotro.mobile_sdk.data.model.Palette
import com.dorrotro.mobile_sdk.util.DorrotroLogger

/**
 * CompositionLocal that provides the Dorrotro palette to Compose widgets.
 *
 * Access via [LocalDorrotroPalette].current.
 */
val LocalDorrotroPalette = staticCompositionLocalOf { DorrotroPalette() }

/**
 * Dorrotro Material 3 default colors.
 */
private val DefaultPrimaryLight = Color(0xFF6750A4)
private val DefaultOnPrimaryLight = Color.White
private val DefaultBackgroundLight = Color(0xFFFEF7FF)
private val DefaultOnBackgroundLight = Color(0xFF1D1B20)
private val DefaultSurfaceLight = Color(0xFFFEF7FF)
private val DefaultOnSurfaceLight = Color(0xFF1D1B20)
private val DefaultTertiaryLight = Color(0xFF7D5260)

/**
 * Dark counterparts of the light defaults above. They are used when darkTheme is true and a
 * palette field is unset or unparseable.
 */
private val DefaultPrimaryDark = Color(0xFFD0BCFF)
private val DefaultOnPrimaryDark = Color(0xFF381E72)
private val DefaultBackgroundDark = Color(0xFF1D1B20)
private val DefaultOnBackgroundDark = Color(0xFFE6E1E5)
private val DefaultSurfaceDark = Color(0xFF1D1B20)
private val DefaultOnSurfaceDark = Color(0xFFE6E1E5)
private val DefaultTertiaryDark = Color(0xFFEFB8C8)

/**
 * Baseline Dorrotro Material 3 Light Scheme for default Dorrotro interfaces.
 */
private val BaseLightColorScheme = lightColorScheme(
    primary = DefaultPrimaryLight,
    onPrimary = DefaultOnPrimaryLight,
    tertiary = DefaultTertiaryLight,
    background = DefaultBackgroundLight,
    onBackground = DefaultOnBackgroundLight,
    surface = DefaultSurfaceLight,
    onSurface = DefaultOnSurfaceLight
)

/**
 * Baseline Dorrotro Material 3 Dark Scheme for default Dorrotro interfaces.
 */
private val BaseDarkColorScheme = darkColorScheme(
    primary = DefaultPrimaryDark,
    onPrimary = DefaultOnPrimaryDark,
    tertiary = DefaultTertiaryDark,
    background = DefaultBackgroundDark,
    onBackground = DefaultOnBackgroundDark,
    surface = DefaultSurfaceDark,
    onSurface = DefaultOnSurfaceDark
)

/**
 * Converts an Dorrotro Palette into a Material 3 color scheme.
 * Overrides the primary, tertiary (links), background and surface colors of the base scheme
 * with the palette's values.
 *
 * @param palette The configured Palette.
 * @param darkTheme Whether to use the dark or light theme base.
 * @return A Material 3 ColorScheme built using the Palette.
 */
fun createColorSchemeFromPalette(palette: Palette, darkTheme: Boolean): ColorScheme {
    // Any palette field that is null, empty or unparseable falls back to this base scheme's color
    // for the same role, so a partial palette still yields a full scheme.
    val baseScheme = if (darkTheme) BaseDarkColorScheme else BaseLightColorScheme

    val buttonBg = parseColor(palette.buttonBackgroundColor, baseScheme.primary)
    val buttonFg = parseColor(palette.buttonForegroundColor, baseScheme.onPrimary)
    val dialogBg = parseColor(palette.dialogBackgroundColor, baseScheme.background)
    val dialogFg = parseColor(palette.dialogForegroundColor, baseScheme.onBackground)
    // Surface roles read the same dialog fields as background. Both base schemes also pair surface
    // with background using equal values, so surface and background always end up equal, as do
    // onSurface and onBackground.
    val surfaceBg = parseColor(palette.dialogBackgroundColor, baseScheme.surface)
    val surfaceFg = parseColor(palette.dialogForegroundColor, baseScheme.onSurface)

    // Roles not listed here keep the base scheme's values.
    return baseScheme.copy(
        primary = buttonBg,
        onPrimary = buttonFg,
        tertiary = parseColor(palette.linkColor, baseScheme.tertiary),
        background = dialogBg,
        onBackground = dialogFg,
        surface = surfaceBg,
        onSurface = surfaceFg
    )
}

/**
 * Creates an DorrotroPalette from ARGB color values.
 *
 * @param primaryColor ARGB color for primary brand color
 * @param onPrimaryColor ARGB color for text on primary
 * @param secondaryColor ARGB color for secondary accent
 * @param backgroundColor ARGB color for background
 * @param onBackgroundColor ARGB color for text on background
 * @param surfaceColor ARGB color for surface/card background
 * @param onSurfaceColor ARGB color for text on surface
 * @return DorrotroPalette with custom colors
 */
@Suppress("MagicNumber")
fun createDorrotroPalette(
    primaryColor: Int = "#6750A4".toColorInt(),
    onPrimaryColor: Int = AndroidColor.WHITE,
    secondaryColor: Int = "#D0BCFF".toColorInt(),
    backgroundColor: Int = AndroidColor.WHITE,
    onBackgroundColor: Int = AndroidColor.BLACK,
    surfaceColor: Int = AndroidColor.WHITE,
    onSurfaceColor: Int = AndroidColor.BLACK
): DorrotroPalette {
    // Color(Int) reads the int as packed ARGB. The defaults equal DorrotroPalette's own defaults, so
    // a call with no arguments matches DorrotroPalette().
    return DorrotroPalette(
        primary = Color(primaryColor),
        onPrimary = Color(onPrimaryColor),
        secondary = Color(secondaryColor),
        background = Color(backgroundColor),
        onBackground = Color(onBackgroundColor),
        surface = Color(surfaceColor),
        onSurface = Color(onSurfaceColor)
    )
}

/**
 * Safely parses a hex color string (#RRGGBB or #AARRGGBB) into a Compose [Color].
 * Returns the fallback color if parsing fails.
 *
 * @param colorString The hex color string (e.g., "#FF5722").
 * @param fallback The fallback color if parsing fails.
 * @return The parsed color or fallback.
 */
private fun parseColor(colorString: String?, fallback: Color): Color {
    // Null or "" returns the fallback silently. A whitespace-only string continues, fails the #
    // check after trimming and is logged.
    if (colorString.isNullOrEmpty()) return fallback

    return try {
        // Trimming accepts surrounding whitespace, e.g. " #FF5722 ".
        val trimmed = colorString.trim()
        if (!trimmed.startsWith("#")) {
            DorrotroLogger.w("Color string doesn't start with #: $colorString")
            return fallback
        }
        val hex = trimmed.substring(1)
        // Six-digit colors get an opaque alpha channel
        val normalized = if (hex.length == 6) "FF$hex" else hex
        // Only 8 digits pass after normalizing. For example, "#FF5722" becomes "FFFF5722".
        // Three-digit, four-digit and other lengths fall back.
        if (normalized.length == 8) {
            // toColorInt throws IllegalArgumentException on non-hex characters of the right
            // length, e.g. "#GGGGGG". The catch below turns that into the fallback.
            Color("#$normalized".toColorInt())
        } else {
            DorrotroLogger.w("Invalid hex color format: $colorString")
            fallback
        }
    } catch (e: Exception) {
        DorrotroLogger.e("Failed to parse color string: $colorString", e)
        fallback
    }
}
