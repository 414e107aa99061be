/*
 * Supplies the label content for four buttons as a Function3 that takes a row scope, a Composer
 * and a changed bitmask. The kind given to the constructor picks the string resource and colour.
 * The companion holds one shared instance per kind, 0 to 3. Every branch follows the same pattern:
 * it either calls Y(), or it emits a single text through Y3_2.c at Dimens.buttonTextSize.
 */
package passwordui

import N.K0_2
import app.settings.ui.NavigationButtons
import app.theme.ColorPalette
import app.theme2.Dimens
import app.textfield.Y3_2
import s0.Composer
import s0.ComposerImpl

/**
 * Any kind other than 0, 1 or 2 falls through to the else branch, so buttonTertiary and any
 * out-of-range value draw the same label.
 */
class ButtonContent(private val kind: Int) : Function3<K0_2, Composer, Int, Unit> {
    companion object {
        val buttonPrimary = ButtonContent(0)
        val buttonOutlined = ButtonContent(1)
        val buttonSecondary = ButtonContent(2)
        val buttonTertiary = ButtonContent(3)
    }

    override fun invoke(rowScope: K0_2, composer: Composer, changed: Int) {
        when (kind) {
            0 -> {
                // Masking with 0x11 keeps bit 0 and bit 4. With changed = 16 the result is 16, and
                // the branch then depends on G(). With changed = 17 or 0 the result is 17 or 0, so
                // the text is emitted. The ComposerImpl cast runs only when the mask matches, and
                // it throws ClassCastException for any other Composer.
                if (((changed and 0x11) == 16) && (composer as ComposerImpl).G()) {
                    composer.Y()
                } else {
                    val text = NavigationButtons.strings(composer).getString(2131952460)
                    val fontSize = Dimens.buttonTextSize
                    val textColor = ColorPalette.argbColor18
                    // The trailing integer arguments and the font size are identical in all four
                    // branches, so kinds differ only in text and colour.
                    Y3_2.c(text, null, textColor, fontSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 24576, 0, 262122)
                }
            }

            1 -> {
                if (((changed and 0x11) == 16) && (composer as ComposerImpl).G()) {
                    composer.Y()
                } else {
                    // Kind 1 is the only one drawn in ColorPalette.accentColor; the other three
                    // use argbColor18.
                    val text = NavigationButtons.strings(composer).getString(2131952459)
                    val fontSize = Dimens.buttonTextSize
                    val textColor = ColorPalette.accentColor
                    Y3_2.c(text, null, textColor, fontSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 24576, 0, 262122)
                }
            }

            2 -> {
                if (((changed and 0x11) == 16) && (composer as ComposerImpl).G()) {
                    composer.Y()
                } else {
                    val text = NavigationButtons.strings(composer).getString(2131952455)
                    val fontSize = Dimens.buttonTextSize
                    val textColor = ColorPalette.argbColor18
                    Y3_2.c(text, null, textColor, fontSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 24576, 0, 262122)
                }
            }

            else -> {
                if (((changed and 0x11) == 16) && (composer as ComposerImpl).G()) {
                    composer.Y()
                } else {
                    val text = NavigationButtons.strings(composer).getString(2131952453)
                    val fontSize = Dimens.buttonTextSize
                    val textColor = ColorPalette.argbColor18
                    Y3_2.c(text, null, textColor, fontSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 24576, 0, 262122)
                }
            }
        }
    }
}
