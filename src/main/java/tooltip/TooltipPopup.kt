/*
 * Builds a clickable info-icon tooltip. The requester function keeps a remembered visibility flag
 * and a remembered TooltipPopupPosition. It attaches a click lambda and a global-position callback
 * to the requester view and, while the flag is true, calls the popup overload. That overload
 * resolves the shape, color, spacing and margin. From the position's alignment it computes a
 * shifted offset and a TooltipPositionProvider, then passes them to q.a with a surface lambda
 * wrapping the content. Each function ends by storing a restart lambda holding its arguments, so
 * the scope can run again with the same values.
 */
package tooltip

import C0.w_2
import C0.x_2
import G1.c_2
import I0.p
import I0.s_2
import K1.K_2
import K1.q
import N.r_2
import P0.Q_2
import android.view.View
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import app.compose.ComposerOutlines
import app.layout.GlobalPositionLambda
import app.modifiers.ClickableFactoryLambda
import app.restart.ComposableRestartLambda
import app.state.BooleanStateLambda
import app.theme.ColorPalette
import g1.D_2
import j1.h0_2
import kotlin.math.roundToInt
import app.textfield.Q0_2
import app.textfield.S0_2
import s0.L_2
import s0.g0_2
import s0.g1_2
import s0.m_2
import s0.n_2

/**
 * Lays out [content] in a box with the given [modifier].
 */
fun TooltipBox(modifier: s_2, content: w_2, composer: n_2, changed: Int) {
    val composerImpl = composer as L_2
    composerImpl.h0(-477465486)
    var dirty: Int
    // When bits 1–2 of changed are clear, f(modifier) decides the modifier's flag: 4 when it
    // reports a change, 2 otherwise. The content flag uses the same scheme in bits 4–5, as 32 or
    // 16.
    if ((changed and 6) == 0) {
        dirty = (if (composerImpl.f(modifier)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerImpl.h(content)) 32 else 16)
    }
    // Masking with 0x13 gives 18 only when both parameters are flagged unchanged (2 + 16) and bit
    // 0 is clear. Only then, and only if G() is true, does Y() replace the layout work.
    if ((dirty and 0x13) == 18 && composerImpl.G()) {
        composerImpl.Y()
    } else {
        val measurePolicy = r_2.d(I0.b_2.a, false)
        val compositeKeyHash = composerImpl.T.hashCode()
        val localMap = composerImpl.l()
        val materialized = I0.a_2.d(modifier, composerImpl)
        val nodeFactory = i1.i_2.b
        composerImpl.j0()
        if (composerImpl.S) {
            composerImpl.k(nodeFactory)
        } else {
            composerImpl.t0()
        }
        s0.i_2.J(measurePolicy, i1.i_2.g, composerImpl)
        s0.i_2.J(localMap, i1.i_2.f, composerImpl)
        s0.i_2.J(compositeKeyHash, i1.i_2.j, composerImpl)
        s0.i_2.F(composerImpl, i1.i_2.k)
        s0.i_2.J(materialized, i1.i_2.d, composerImpl)
        // (dirty shr 3) and 0xe moves the content flag down by three bits, so 32 becomes 4 and 16
        // becomes 2.
        content.invoke(composerImpl, (dirty shr 3) and 0xe)
        composerImpl.q(true)
    }
    val scope = composerImpl.v()
    if (scope != null) {
        // The restart lambda keeps the original changed value, so a rerun repeats the same flag
        // checks.
        scope.d = ComposableRestartLambda(modifier, content, changed, 5)
    }
}

/**
 * Shows an info icon that opens a tooltip with [tooltipContent] when clicked.
 * The popup is placed relative to the icon's position inside the root view.
 */
