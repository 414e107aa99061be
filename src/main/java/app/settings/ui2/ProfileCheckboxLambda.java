/*
 * Composable body that builds a bordered control and hands it to p0.o_2.o. It picks the border
 * colour from two flags and uses fixed container and content colours, padding and shape. It reuses
 * a DispatchAction click handler across calls and passes a ChainedType content lambda. When p2's
 * low two bits equal 2 and G() is true, it only calls Y().
 */
package app.settings.ui2;

import app.camera.actions2.DispatchAction;
import app.theme.ColorPalette;

import C0.x_2;

import G.A_2;
import G.I_2;

import N.B0_2;

import app.textfield.K_2;

import s0.L_2;
import s0.n_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ProfileCheckboxLambda implements Function2 {

    public final Function2 callback;

    public final String title;
    public final String subtitle;
    /**
     * Drives the border colour and is captured by both DispatchAction and ChainedType; when true
     * it also disables the control.
     */
    public final boolean enabledFlag;
    /**
     * Counts only while enabledFlag is false.
     */
    public final boolean secondFlag;
    public final boolean thirdFlag;

    public ProfileCheckboxLambda(boolean enabledFlag, boolean secondFlag, boolean thirdFlag, Function2 callback, String title, String subtitle) {
        this.enabledFlag = enabledFlag;
        this.secondFlag = secondFlag;
        this.thirdFlag = thirdFlag;
        this.callback = callback;
        this.title = title;
        this.subtitle = subtitle;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        n_2 composer = (n_2) p1;
        if ((((Number) p2).intValue() & 3) != 2 || !((L_2) composer).G()) {
            long borderColor;

            boolean third = this.thirdFlag;
            boolean enabled = this.enabledFlag;

            // Example: enabledFlag false and secondFlag true give true. enabledFlag true gives
            // false whatever secondFlag is.
            boolean buttonEnabled = !enabled && this.secondFlag;
            float borderWidth = (float) 2;
            // border colour depends on the third flag and the enabled flag
            if (third) {
                // Resulting colours: enabled gives argbColor24 whatever thirdFlag is. Otherwise
                // thirdFlag true gives argbColor07 and false gives argbColor01.
                borderColor = ColorPalette.argbColor07;
                if (enabled) {
                    borderColor = ColorPalette.argbColor24;
                }
            } else if (enabled) {
                borderColor = ColorPalette.argbColor24;
            } else {
                borderColor = ColorPalette.argbColor01;
            }

            I_2 border = A_2.a(borderColor, borderWidth);
            B0_2 paddingValuesImpl = app.textfield.L_2.a;
            long contentColor;
            // Container and content colours are both argbColor04.
            long containerColor = contentColor = ColorPalette.argbColor04;
            K_2 colors = app.textfield.L_2.a(containerColor, 0, contentColor, 0, composer, 10);
            float paddingInt = (float) 12;
            // Padding values 12, 0, 12, 4, passed in that order.
            B0_2 paddingValues = new B0_2(paddingInt, 0, paddingInt, 4);
            V.f_2 dpVar = V.h_2.c(8);
            L_2 composerImpl = (L_2) composer;
            // f0 here and q(false) below bracket the lookup of the click action.
            composerImpl.f0(-1746271574);
            Function2 callback = this.callback;
            boolean fChanged = composerImpl.f(callback);
            String title = this.title;
            boolean fChanged2 = fChanged | composerImpl.f(title);
            boolean gChanged = composerImpl.g(enabled);
            Object value = composerImpl.S();
            // recreate the click action only when its inputs changed
            if (fChanged2 || gChanged || value == s0.m_2.a) {
                value = new DispatchAction(callback, title, enabled, 3);
                composerImpl.q0(value);
            }
            Function0 onChange = (Function0) value;
            composerImpl.q(false);
            // 805306368 and 290 are passed through unchanged; the content lambda comes from x_2.e
            // over a ChainedType holding subtitle, enabledFlag and thirdFlag.
            p0.o_2.o(onChange, null, buttonEnabled, dpVar, colors, null, border, paddingValues, null, x_2.e(-1303136638, new ChainedType(this.subtitle, enabled, third), composer), composer, 805306368, 290);
        } else {
            ((L_2) composer).Y();
        }
        return Unit.INSTANCE;
    }
}
