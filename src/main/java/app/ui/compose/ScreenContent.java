/*
 * Supplies three composable bodies selected by classId, and each one uses the skip check on the
 * low two bits of the Integer argument. Case 0 lays out a row whose weighted box hosts the stored
 * content lambda, plus a clickable arrow icon when enabled is true. Case 1 builds a column with a
 * title, a check-marked line and a bulleted list from a StringProvider, adding a fourth bullet
 * when enabled is true. Any other id draws a text-field-default element made clickable through a
 * remembered wrapper around the stored Function0. The meaning of content therefore depends on
 * classId, and the wrong type for an id fails with ClassCastException at its cast.
 */
package app.ui.compose;

import app.callbacks.ActionWrapper;
import app.camera.ui.ColorResources;
import app.camera.ui.KeyboardArrowRightIcons;
import app.weather.DefaultValueProvider;
import app.locale.StringProvider;
import app.resources.ColorSchemeRes;
import app.consent3.TextBuilders;
import app.theme.ColorPalette;
import app.theme.TextStyles;
import app.ui.DialogKt;

import G.A_2;
import G.M_2;

import N.H0_2;
import N.J0_2;
import N.N0_2;
import N.q0_2;
import N.x_2;
import N.z_2;

import g1.X_2;

import j0.F2_2;
import j0.G2_2;
import j0.c1_2;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.RangesKt;

import app.textfield.Y3_2;

import s0.L_2;
import s0.h1_2;
import s0.v0_2;

import t1.N_2;

public final class ScreenContent implements Function2 {
    /**
     * 0 and 1 select their own cases; every other value takes the default branch, which expects
     * content to be a Function0.
     */
    public final int classId;
    /**
     * Typed as Object because its runtime type varies: a C0.w_2 for case 0, a StringProvider for
     * case 1, and a Function0 otherwise.
     */
    public final Object content;
    /**
     * In case 0 it decides whether the arrow icon is shown, in case 1 whether the fourth bullet is
     * shown, and in the default case it is passed as the clickable's enabled argument.
     */
    public final boolean enabled;