fun TooltipPopup(modifier: s_2, tooltipContent: w_2, composer: n_2, changed: Int) {
    val requesterView = TooltipComposableSingletons.defaultRequesterView
    val composerImpl = composer as L_2
    composerImpl.h0(823443909)
    // The modifier bits are forced to 6, so the modifier is never compared here. The requester
    // view's flag comes from h() as 32 or 16, and tooltipContent's flag in 0x180 as 256 or 128.
    var dirty = changed or 6
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerImpl.h(requesterView)) 32 else 16)
    }
    val dirtyContent = if ((changed and 0x180) == 0) dirty or (if (composerImpl.h(tooltipContent)) 256 else 128) else dirty
    val usedModifier: s_2
    // 146 = 128 + 16 + 2: content and requester view are unchanged, the forced modifier bit is
    // present and bit 0 is clear.
    if ((dirtyContent and 0x93) == 146 && composerImpl.G()) {
        composerImpl.Y()
        usedModifier = modifier
    } else {
        usedModifier = p.d
        composerImpl.f0(1849434622)
        // When S() returns the same object as m_2.a, a new false state is created and stored with
        // q0, so later passes reuse the stored one.
        var visibleSlot = composerImpl.S()
        val empty = m_2.a
        if (visibleSlot == empty) {
            visibleSlot = s0.i_2.B(false)
            composerImpl.q0(visibleSlot)
        }
        val isVisible = visibleSlot as g0_2
        var positionSlot = ComposerOutlines.endGroupAndGetRemembered(composerImpl, false, 1849434622)
        if (positionSlot == empty) {
            positionSlot = s0.i_2.B(TooltipPopupPosition())
            composerImpl.q0(positionSlot)
        }
        val tooltipPosition: g1_2 = positionSlot as g0_2
        composerImpl.q(false)
        // rootView is read on each pass and serves as a key further down, so the position callback
        // is rebuilt whenever h() reports it changed.
        val rootView = (composerImpl.j(AndroidCompositionLocals_androidKt.f) as View).rootView
        composerImpl.f0(1055625325)
        // The popup is only composed while the remembered flag holds true, and the flag starts out
        // false.
        if (isVisible.value as Boolean) {
            val currentPosition = tooltipPosition.value as TooltipPopupPosition
            composerImpl.f0(5004770)
            var dismissSlot = composerImpl.S()
            if (dismissSlot == empty) {
                // The dismiss and click lambdas both wrap the same visibility state, with second
                // arguments 26 and 27. Each is created once and then stored.
                dismissSlot = BooleanStateLambda(isVisible, 26)
                composerImpl.q0(dismissSlot)
            }
            val onDismissRequest = dismissSlot as () -> Unit
            composerImpl.q(false)
            // 1769472 has bit 0 clear, so the callee takes its defaults branch and replaces the
            // null shape and the zero color, spacing and margin with its own values. Its
            // onDismissRequest and content bits are already set, so those two are not compared.
            TooltipPopup(
                currentPosition,
                null,
                0L,
                0f,
                0f,
                onDismissRequest,
                x_2.e(-1511722418, TooltipContentLambda(tooltipContent, 0), composerImpl),
                composerImpl,
                1769472
            )
        }
        var clickSlot = ComposerOutlines.endGroupAndGetRemembered(composerImpl, false, 5004770)
        if (clickSlot == empty) {
            clickSlot = BooleanStateLambda(isVisible, 27)
            composerImpl.q0(clickSlot)
        }
        val onClick = clickSlot as () -> Unit
        composerImpl.q(false)
        val clickableModifier = I0.a_2.b(usedModifier, ClickableFactoryLambda(1, onClick))
        composerImpl.f0(-1633490746)
        val rootViewChanged = composerImpl.h(rootView)
        var positionCallback = composerImpl.S()
        // The callback is recreated when h(rootView) reports a change or when nothing is stored
        // yet, so it always holds the current rootView together with the same tooltipPosition
        // state.
        if (rootViewChanged || positionCallback == empty) {
            // Updates the tooltip position from the requester's place in the root view
            positionCallback = GlobalPositionLambda(24, rootView, tooltipPosition)
            composerImpl.q0(positionCallback)
        }
        val onPositioned = positionCallback as GlobalPositionLambda
        composerImpl.q(false)
        // Only bits 4–6 of dirtyContent, the requester view's flag, are forwarded as the changed
        // argument.
        requesterView.invoke(D_2.p(clickableModifier, onPositioned), composerImpl, dirtyContent and 0x70)
    }
    val scope = composerImpl.v()
    if (scope != null) {
        // The restart lambda receives usedModifier, the value this pass actually used.
        scope.d = ComposableRestartLambda(usedModifier, tooltipContent, changed)
    }
}

/**
 * Popup holding the tooltip [content], placed above or below the anchor
 * depending on the alignment of [position].
 */
