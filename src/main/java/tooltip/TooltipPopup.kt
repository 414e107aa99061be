package tooltip

import C0.w_2
import C0.x_2
import G1.c_2
import androidx.compose.ui.Modifier.Companion as p
import androidx.compose.ui.Modifier as s_2
import K1.K_2
import K1.q
import N.r_2
import androidx.compose.ui.graphics.Shape as Q_2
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
import androidx.compose.runtime.ComposerImpl as L_2
import androidx.compose.runtime.MutableState as g0_2
import androidx.compose.runtime.State as g1_2
import s0.m_2
import androidx.compose.runtime.Composer as n_2

/**
 * Lays out [content] in a box with the given [modifier].
 */
fun TooltipBox(modifier: s_2, content: w_2, composer: n_2, changed: Int) {
    val composerImpl = composer as L_2
    composerImpl.startRestartGroup(-477465486)
    var dirty: Int
    if ((changed and 6) == 0) {
        dirty = (if (composerImpl.changedInstance(modifier)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerImpl.changed(content)) 32 else 16)
    }
    if ((dirty and 0x13) == 18 && composerImpl.skipping) {
        composerImpl.skipToGroupEnd()
    } else {
        val measurePolicy = r_2.d(androidx.compose.ui.Alignment.TopStart, false)
        val compositeKeyHash = composerImpl.compositeKeyHashCode.hashCode()
        val localMap = composerImpl.currentCompositionLocalMap
        val materialized = modifier.ComposedModifier.materialize(modifier, composerImpl)
        val nodeFactory = androidx.compose.ui.node.ComposeUiNode.Constructor
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(nodeFactory)
        } else {
            composerImpl.useNode()
        }
        runtime.ComposerUtils.set(measurePolicy, androidx.compose.ui.node.ComposeUiNode.SetMeasurePolicy, composerImpl)
        runtime.ComposerUtils.set(localMap, androidx.compose.ui.node.ComposeUiNode.SetResolvedCompositionLocals, composerImpl)
        runtime.ComposerUtils.set(compositeKeyHash, androidx.compose.ui.node.ComposeUiNode.SetCompositeKeyHash, composerImpl)
        runtime.ComposerUtils.setCompositeHash(composerImpl, androidx.compose.ui.node.ComposeUiNode.SetCompositeKeyHash)
        runtime.ComposerUtils.set(materialized, androidx.compose.ui.node.ComposeUiNode.SetModifier, composerImpl)
        // The content's flags sit at bits 4–5 of dirty. Shifting by 3 moves them to bits 1–2, the
        // first slot of the content's own call.
        content.invoke(composerImpl, (dirty shr 3) and 0xe)
        composerImpl.endNode()
    }
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        // The original changed is captured so a restart re-runs with the same flags.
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
    composerImpl.startRestartGroup(823443909)
    // Both modifier bits are forced on, so f(modifier) is never called here.
    var dirty = changed or 6
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerImpl.changed(requesterView)) 32 else 16)
    }
    val dirtyContent = if ((changed and 0x180) == 0) dirty or (if (composerImpl.changed(tooltipContent)) 256 else 128) else dirty
    val usedModifier: s_2
    if ((dirtyContent and 0x93) == 146 && composerImpl.skipping) {
        composerImpl.skipToGroupEnd()
        usedModifier = modifier
    } else {
        // On this path the passed modifier is replaced by p.d. The caller's value is kept only
        // when the call is skipped.
        usedModifier = p.d
        composerImpl.startReplaceGroup(1849434622)
        var visibleSlot = composerImpl.rememberedValue()
        val empty = m_2.a
        // The visibility state is created once, starting at false, so the tooltip is hidden until
        // the icon is clicked.
        if (visibleSlot == empty) {
            visibleSlot = runtime.ComposerUtils.mutableStateOf(false)
            composerImpl.updateRememberedValue(visibleSlot)
        }
        val isVisible = visibleSlot as g0_2
        var positionSlot = ComposerOutlines.endGroupAndGetRemembered(composerImpl, false, 1849434622)
        if (positionSlot == empty) {
            // Until the icon reports its place, the position is offset 0 with TopCenter alignment.
            positionSlot = runtime.ComposerUtils.mutableStateOf(TooltipPopupPosition())
            composerImpl.updateRememberedValue(positionSlot)
        }
        val tooltipPosition: g1_2 = positionSlot as g0_2
        composerImpl.endReplaceGroup()
        val rootView = (composerImpl.consume(AndroidCompositionLocals_androidKt.f) as View).rootView
        composerImpl.startReplaceGroup(1055625325)
        // The popup is composed only while the state is true.
        if (isVisible.value as Boolean) {
            val currentPosition = tooltipPosition.value as TooltipPopupPosition
            composerImpl.startReplaceGroup(5004770)
            var dismissSlot = composerImpl.rememberedValue()
            if (dismissSlot == empty) {
                // The dismiss lambda is remembered once, so its identity stays stable across
                // recompositions.
                dismissSlot = BooleanStateLambda(isVisible, 26)
                composerImpl.updateRememberedValue(dismissSlot)
            }
            val onDismissRequest = dismissSlot as () -> Unit
            composerImpl.endReplaceGroup()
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
            // The click lambda is remembered once and shares the same visibility state as the
            // dismiss lambda.
            clickSlot = BooleanStateLambda(isVisible, 27)
            composerImpl.updateRememberedValue(clickSlot)
        }
        val onClick = clickSlot as () -> Unit
        composerImpl.endReplaceGroup()
        val clickableModifier = I0.a_2.b(usedModifier, ClickableFactoryLambda(1, onClick))
        composerImpl.startReplaceGroup(-1633490746)
        val rootViewChanged = composerImpl.changed(rootView)
        var positionCallback = composerImpl.rememberedValue()
        // The callback is rebuilt when rootView changes, so positions are always measured against
        // the current root.
        if (rootViewChanged || positionCallback == empty) {
            // Updates the tooltip position from the requester's place in the root view
            positionCallback = GlobalPositionLambda(24, rootView, tooltipPosition)
            composerImpl.updateRememberedValue(positionCallback)
        }
        val onPositioned = positionCallback as GlobalPositionLambda
        composerImpl.endReplaceGroup()
        // Only the requester's flag pair (0x70) is passed on.
        requesterView.invoke(D_2.p(clickableModifier, onPositioned), composerImpl, dirtyContent and 0x70)
    }
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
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
    composerImpl.startRestartGroup(-972621934)
    val dirtyPosition: Int
    if ((changed and 6) == 0) {
        dirtyPosition = changed or (if (composerImpl.changedInstance(position)) 4 else 2)
    } else {
        dirtyPosition = changed
    }
    // Color, spacing and margin get both flag bits set, so they are never compared. Shape is
    // marked with 0x10 when its pair is clear.
    var dirty = (if ((changed and 0x30) == 0) dirtyPosition or 0x10 else dirtyPosition) or 0x6d80
    if ((changed and 0x30000) == 0) {
        dirty = dirty or (if (composerImpl.changed(onDismissRequest)) 131072 else 65536)
    }
    if ((changed and 0x180000) == 0) {
        dirty = dirty or (if (composerImpl.changed(content)) 1048576 else 524288)
    }
    var color = containerColor
    var spacing = verticalSpacing
    var margin = horizontalMargin
    val currentShape: Q_2?
    if ((0x92493 and dirty) == 599186 && composerImpl.skipping) {
        composerImpl.skipToGroupEnd()
        currentShape = shape
    } else {
        composerImpl.startDefaults()
        val dirtyDefaults: Int
        if ((changed and 1) != 0 && !composerImpl.defaultsInvalid) {
            composerImpl.skipToGroupEnd()
            dirtyDefaults = dirty and 0x70.inv()
            currentShape = shape
        } else {
            // On this path the caller's shape, color, spacing and margin are all replaced by
            // defaults: spacing 4 and margin 16.
            val defaultShape = (composerImpl.consume(S0_2.a) as Q0_2).c.b
            dirtyDefaults = dirty and 0x70.inv()
            color = ColorPalette.argbColor07
            currentShape = defaultShape
            spacing = 4f
            margin = 16f
        }
        composerImpl.endDefaults()
        val baseOffset = position.offset
        val densityLocal = h0_2.h
        // gap is y0(margin) less 4. A y0 result of 32 gives 28.
        val gap = (composerImpl.consume(densityLocal) as c_2).y0(margin) - 4
        // y0(spacing) is rounded before tripling, so 8.4 gives 8 and then 24.
        val verticalShift = (composerImpl.consume(densityLocal) as c_2).y0(spacing).roundToInt() * 3
        val ordinal = position.alignment.ordinal
        val anchorOffset = position.offset
        val popupAlignment: I0.i_2
        val popupOffset: Long
        // Ordinal 0 subtracts verticalShift from the y part and ordinal 1 adds it. Any other
        // ordinal throws.
        if (ordinal != 0) {
            if (ordinal != 1) {
                throw NoWhenBranchMatchedException()
            }
            popupAlignment = androidx.compose.ui.Alignment.TopCenter
            popupOffset = G1.j_2.a(0, (anchorOffset and 0xffffffffL).toInt() + verticalShift, 1, baseOffset)
        } else {
            popupAlignment = androidx.compose.ui.Alignment.BottomCenter
            popupOffset = G1.j_2.a(0, (anchorOffset and 0xffffffffL).toInt() - verticalShift, 1, baseOffset)
        }
        composerImpl.startReplaceGroup(-1633490746)
        // The provider is rebuilt only when the alignment or offset changes. A new gap alone
        // reuses the old provider.
        val keysChanged = composerImpl.changedInstance(popupAlignment) or composerImpl.changed(popupOffset)
        var providerSlot = composerImpl.rememberedValue()
        if (keysChanged || providerSlot == m_2.a) {
            providerSlot = TooltipPositionProvider(popupAlignment, gap)
            composerImpl.updateRememberedValue(providerSlot)
        }
        val positionProvider = providerSlot as TooltipPositionProvider
        composerImpl.endReplaceGroup()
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
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        // The restart captures the resolved values, including applied defaults, rather than the
        // original arguments.
        scope.d = TooltipPopupRestartLambda(position, currentShape, color, spacing, margin, onDismissRequest, content, changed)
    }
}
