/*
 * Builds the password entry screen: a row that holds a coloured element drawn with dividerColor
 * next to a column. The column contains a title, the password field, an error line, a secondary
 * text and a verify button. The typed password sits in a remembered object held by passwordRef.
 * Both the field, through Function1Wrapper, and the button handler, through DispatchLambda, read
 * that same reference. When isPasswordCorrect reports a result that is both checked and correct,
 * onNextStep is invoked from this body.
 */
package passwordui

import N.H0_2
import N.N0_2
import N.k_2
import N.m0_2
import N.r_2
import N.x_2
import app.camera.ui.ViewVisibilityUtils
import app.compose.wrappers.ComposableAdapter
import app.settings.ui.NavigationButtons
import app.settings.ui.PasswordFieldScreen
import app.theme.ColorPalette
import app.theme2.Dimens
import callbacks.Function1Wrapper
import app.core.DispatchLambda
import kotlin.jvm.internal.Ref
import app.textfield.Y3_2
import app.textfield.o_2
import passwordstate.PasswordCheckResult
import s0.Composer
import s0.ComposerImpl
import s0.m_2
import s0.p0_2

fun PasswordScreen(
    onNextStep: () -> Unit,
    onValidatePassword: (String) -> Unit,
    isPasswordCorrect: p0_2<PasswordCheckResult>,
    composer: Composer,
    changed: Int
) {
    // The cast requires the Composer to be a ComposerImpl; any other implementation throws
    // ClassCastException here.
    val composerImpl = composer as ComposerImpl
    composerImpl.h0(-361903404)

    // Collect the "changed" flags of each parameter.
    var dirty = if ((changed and 6) == 0) {
        (if (composerImpl.h(onNextStep)) 4 else 2) or changed
    } else {
        // When the caller has already set the onNextStep bits, changed is kept as passed and h is
        // not queried for that parameter.
        changed
    }
    // Each parameter has its own two-bit field: mask 6 for onNextStep, 0x30 for onValidatePassword
    // and 0x180 for isPasswordCorrect. A field left at zero by the caller is filled here. For
    // example, it becomes 32 if h(onValidatePassword) returns true, and 16 otherwise.
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerImpl.h(onValidatePassword)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composerImpl.f(isPasswordCorrect)) 256 else 128)
    }

    // 0x93 keeps bit 0 plus the low bit of each pair (2, 16, 128). For example, dirty = 2|16|128 =
    // 146 passes this test, and Y() runs if G() is also true. If onNextStep was marked 4 instead,
    // the masked value is 144 and the body is built.
    if ((dirty and 0x93) == 146 && composerImpl.G()) {
        composerImpl.Y()
    } else {
        val passwordRef = Ref.ObjectRef<Any?>()
        composerImpl.f0(1849434622)
        // When S() returns m_2.a, the value from s0.i_2.B("") is created and stored with q0.
        // Otherwise the object returned by S() is reused, so later passes keep the same password
        // holder.
        var rememberedPassword = composerImpl.S()
        if (rememberedPassword == m_2.a) {
            rememberedPassword = s0.i_2.B("")
            composerImpl.q0(rememberedPassword)
        }
        composerImpl.q(false)
        // The field wrapper and the click lambda both receive this one ObjectRef, so they work on
        // the same remembered object.
        passwordRef.element = rememberedPassword

        // Both flags must be true to advance. A result that is checked but incorrect shows the
        // error text further down instead.
        if (isPasswordCorrect.value.isChecked && isPasswordCorrect.value.isCorrect) {
            onNextStep.invoke()
        }

        val modifier = I0.p.d
        val outerPadding = 10f
        val rowModifier = N.b_2.z(N.b_2.n(modifier, m0_2.Min), outerPadding, 0f, 0f, 0f, 14)
        val rowMeasurePolicy = H0_2.a(k_2.a, I0.b_2.j, composerImpl, 0)
        val rowKeyHash = java.lang.Long.hashCode(composerImpl.T)
        val rowLocalMap = composerImpl.l()
        val rowMaterialized = I0.a_2.d(rowModifier, composerImpl)
        val nodeConstructor = i1.i_2.b
        composerImpl.j0()
        // When S is true, k(nodeConstructor) is called; otherwise t0() is called. The row's
        // measure policy, local map, key hash and materialized modifier are then applied through
        // the i1.i_2 setters, in that order.
        if (composerImpl.S) composerImpl.k(nodeConstructor) else composerImpl.t0()
        val setMeasurePolicy = i1.i_2.g
        s0.i_2.J(rowMeasurePolicy, setMeasurePolicy, composerImpl)
        val setLocalMap = i1.i_2.f
        s0.i_2.J(rowLocalMap, setLocalMap, composerImpl)
        val setCompositeKeyHash = i1.i_2.j
        s0.i_2.J(rowKeyHash, setCompositeKeyHash, composerImpl)
        val applyCompositeKeyHash = i1.i_2.k
        s0.i_2.F(composerImpl, applyCompositeKeyHash)
        val setModifier = i1.i_2.d
        s0.i_2.J(rowMaterialized, setModifier, composerImpl)

        val dividerModifier = N.b_2.z(N0_2.c(N0_2.q(modifier, 0.5f), 1.0f), 0f, outerPadding, 0f, outerPadding, 5)
        val dividerColor = ColorPalette.argbColor09
        r_2.a(G.A_2.f(dividerModifier, dividerColor, P0.z_2.b), composerImpl, 0)

        val columnModifier = N.b_2.z(modifier, 30f, 20f, 0f, 0f, 12)
        val columnMeasurePolicy = x_2.a(k_2.c, I0.b_2.m, composerImpl, 0)
        val columnKeyHash = java.lang.Long.hashCode(composerImpl.T)
        val columnLocalMap = composerImpl.l()
        val columnMaterialized = I0.a_2.d(columnModifier, composerImpl)
        composerImpl.j0()
        if (composerImpl.S) composerImpl.k(nodeConstructor) else composerImpl.t0()
        s0.i_2.J(columnMeasurePolicy, setMeasurePolicy, composerImpl)
        s0.i_2.J(columnLocalMap, setLocalMap, composerImpl)
        // The column reuses the row's setter values, but it applies its key hash through
        // ViewVisibilityUtils.applyCompositeKeyHash instead of separate J and F calls.
        ViewVisibilityUtils.applyCompositeKeyHash(columnKeyHash, composerImpl, setCompositeKeyHash, composerImpl, applyCompositeKeyHash)
        s0.i_2.J(columnMaterialized, setModifier, composerImpl)

        Y3_2.c(NavigationButtons.strings(composerImpl).getString(2131952466), null, ColorPalette.titleColor, Dimens.titleSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 24576, 0, 262122)
        val spacing = Dimens.cornerRadius
        N.b_2.f(N0_2.g(modifier, spacing), composerImpl)
        PasswordFieldScreen.render(Function1Wrapper(passwordRef, 1), composerImpl, 0)

        composerImpl.f0(-1050668885)
        // This text is drawn in P0.r_2.e at Dimens.bodySize, only for a result that is checked but
        // incorrect.
        if (isPasswordCorrect.value.isChecked && !isPasswordCorrect.value.isCorrect) {
            Y3_2.c(NavigationButtons.strings(composerImpl).getString(2131952465), null, P0.r_2.e, Dimens.bodySize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 24960, 0, 262122)
        }
        composerImpl.q(false)

        val forgotPasswordModifier = N.b_2.z(N0_2.e(modifier, 1.0f), 0f, 5f, 0f, 0f, 13)
        Y3_2.c(NavigationButtons.strings(composerImpl).getString(2131952463), forgotPasswordModifier, dividerColor, Dimens.bodySize, null, null, null, 0L, null, E1.k_2(6), 0L, 0, false, 0, 0, null, null, composerImpl, 24624, 0, 261096)
        N.b_2.f(N0_2.g(modifier, spacing), composerImpl)

        // The handler is rebuilt on each execution of this body. It captures onValidatePassword
        // and passwordRef together with selector 17.
        val onClick = DispatchLambda(17, onValidatePassword, passwordRef)
        val buttonModifier = N0_2.g(modifier, Dimens.headerHeight)
        val contentPadding = app.textfield.L_2.a
        val contentColor = ColorPalette.argbColor18
        // The button gets colours built from accentColor and argbColor18, and uses
        // PasswordScreenLambdas.verifyButtonContent as its content.
        o_2.d(
            onClick,
            buttonModifier,
            false,
            null,
            app.textfield.L_2.d(ColorPalette.accentColor, contentColor, composerImpl, 12),
            null,
            null,
            null,
            null,
            PasswordScreenLambdas.verifyButtonContent,
            composerImpl,
            805306416,
            492
        )
        N.b_2.f(N0_2.g(modifier, Dimens.tabHeight), composerImpl)
        // These two q(true) calls follow the two j0() openings above, closing the column first and
        // then the row.
        composerImpl.q(true)
        composerImpl.q(true)
    }

    // Register the block used to recompose this screen.
    val scope = composerImpl.v()
    // When v() returns null, no ComposableAdapter is registered. The adapter receives the original
    // changed value, not dirty, plus selector 11.
    if (scope != null) {
        scope.d = ComposableAdapter(onNextStep, onValidatePassword, isPasswordCorrect, changed, 11)
    }
}