    public ScreenContent(boolean enabled, Function content, int classId) {
        this.classId = classId;
        this.enabled = enabled;
        this.content = content;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Compared with the slot value returned by S() to decide whether a remembered object must
        // be created and stored with q0.
        s0.e_2 marker = s0.m_2.a;
        I0.p companion = I0.p.d;
        boolean enabled = this.enabled;
        Object content = this.content;
        switch (this.classId) {
            case 0: {
                s0.n_2 composer = (s0.n_2) obj;
                L_2 skipCheck;
                if ((((Number) obj2).intValue() & 3) == 2 && (skipCheck = (L_2) composer).G()) {
                    skipCheck.Y();
                } else {
                    I0.s_2 rowModifier = N.b_2.w(A_2.f(companion, ColorPalette.argbColor04, V.h_2.a(8)), 10, 12);
                    I0.h_2 centerVertically = I0.b_2.k;
                    J0_2 rowPolicy = H0_2.a(N.k_2.a, centerVertically, composer, 48);
                    L_2 composerImpl = (L_2) composer;
                    int hashCode = Long.hashCode(composerImpl.T);
                    v0_2 localMap = composerImpl.l();
                    I0.s_2 materialized = I0.a_2.d(rowModifier, composer);
                    i1.j_2.q0.getClass();
                    i1.h_2 constructor = i1.i_2.b;
                    composerImpl.j0();
                    // The S flag chooses between k(constructor) and t0(). The setters below then
                    // run in the order used for each node here: measure policy, local map, key
                    // hash, F with initialize, then modifier.
                    if (composerImpl.S) {
                        composerImpl.k(constructor);
                    } else {
                        composerImpl.t0();
                    }
                    i1.g_2 setMeasurePolicy = i1.i_2.g;
                    s0.i_2.J(rowPolicy, setMeasurePolicy, composer);
                    i1.g_2 setLocalMap = i1.i_2.f;
                    s0.i_2.J(localMap, setLocalMap, composer);
                    Integer keyHash = hashCode;
                    i1.g_2 setKeyHash = i1.i_2.j;
                    s0.i_2.J(keyHash, setKeyHash, composer);
                    i1.d_2 initialize = i1.i_2.k;
                    s0.i_2.F(composer, initialize);
                    i1.g_2 setModifier = i1.i_2.d;
                    s0.i_2.J(materialized, setModifier, composer);
                    // The weight is the constant 1.0, which passes this greater-than-zero check,
                    // and coerceAtMost leaves it at 1.0 because it is below Float.MAX_VALUE.
                    if (!(1.0F > 0.0)) {
                        O.a_2.a("invalid weight; must be greater than zero");
                    }
                    q0_2 rowScopeWeight = new q0_2(RangesKt.coerceAtMost(1.0F, Float.MAX_VALUE), true);
                    X_2 boxPolicy = N.r_2.d(I0.b_2.a, false);
                    int hashCode2 = Long.hashCode(composerImpl.T);
                    v0_2 localMap2 = composerImpl.l();
                    I0.s_2 materialized2 = I0.a_2.d(rowScopeWeight, composer);
                    composerImpl.j0();
                    if (composerImpl.S) {
                        composerImpl.k(constructor);
                    } else {
                        composerImpl.t0();
                    }
                    s0.i_2.J(boxPolicy, setMeasurePolicy, composer);
                    s0.i_2.J(localMap2, setLocalMap, composer);
                    // Receives the same setKeyHash and initialize values that the row passed to J
                    // and F separately, so the box keeps the row's setter order.
                    kotlin.collections.unsigned.a_2.r(hashCode2, composer, setKeyHash, composer, initialize);
                    s0.i_2.J(materialized2, setModifier, composer);
                    Integer zero = 0;
                    ((C0.w_2) content).invoke(composer, zero);
                    // Paired with the box's j0(). The icon group that follows is emitted after it
                    // and before the row's final q(true).
                    composerImpl.q(true);
                    composerImpl.f0(903450737);
                    if (enabled) {
                        V0.f_2 keyboardArrowRight = KeyboardArrowRightIcons.getKeyboardArrowRight();
                        composerImpl.f0(1849434622);
                        // The click handler is created only once. On first composition S() returns
                        // the marker, so a DefaultValueProvider(20) is built and stored with q0;
                        // later compositions read the stored instance back.
                        Object rememberedValue = composerImpl.S();
                        if (rememberedValue == marker) {
                            rememberedValue = new DefaultValueProvider(20);
                            composerImpl.q0(rememberedValue);
                        }
                        Function0 onClick = (Function0) rememberedValue;
                        composerImpl.q(false);
                        I0.s_2 clickable = M_2.d(companion, false, null, onClick, 15);
                        int colorRes = ColorSchemeRes.colorRes;
                        c1_2.a(keyboardArrowRight, null, clickable, ColorResources.color(composer, 2131099709), composer,
                                0);
                    }
                    composerImpl.q(false);
                    composerImpl.q(true);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                s0.n_2 composer2 = (s0.n_2) obj;
                L_2 skipCheck2;
                if ((((Number) obj2).intValue() & 3) == 2 && (skipCheck2 = (L_2) composer2).G()) {
                    skipCheck2.Y();
                } else {
                    I0.p companion2 = I0.p.d;
                    float spacing = 10;
                    // The column gets spacing 10 as its last float argument. The spacer after the
                    // title and the list modifier reuse the same variable, so changing spacing
                    // moves all three.
                    I0.s_2 columnModifier = N.b_2.z(companion2, 0.0F, 0.0F, 0.0F, spacing, 7);
                    N.f_2 top = N.k_2.c;
                    I0.g_2 start = I0.b_2.m;
                    z_2 rememberColumn = x_2.a(top, start, composer2, 0);
                    L_2 composerImpl2 = (L_2) composer2;
                    int hashCode3 = Long.hashCode(composerImpl2.T);
                    v0_2 localMap3 = composerImpl2.l();
                    I0.s_2 materialized3 = I0.a_2.d(columnModifier, composer2);
                    i1.j_2.q0.getClass();
                    i1.h_2 constructor3 = i1.i_2.b;
                    composerImpl2.j0();
                    if (composerImpl2.S) {
                        composerImpl2.k(constructor3);
                    } else {
                        composerImpl2.t0();
                    }
                    i1.g_2 setMeasurePolicy2 = i1.i_2.g;
                    s0.i_2.J(rememberColumn, setMeasurePolicy2, composer2);
                    i1.g_2 setLocalMap2 = i1.i_2.f;
                    s0.i_2.J(localMap3, setLocalMap2, composer2);
                    Integer keyHash2 = hashCode3;
                    i1.g_2 setKeyHash2 = i1.i_2.j;
                    s0.i_2.J(keyHash2, setKeyHash2, composer2);
                    i1.d_2 initialize2 = i1.i_2.k;
                    s0.i_2.F(composer2, initialize2);
                    i1.g_2 setModifier2 = i1.i_2.d;
                    s0.i_2.J(materialized3, setModifier2, composer2);
                    StringProvider stringProvider = (StringProvider) content;
                    String title = stringProvider.getString2(2131953200);
                    h1_2 textLocal = G2_2.b;
                    N_2 titleStyle = ((F2_2) composerImpl2.j(textLocal)).i;
                    long textColor = ColorPalette.argbColor23;
                    x1.r_2 fontFamily = TextStyles.bodyStyles;
                    // The title style copies field i of the value read from G2_2.b through N_2.a,
                    // passing argbColor23 and the body font family. The check-marked line does the
                    // same from field g and also passes x1.z_2.m.
                    Y3_2.c(title, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                            N_2.a(titleStyle, textColor, 0L, null, fontFamily, 0L, null, 0, 0L, null, null, 16777182),
                            composer2, 0, 0, 131070);
                    N.b_2.f(N0_2.g(companion2, spacing), composer2);
                    Y3_2.c(TextBuilders.concatPair("✅ ", stringProvider.getString2(2131953203)), null, 0L, 0L, null,
                            null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                            N_2.a(((F2_2) composerImpl2.j(textLocal)).g, textColor, 0L, x1.z_2.m, fontFamily, 0L,
                                    null, 0, 0L, null, null, 16777178),
                            composer2, 0, 0, 131070);
                    // A 5-unit gap separates the check-marked line from the list, compared with
                    // the 10-unit gap after the title.
                    N.b_2.f(N0_2.g(companion2, 5), composer2);
                    I0.s_2 listModifier = N.b_2.z(companion2, spacing, 0.0F, 0.0F, 0.0F, 14);
                    z_2 rememberColumn2 = x_2.a(top, start, composer2, 0);
                    int hashCode4 = Long.hashCode(composerImpl2.T);
                    v0_2 localMap4 = composerImpl2.l();
                    I0.s_2 materialized4 = I0.a_2.d(listModifier, composer2);
                    composerImpl2.j0();
                    if (composerImpl2.S) {
                        composerImpl2.k(constructor3);
                    } else {
                        composerImpl2.t0();
                    }
                    s0.i_2.J(rememberColumn2, setMeasurePolicy2, composer2);
                    s0.i_2.J(localMap4, setLocalMap2, composer2);
                    kotlin.collections.unsigned.a_2.r(hashCode4, composer2, setKeyHash2, composer2, initialize2);
                    s0.i_2.J(materialized4, setModifier2, composer2);
                    DialogKt.BulletedText(stringProvider.getString2(2131953207), composer2, 0);
                    DialogKt.BulletedText(stringProvider.getString2(2131953201), composer2, 0);
                    DialogKt.BulletedText(stringProvider.getString2(2131953205), composer2, 0);
                    composerImpl2.f0(1608115558);
                    // Three bullets always show and a fourth only when enabled is true. The call
                    // after it receives false, true, true, one value each for the f0 group and the
                    // two open columns.
                    if (enabled) {
                        DialogKt.BulletedText(stringProvider.getString2(2131953202), composer2, 0);
                    }
                    kotlin.collections.unsigned.a_2.y(composerImpl2, false, true, true);
                }
                return Unit.INSTANCE;
            }
            default: {
                s0.n_2 composer3 = (s0.n_2) obj;
                L_2 skipCheck3;
                if ((((Number) obj2).intValue() & 3) == 2 && (skipCheck3 = (L_2) composer3).G()) {
                    skipCheck3.Y();
                } else {
                    p0.q0_2 textFieldDefaults = p0.q0_2.a;
                    L_2 composerImpl3 = (L_2) composer3;
                    composerImpl3.f0(5004770);
                    Function0 action = (Function0) content;
                    // The wrapper is rebuilt when f(action) reports true or when the slot still
                    // holds the marker. So a new Function0 held by this object yields a new
                    // ActionWrapper(19, action), while an unchanged one reuses the stored
                    // instance.
                    boolean changed = composerImpl3.f(action);
                    Object rememberedValue2 = composerImpl3.S();
                    if (changed || rememberedValue2 == marker) {
                        rememberedValue2 = new ActionWrapper(19, action);
                        composerImpl3.q0(rememberedValue2);
                    }
                    Function0 onClick2 = (Function0) rememberedValue2;
                    composerImpl3.q(false);
                    // Here enabled goes to the clickable modifier, whereas in case 0 it decides
                    // whether the clickable icon is emitted at all.
                    textFieldDefaults.a(6, 0, M_2.d(companion, enabled, null, onClick2, 14), composerImpl3, false);
                }
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Builds the case-1 variant directly, fixing classId to 1 so the StringProvider cast in that
     * case holds.
     */
    public ScreenContent(StringProvider stringProvider, boolean enabled) {
        this.classId = 1;
        this.content = stringProvider;
        this.enabled = enabled;
    }
}
