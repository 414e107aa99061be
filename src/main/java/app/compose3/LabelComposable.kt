/*
 * Builds a field label from a string resource and draws it at 16 sp in the body font; "*" is added
 * only when `focusState` is false and the text behind `textRef` has length 0.
 */
package app.compose3

import app.settings.ui.FontSizeUnits
import app.settings.ui.WeatherScreens
import app.consent3.TextBuilders
import app.textfield.TextComposables
import app.theme.TextStyles
import kotlin.Unit
import kotlin.jvm.internal.Ref
import runtime.Composer
import runtime.ComposerImpl
import runtime.MutableState
import app.font.FontFamily2
import app.font.FontWeight

/** Field label that gets a trailing "*" while the field is unfocused and empty. */
class LabelComposable(
    val textRef: Ref.ObjectRef<MutableState<CharSequence>>,
    val focusState: MutableState<Boolean>
) : kotlin.jvm.functions.Function2<Any, Any, Any> {
    override fun invoke(p1: Any, p2: Any): Any {
        val composer = p1 as Composer
        // Masking with 3 keeps the two low bits: a value of 2 together with a skipping composer
        // skips the body, while 0, 1 or 3 always draw.
        if (((p2 as Number).toInt() and 3) == 2 && (composer as ComposerImpl).getSkipping()) {
            (composer as ComposerImpl).skipToGroupEnd()
        } else {
            val label: String
            // This branch opens its own replace group around the resource read and closes it with
            // end(false). The other branch passes a different key to stringInGroup and appends no
            // "*" itself.
            if (!focusState.value && textRef.element.value.length == 0) {
                val composerImpl = composer as ComposerImpl
                composerImpl.startReplaceGroup(-647246083)
                label = WeatherScreens.resources(composerImpl).getString(2131954060) + "*"
                composerImpl.end(false)
            } else {
                val composerImpl = composer as ComposerImpl
                label = TextBuilders.stringInGroup(composerImpl, -647113341, composerImpl, 2131954060, false)
            }
            val fontSize = FontSizeUnits.sp(16)
            val fontFamily: FontFamily2 = TextStyles.bodyFont
            TextComposables.text(
                label, null, 0L, fontSize, null, FontWeight.labelWeight, fontFamily, 0L, null, null, 0L, 0, false,
                0, 0, null, null, composer, 1597440, 0, 261934
            )
        }
        return Unit
    }
}
