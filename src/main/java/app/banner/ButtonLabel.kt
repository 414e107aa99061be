/*
 * Draws one uppercase text label as a three-argument callable. It reads a string resource through
 * StringsAccess, uppercases it, and passes it to Y3_2.c along with a color resource and a text
 * style taken from app.textfield.S0_2.a. When the changed flags have bit 4 set and bit 0 clear and
 * G() returns true, it calls Y() instead and draws nothing.
 */
package app.banner

import app.camera.ui.ColorResources
import app.settings.ui.StringsAccess
import java.util.Locale
import s0.L_2
import s0.n_2

object ButtonLabel : Function3<Any?, Any?, Any?, Any> {
    override fun invoke(receiver: Any?, composerArg: Any?, changed: Any?): Any {
        receiver as N.K0_2
        val composer = composerArg as n_2
        val changedBits = (changed as Number).toInt()
        // Worked example: changed 16 gives 16 and 0x11 = 16, so G() decides whether to skip;
        // changed 17 gives 17 and always draws.
        if ((changedBits and 0x11) == 16 && (composer as L_2).G()) {
            composer.Y()
        } else {
            val labelString = StringsAccess.strings(composer).getString(2131953242)
            val locale = Locale.getDefault()
            // The default locale is read on every call, so the casing follows the device setting
            // at draw time.
            val upperCased = labelString.uppercase(locale)
            val textStyleLocal = app.textfield.S0_2.a
            val textStyle = ((composer as L_2).j(textStyleLocal) as app.textfield.Q0_2).b.m
            app.textfield.Y3_2.c(
                upperCased,
                null,
                ColorResources.colorResource(composer, 2131099685),
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                textStyle,
                composer,
                0,
                0,
                131066
            )
        }
        return Unit
    }
}
