/*
 * Draws one of three text slots chosen by `kind`, each from a string resource passed to
 * TextComposables.text. Kinds 0 and 2 upper-case their label and draw it at 17 sp in the button
 * font: kind 0 takes its style from the CardTheme read through ButtonColorsHolder.local, and kind
 * 2 uses a resource colour with no style. Kind 1 keeps its label as written and draws it at 14 sp
 * in the body font inside a padded, full-width modifier. Every kind returns Unit.
 */
package app.compose3

import app.brush.Measurer
import app.camera.ui.ColorResources
import app.compose.layout.FractionModifierSource
import app.compose.layout.PaddingModifiers
import app.compose.layout.SizeModifiers
import app.compose.layout.WeightModifierSource
import app.settings.ui.FontSizeUnits
import app.settings.ui.WeatherScreens
import app.textfield.ButtonColorsHolder
import app.textfield.CardTheme
import app.textfield.TextComposables
import app.theme.TextStyles
import modifier.ModifierCompanion
import modifier.Modifier2
import runtime.Composer
import runtime.ComposerImpl
import text.TextStyle2
import app.font.FontFamily2
import app.font.FontWeight
import java.util.Locale
import kotlin.Unit
import kotlin.jvm.functions.Function3

/** Slot contents: kinds 0 and 2 draw upper-case button labels, kind 1 draws the text of a card. */
class ContentSlot(val kind: Int) : Function3<Any, Any, Any, Any> {
    /**
     * Behaviour depends only on `kind`, so one shared instance per kind is enough.
     */
    companion object {
        val PRIMARY_BUTTON = ContentSlot(0)
        val CARD = ContentSlot(1)
        val SECONDARY_BUTTON = ContentSlot(2)
    }

    /**
     * `p1` is only type-checked, and a receiver of the wrong type throws ClassCastException; `p2`
     * must be the composer and `p3` a Number holding change bits.
     */
    override fun invoke(p1: Any, p2: Any, p3: Any): Any {
        // Any kind other than 0 or 1 takes the else branch and draws the kind 2 label.
        when (kind) {
            0 -> {
                p1 as FractionModifierSource
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                // Skipping needs bit 0x10 set and bit 0x01 clear: `changed` = 0x10 gives 16 and
                // may skip if the composer is skipping, while 0x11 gives 17 and always draws.
                if ((changed and 0x11) == 16 && (composer as ComposerImpl).getSkipping()) {
                    (composer as ComposerImpl).skipToGroupEnd()
                } else {
                    val label = WeatherScreens.resources(composer).getString(2131954056)
                    val locale = Locale.getDefault()
                    // Upper-casing follows Locale.getDefault(), so the result varies by device
                    // locale; under Turkish rules "i" becomes "İ".
                    val upperLabel = label.uppercase(locale)
                    val style: TextStyle2 =
                        ((composer as ComposerImpl).consume(ButtonColorsHolder.local) as CardTheme).typography.buttonStyle
                    val fontSize = FontSizeUnits.sp(17)
                    val fontFamily: FontFamily2 = TextStyles.buttonFont
                    TextComposables.text(
                        upperLabel, null, 0L, fontSize, null, FontWeight.buttonWeight, fontFamily, 0L, null, null,
                        0L, 0, false, 0, 0, null, style, composer, 1597440, 0, 130862
                    )
                }
            }
            1 -> {
                p1 as WeightModifierSource
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && (composer as ComposerImpl).getSkipping()) {
                    (composer as ComposerImpl).skipToGroupEnd()
                } else {
                    // padding(16) is applied to the companion first, and fillMaxWidth with
                    // fraction 1.0f is chained onto that result.
                    val modifier: Modifier2 =
                        SizeModifiers.fillMaxWidth(PaddingModifiers.padding(ModifierCompanion.INSTANCE, 16), 1.0f)
                    val label = WeatherScreens.resources(composer).getString(2131954059)
                    // Unlike kind 0, this label keeps its case, and its colour comes from a
                    // resource rather than a theme style.
                    val color = ColorResources.colorResource(composer, 2131099774)
                    val fontSize = FontSizeUnits.sp(14)
                    val fontFamily: FontFamily2 = TextStyles.bodyFont
                    TextComposables.text(
                        label, modifier, color, fontSize, null, FontWeight.labelWeight, fontFamily, 0L, null,
                        Measurer(5), 0L, 0, false, 3, 0, null, null, composer, 1597488, 24576, 244520
                    )
                }
            }
            else -> {
                p1 as FractionModifierSource
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && (composer as ComposerImpl).getSkipping()) {
                    (composer as ComposerImpl).skipToGroupEnd()
                } else {
                    val label = WeatherScreens.resources(composer).getString(2131954057)
                    val locale = Locale.getDefault()
                    val upperLabel = label.uppercase(locale)
                    val color = ColorResources.colorResource(composer, 2131100506)
                    val fontSize = FontSizeUnits.sp(17)
                    val fontFamily: FontFamily2 = TextStyles.buttonFont
                    TextComposables.text(
                        upperLabel, null, color, fontSize, null, FontWeight.buttonWeight, fontFamily, 0L, null, null,
                        0L, 0, false, 0, 0, null, null, composer, 1597440, 0, 261930
                    )
                }
            }
        }
        return Unit
    }
}
