package com.dorrotro.mobile_sdk.ui.theme

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb

/**
 * Color palette for the Dorrotro SDK UI, with ARGB int accessors for view-based code.
 */
@Immutable
data class DorrotroPalette(
    val primary: Color = Color(0xFF6750A4),
    val onPrimary: Color = Color.White,
    val secondary: Color = Color(0xFFD0BCFF),
    val background: Color = Color.White,
    val onBackground: Color = Color.Black,
    val surface: Color = Color.White,
    val onSurface: Color = Color.Black
) {
    /**
     * These return packed ARGB ints for view-based APIs. For example, Color.White gives
     * 0xFFFFFFFF, which is -1 as an Int.
     */
    fun primaryInt(): Int = primary.toArgb()
    fun onPrimaryInt(): Int = onPrimary.toArgb()
    fun secondaryInt(): Int = secondary.toArgb()
    fun backgroundInt(): Int = background.toArgb()
    fun onBackgroundInt(): Int = onBackground.toArgb()

    /**
     * Converts this palette to a Compose Material 3 ColorScheme.
     *
     * @return A ColorScheme with palette colors applied to standard M3 roles.
     */
    fun toColorScheme(): ColorScheme = lightColorScheme(
        primary = primary,
        onPrimary = onPrimary,
        secondary = secondary,
        background = background,
        onBackground = onBackground,
        surface = surface,
        onSurface = onSurface
    )
}
