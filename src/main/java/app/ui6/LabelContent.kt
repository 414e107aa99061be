/*
 * Builds label composables for settings and camera states from a StringProvider that the caller
 * passes in. Each function returns a lambda that captures the provider. Inside that lambda, the
 * text style is read from AppThemeLocal.current, so it resolves at composition time in the
 * caller's theme. Each label overrides the style's color and sets the termina font family. Three
 * of the labels are uppercased, and the weather label is word-capitalized.
 */
package app.ui6

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import app.locale.StringProvider
import app.settings.ui.capitalizeWords
import app.theme.PaletteMain
import app.theme.TextStyles
import app.typography.AppThemeLocal

/**
 * Text content for settings and camera state labels
 */
object LabelContent {
    /**
     * Starts from the theme's termina style and replaces only the color and font family, so the
     * other fields, such as size, come from the theme.
     */
    fun altBattery(strings: StringProvider): @Composable () -> Unit = {
        Text(
            text = strings.getString(2131952808).uppercase(),
            style = AppThemeLocal.current.termina.copy(
                color = colorResource(2131099804),
                fontFamily = TextStyles.termina
            )
        )
    }

    /**
     * Builds the same text from the same string resource and color resource as altBattery.
     */
    fun altBatteryGreen(strings: StringProvider): @Composable () -> Unit = {
        Text(
            text = strings.getString(2131952808).uppercase(),
            style = AppThemeLocal.current.termina.copy(
                color = colorResource(2131099804),
                fontFamily = TextStyles.termina
            )
        )
    }

    /**
     * Uses a palette color rather than a color resource, and otherwise follows the same termina
     * style as the battery labels.
     */
    fun altSolar(strings: StringProvider): @Composable () -> Unit = {
        Text(
            text = strings.getString(2131952779).uppercase(),
            style = AppThemeLocal.current.termina.copy(
                color = PaletteMain.ark_yellow,
                fontFamily = TextStyles.termina
            )
        )
    }

    /**
     * Capitalizes each word instead of uppercasing, and builds on the theme's base style with an
     * explicit font weight, unlike the other labels.
     */
    fun altWeather(strings: StringProvider): @Composable () -> Unit = {
        Text(
            text = strings.getString(2131953206).capitalizeWords(),
            style = AppThemeLocal.current.base.copy(
                color = PaletteMain.ic_temperature,
                fontWeight = FontWeight.m,
                fontFamily = TextStyles.termina
            )
        )
    }
}
