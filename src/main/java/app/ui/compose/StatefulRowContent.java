/*
 * Draws a vertically centered row with a checkbox and a fixed label. The checkbox's checked value
 * is read from a shared state holder, and changes are reported to a stored Function1. Both classId
 * branches emit the same checkbox, colors and text, so classId changes which branch runs but not
 * the output. Each call to invoke reads the state's current value rather than a cached one.
 */
package app.ui.compose;

import app.camera.ui.ColorResources;
import app.settings.ui.FontSizeUnits;
import app.theme.ColorPalette;
import app.theme.TextStyles;
import app.ui.CommonComponents;

import N.H0_2;
import N.J0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.textfield.X_2;
import app.textfield.Y3_2;
import app.textfield.Y_2;
import app.textfield.a0_2;

import s0.L_2;
import s0.g0_2;
import s0.g1_2;
import s0.v0_2;

import t1.N_2;

import app.font.z_2;

public final class StatefulRowContent implements Function2 {
    /**
     * 0 selects the first branch; every other value, negatives included, takes the default branch.
     */
    public final int classId;
    /**
     * Holds the checked value as a Boolean. invoke reads it through the g1_2 view and unboxes it,
     * so a null value throws NullPointerException.
     */
    public final g0_2 toggleState;
    /**
     * Passed unchanged to the checkbox as its change callback. This class never writes toggleState
     * itself, so the checked mark changes only if something, such as this callback, updates the
     * state.
     */
    public final Function1 onSelect;

    /**
     * Parameters come as classId, onSelect, toggleState, a different order from the field
     * declarations.
     */
    public StatefulRowContent(int classId, Function1 onSelect, g0_2 toggleState) {
        this.classId = classId;
        this.toggleState = toggleState;
        this.onSelect = onSelect;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        g1_2 state = this.toggleState;
        I0.p companion = I0.p.d;
        I0.h_2 centerVertically = I0.b_2.k;
        switch (this.classId) {
            case 0: {
                s0.n_2 composer = (s0.n_2) obj;
                L_2 skipCheck;
                // For an Integer argument of 2 or 6 the low bits equal 2, so G() is asked, and a
                // true answer means only Y() runs and no row is emitted. Arguments 0, 1 or 3
                // always draw.
                if ((((Number) obj2).intValue() & 3) == 2 && (skipCheck = (L_2) composer).G()) {
                    skipCheck.Y();
                } else {
                    J0_2 rowPolicy = H0_2.a(N.k_2.a, centerVertically, composer, 48);
                    L_2 composerImpl = (L_2) composer;
                    int hashCode = Long.hashCode(composerImpl.T);
                    v0_2 localMap = composerImpl.l();
                    I0.s_2 materialized = I0.a_2.d(companion, composer);
                    i1.j_2.q0.getClass();
                    i1.h_2 constructor = i1.i_2.b;
                    // Opens the row node: k(constructor) when S is true, t0() otherwise. The five
                    // node setters then run in a fixed order.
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
                    boolean booleanValue = (Boolean) state.getValue();
                    float checkboxDefault = Y_2.a;
                    // Checkbox colors come from two palette colors and one color resource; the
                    // other two color arguments are left at 0L.
                    X_2 colors = Y_2.a(ColorPalette.argbColor01, ColorPalette.argbColor08,
                            ColorResources.color(composer, 2131099682), 0L, 0L, composer, 56);
                    a0_2.a(booleanValue, onSelect, null, false, colors, null, composer, 0, 44);
                    String text = CommonComponents.getAppComponent(composer).getString2(2131953155);
                    long fontSize = FontSizeUnits.sp(16);
                    z_2 fontWeight = z_2.i;
                    long textColor = P0.r_2.d;
                    x1.r_2 fontFamily = TextStyles.headingStyles;
                    // Builds the style directly rather than copying a theme value: color P0.r_2.d,
                    // 16 sp, weight z_2.i and the heading font family.
                    Y3_2.c(text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                            new N_2(textColor, fontSize, fontWeight, fontFamily, 0L, 5, 0L, 16744408), composer, 0, 0,
                            131070);
                    // Paired with the j0() call above, after the checkbox and the text have been
                    // emitted.
                    composerImpl.q(true);
                }
                return Unit.INSTANCE;
            }
            default: {
                s0.n_2 composer2 = (s0.n_2) obj;
                L_2 skipCheck2;
                // Same skip rule and same row as case 0. A change to one branch must be copied to
                // the other to keep both classId values drawing the same row.
                if ((((Number) obj2).intValue() & 3) == 2 && (skipCheck2 = (L_2) composer2).G()) {
                    skipCheck2.Y();
                } else {
                    J0_2 rowPolicy2 = H0_2.a(N.k_2.a, centerVertically, composer2, 48);
                    L_2 composerImpl2 = (L_2) composer2;
                    int hashCode2 = Long.hashCode(composerImpl2.T);
                    v0_2 localMap2 = composerImpl2.l();
                    I0.s_2 materialized2 = I0.a_2.d(companion, composer2);
                    i1.j_2.q0.getClass();
                    i1.h_2 constructor2 = i1.i_2.b;
                    composerImpl2.j0();
                    if (composerImpl2.S) {
                        composerImpl2.k(constructor2);
                    } else {
                        composerImpl2.t0();
                    }
                    s0.i_2.J(rowPolicy2, i1.i_2.g, composer2);
                    s0.i_2.J(localMap2, i1.i_2.f, composer2);
                    s0.i_2.J(hashCode2, i1.i_2.j, composer2);
                    s0.i_2.F(composer2, i1.i_2.k);
                    s0.i_2.J(materialized2, i1.i_2.d, composer2);
                    boolean booleanValue2 = (Boolean) state.getValue();
                    float checkboxDefault2 = Y_2.a;
                    X_2 colors2 = Y_2.a(ColorPalette.argbColor01, ColorPalette.argbColor08,
                            ColorResources.color(composer2, 2131099682), 0L, 0L, composer2, 56);
                    a0_2.a(booleanValue2, onSelect, null, false, colors2, null, composer2, 0, 44);
                    String text2 = CommonComponents.getAppComponent(composer2).getString2(2131953155);
                    long fontSize2 = FontSizeUnits.sp(16);
                    z_2 fontWeight2 = z_2.i;
                    long textColor2 = P0.r_2.d;
                    x1.r_2 fontFamily2 = TextStyles.headingStyles;
                    Y3_2.c(text2, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                            new N_2(textColor2, fontSize2, fontWeight2, fontFamily2, 0L, 5, 0L, 16744408), composer2,
                            0, 0, 131070);
                    composerImpl2.q(true);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
