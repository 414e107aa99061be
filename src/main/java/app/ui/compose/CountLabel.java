/*
 * Draws a vertically centered row holding an image, a 10-unit spacer and a text that shows the
 * stored count followed by a localized word. invoke takes the composer and an Integer; the
 * Integer's low two bits, together with the composer's G(), decide whether drawing is skipped.
 */
package app.ui.compose;

import app.camera.ui.ColorResources;
import app.camera.ui.PainterResources;
import app.settings.ui.FontSizeUnits;
import app.theme.TextStyles;
import app.ui.LocalStrings;

import G.A_2;

import N.H0_2;
import N.J0_2;
import N.N0_2;

import j0.E2_2;
import j0.F2_2;
import j0.G2_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import s0.L_2;
import s0.v0_2;

import t1.N_2;

public final class CountLabel implements Function2 {
    public final int count;

    public CountLabel(int count) {
        this.count = count;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        s0.n_2 composer = (s0.n_2) obj;
        L_2 skipCheck;
        // G() is consulted only when the low bits equal 2: for obj2 = 6, 6 & 3 is 2 and G()
        // decides, while obj2 = 3 gives 3 and the row is always drawn.
        if ((((Number) obj2).intValue() & 3) == 2 && (skipCheck = (L_2) composer).G()) {
            skipCheck.Y();
        } else {
            I0.h_2 centerVertically = I0.b_2.k;
            I0.p companion = I0.p.d;
            J0_2 rowPolicy = H0_2.a(N.k_2.a, centerVertically, composer, 48);
            L_2 composerImpl = (L_2) composer;
            int hashCode = Long.hashCode(composerImpl.T);
            v0_2 localMap = composerImpl.l();
            I0.s_2 materialized = I0.a_2.d(companion, composer);
            i1.j_2.q0.getClass();
            i1.h_2 constructor = i1.i_2.b;
            // Opens the row node. The branch on S chooses k(constructor) or t0(), and q(true) is
            // called after all three children have been emitted.
            composerImpl.j0();
            if (composerImpl.S) {
                composerImpl.k(constructor);
            } else {
                composerImpl.t0();
            }
            s0.i_2.J(rowPolicy, i1.i_2.g, composer);
            s0.i_2.J(localMap, i1.i_2.f, composer);
            s0.i_2.J(hashCode, i1.i_2.j, composer);
            s0.i_2.F(composer, i1.i_2.k);
            s0.i_2.J(materialized, i1.i_2.d, composer);
            A_2.c(PainterResources.painter(2131231274, composer, 0), null, null, null, null, 0.0F, null, composer, 56,
                    124);
            N.b_2.f(N0_2.q(companion, 10), composer);
            String string2 = LocalStrings.getStringProvider(composer).getString2(2131952906);
            // Plain concatenation with one space, so count 3 gives "3 " followed by the resource
            // string, and negative counts keep their minus sign.
            String text = this.count + " " + string2;
            N_2 style = ((F2_2) composerImpl.j(G2_2.b)).d;
            long color = ColorResources.color(composer, 2131099807);
            x1.r_2 fontFamily = TextStyles.bodyStyles;
            E2_2.b(text, null, color, FontSizeUnits.sp(21), null, null, fontFamily, 0L, null, null, 0L, 0, false, 0, 0,
                    null, style, composer, 3072, 0, 65458);
            composerImpl.q(true);
        }
        return Unit.INSTANCE;
    }
}
