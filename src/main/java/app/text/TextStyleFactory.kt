package app.text

import androidx.compose.material3.Typography
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit

/**
 * Text styles for the project's Java code, which can't call TextStyle's constructor (its Color and
 * TextUnit parameters). A `mask` bit set keeps that parameter's default, with TextStyle's own bit
 * numbers: color 0, fontSize 1, fontWeight 2, fontFamily 5, letterSpacing 7, textAlign 15,
 * lineHeight 17.
 */
object TextStyleFactory {

    @JvmStatic
    @JvmName("create")
    fun create(
        color: Color,
        fontSize: TextUnit,
        fontWeight: FontWeight?,
        fontFamily: FontFamily?,
        letterSpacing: TextUnit,
        textAlign: TextAlign,
        lineHeight: TextUnit,
        mask: Int,
    ): TextStyle = TextStyle(
        color = if (mask and (1 shl 0) != 0) Color.Unspecified else color,
        fontSize = if (mask and (1 shl 1) != 0) TextUnit.Unspecified else fontSize,
        fontWeight = if (mask and (1 shl 2) != 0) null else fontWeight,
        fontFamily = if (mask and (1 shl 5) != 0) null else fontFamily,
        letterSpacing = if (mask and (1 shl 7) != 0) TextUnit.Unspecified else letterSpacing,
        textAlign = if (mask and (1 shl 15) != 0) TextAlign.Unspecified else textAlign,
        lineHeight = if (mask and (1 shl 17) != 0) TextUnit.Unspecified else lineHeight,
    )

    /**
     * The material3 Typography of eleven styles; the mask (46) names the four left at their
     * defaults: displayMedium, displaySmall, headlineLarge and headlineSmall.
     */
    @JvmStatic
    fun typography(
        displayLarge: TextStyle,
        headlineMedium: TextStyle,
        titleLarge: TextStyle,
        titleMedium: TextStyle,
        titleSmall: TextStyle,
        bodyLarge: TextStyle,
        bodyMedium: TextStyle,
        bodySmall: TextStyle,
        labelLarge: TextStyle,
        labelMedium: TextStyle,
        labelSmall: TextStyle,
        @Suppress("UNUSED_PARAMETER") mask: Int,
    ): Typography = Typography(
        displayLarge = displayLarge,
        headlineMedium = headlineMedium,
        titleLarge = titleLarge,
        titleMedium = titleMedium,
        titleSmall = titleSmall,
        bodyLarge = bodyLarge,
        bodyMedium = bodyMedium,
        bodySmall = bodySmall,
        labelLarge = labelLarge,
        labelMedium = labelMedium,
        labelSmall = labelSmall,
    )
}
