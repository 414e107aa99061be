/*
 * Provides composable content that shows the label of the card's current condition as text. It
 * uses the theme's body typography with medium weight and the high-emphasis text colour. Kind 0
 * passes no modifier, while any other kind passes a padding modifier.
 */
package app.card

import app.font.FontWeight
import app.compose.layout.PaddingModifiers
import app.camera.ui.ColorResources
import app.runtime.Composer
import app.text.TextStyle2
import app.textfield.ButtonColorsHolder
import app.textfield.CardTheme
import app.textfield.TextComposables
import app.weather.WeatherModel
import modifier.ModifierCompanion

class ContentLambda2(
    val card: WeatherModel,
    val kind: Int,
) : Function3<String, Composer, Int, Unit> {

    override fun invoke(text: String, composer: Composer, changed: Int) {
        when (kind) {
            0 -> {
                // Skip recomposition when nothing changed
                if ((changed and 0x11) == 16 && composer.skipping) {
                    // The mask keeps bits 0x01 and 0x10. For example, a changed value of 0x10
                    // gives 16 and skips if the composer allows it, while 0x11 gives 17 and takes
                    // the else branch.
                    composer.skipToGroupEnd()
                } else {
                    val condition = this.card.currentCondition
                    // The value provided for CardTheme.local must be a ButtonColorsHolder, or this
                    // cast throws. Only the weight is changed, to medium.
                    val style = TextStyle2.copy(
                        (composer.consume(CardTheme.local) as ButtonColorsHolder).typography.body,
                        0L, 0L, FontWeight.medium, null, 0L, null, 0, 0L, null, null,
                        16777211
                    )
                    val color = ColorResources.colorResource(composer, R.color.text_high_emphasis)
                    TextComposables.text(
                        condition.label, null, color, 0L, null, null, null, 0L, null, null, 0L, 2, false, 2, 0, null,
                        style, composer, 0, 24960, 110586
                    )
                }
            }
            else -> {
                // Any non-zero kind uses the same skip test, style and colour as kind 0. It
                // differs only in the padding modifier and in the arguments passed after composer.
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val zero = 0f
                    val modifier = PaddingModifiers.padding(ModifierCompanion, zero, zero, zero, 8)
                    val condition = this.card.currentCondition
                    val style = TextStyle2.copy(
                        (composer.consume(CardTheme.local) as ButtonColorsHolder).typography.body,
                        0L, 0L, FontWeight.medium, null, 0L, null, 0, 0L, null, null,
                        16777211
                    )
                    val color = ColorResources.colorResource(composer, R.color.text_high_emphasis)
                    TextComposables.text(
                        condition.label, modifier, color, 0L, null, null, null, 0L, null, null, 0L, 2, false, 2, 0, null,
                        style, composer, 48, 24960, 110584
                    )
                }
            }
        }
    }
}