fun TooltipPopup(
    position: TooltipPopupPosition,
    shape: Q_2?,
    containerColor: Long,
    verticalSpacing: Float,
    horizontalMargin: Float,
    onDismissRequest: () -> Unit,
    content: w_2,
    composer: n_2,
    changed: Int
) {
    val composerImpl = composer as L_2
    composerImpl.h0(-972621934)
    val dirtyPosition: Int
    if ((changed and 6) == 0) {
        dirtyPosition = changed or (if (composerImpl.f(position)) 4 else 2)
    } else {
        dirtyPosition = changed
    }
    // 0x10 marks shape as unchanged whenever the caller left its flag open. 0x6d80 sets every flag
    // bit for color, spacing and margin, so those three are never compared.
    var dirty = (if ((changed and 0x30) == 0) dirtyPosition or 0x10 else dirtyPosition) or 0x6d80
    if ((changed and 0x30000) == 0) {
        dirty = dirty or (if (composerImpl.h(onDismissRequest)) 131072 else 65536)
    }
    if ((changed and 0x180000) == 0) {
        dirty = dirty or (if (composerImpl.h(content)) 1048576 else 524288)
    }
    var color = containerColor
    var spacing = verticalSpacing
    var margin = horizontalMargin
    val currentShape: Q_2?
    if ((0x92493 and dirty) == 599186 && composerImpl.G()) {
        composerImpl.Y()
        currentShape = shape
    } else {
        composerImpl.a0()
        val dirtyDefaults: Int
        // When bit 0 of changed is set and D() is false, the passed values are kept. Otherwise
        // they are replaced by the theme shape, argbColor07, spacing 4 and margin 16. Both
        // branches clear the shape bits (0x70).
        if ((changed and 1) != 0 && !composerImpl.D()) {
            composerImpl.Y()
            dirtyDefaults = dirty and 0x70.inv()
            currentShape = shape
        } else {
            val defaultShape = (composerImpl.j(S0_2.a) as Q0_2).c.b
            dirtyDefaults = dirty and 0x70.inv()
            color = ColorPalette.argbColor07
            currentShape = defaultShape
            spacing = 4f
            margin = 16f
        }
        composerImpl.r()
        val baseOffset = position.offset
        val densityLocal = h0_2.h
        // gap is y0(margin) minus 4. For example, if y0 returns 48 for margin 16, the gap is 44.
        val gap = (composerImpl.j(densityLocal) as c_2).y0(margin) - 4
        // verticalShift triples the rounded y0(spacing). For example, 10.6 rounds to 11, giving
        // 33.
        val verticalShift = (composerImpl.j(densityLocal) as c_2).y0(spacing).roundToInt() * 3
        val ordinal = position.alignment.ordinal
        val anchorOffset = position.offset
        val popupAlignment: I0.i_2
        val popupOffset: Long
        // Ordinal 0 uses b_2.h and moves y up by verticalShift, ordinal 1 uses b_2.b and moves it
        // down, and any other ordinal throws.
        if (ordinal != 0) {
            if (ordinal != 1) {
                throw NoWhenBranchMatchedException()
            }
            popupAlignment = I0.b_2.b
            // anchorOffset and 0xffffffffL takes the low 32 bits, the y half of the packing that
            // TooltipPopupPosition.toString reads. For example, y 200 with shift 33 becomes 233
            // here and 167 in the other branch.
            popupOffset = G1.j_2.a(0, (anchorOffset and 0xffffffffL).toInt() + verticalShift, 1, baseOffset)
        } else {
            popupAlignment = I0.b_2.h
            popupOffset = G1.j_2.a(0, (anchorOffset and 0xffffffffL).toInt() - verticalShift, 1, baseOffset)
        }
        composerImpl.f0(-1633490746)
        // The provider is rebuilt only when f(popupAlignment) or e(popupOffset) reports a change.
        val keysChanged = composerImpl.f(popupAlignment) or composerImpl.e(popupOffset)
        var providerSlot = composerImpl.S()
        if (keysChanged || providerSlot == m_2.a) {
            providerSlot = TooltipPositionProvider(popupAlignment, gap, popupOffset)
            composerImpl.q0(providerSlot)
        }
        val positionProvider = providerSlot as TooltipPositionProvider
        composerImpl.q(false)
        q.a(
            positionProvider,
            onDismissRequest,
            K_2(false, 29),
            x_2.e(-1362126028, TooltipSurfaceLambda(margin, color, currentShape, content), composerImpl),
            composerImpl,
            ((dirtyDefaults shr 12) and 0x70) or 0xd80,
            0
        )
    }
    val scope = composerImpl.v()
    if (scope != null) {
        // The restart lambda gets the resolved shape, color, spacing and margin together with the
        // original changed value.
        scope.d = TooltipPopupRestartLambda(position, currentShape, color, spacing, margin, onDismissRequest, content, changed)
    }
}
