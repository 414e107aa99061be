package app.camera.alerts

import J.Q2_2
import N.H0_2
import N.N0_2
import N.q0_2
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import app.textfield.L1_2
import s0.l0
import androidx.compose.runtime.MutableIntState as m0_2
import app.theme.ColorPalette

/**
 * Holds no state itself; the drag offset and content height live in composition slots created
 * inside showConfirmDialog.
 */
object ConfirmDialog {
    /**
     * Draws nothing for HIDDEN. Otherwise it draws a card with the question text, an action area
     * and a level bar, inside a box offset by dragOffset whose pointer handler gets onDismiss.
     */
    fun showConfirmDialog(
        state: DialogState,
        level: Int,
        questionText: String,
        yesText: String,
        okText: String,
        onYesClick: () -> Unit,
        onDismiss: () -> Unit,
        modifier: I0.s_2?,
        composer: s0.n_2,
        changed: Int,
    ) {
        val composerImpl = composer as s0.L_2
        composerImpl.h0(919675626)
        // Each parameter owns a 3-bit slot in dirty (state bits 1–3, level 4–6, …). When the
        // caller's bits for it are 0, it gets the higher value if composerImpl's check returns
        // true and the lower value otherwise.
        var dirty = if ((changed and 6) == 0) {
            (if (composerImpl.d(state.ordinal)) 4 else 2) or changed
        } else {
            changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composerImpl.d(level)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composerImpl.f(questionText)) 256 else 128)
        }
        if ((changed and 0xc00) == 0) {
            dirty = dirty or (if (composerImpl.f(yesText)) 2048 else 1024)
        }
        if ((changed and 0x6000) == 0) {
            dirty = dirty or (if (composerImpl.f(okText)) 16384 else 8192)
        }
        if ((changed and 0x30000) == 0) {
            dirty = dirty or (if (composerImpl.h(onYesClick)) 131072 else 65536)
        }
        if ((changed and 0x180000) == 0) {
            dirty = dirty or (if (composerImpl.h(onDismiss)) 1048576 else 524288)
        }
        // Bits 22–23 are set without any check, so the modifier slot never stops the group from
        // being skipped.
        dirty = dirty or 0xc00000

        // Skipping needs bit 0 clear and the bits 2, 16, 128, … set, which are the values chosen
        // above when a check returns false: dirty masked by 0x492493 must equal 0x492492.
        val restartModifier: I0.s_2?
        if ((dirty and 0x492493) == 4793490 && composerImpl.G()) {
            composerImpl.Y()
            restartModifier = modifier
        } else {
            val emptyModifier = I0.p.d
            val empty = s0.m_2.a

            composerImpl.f0(1849434622)
            // The value is created only when the slot holds the empty marker. dragOffset starts at
            // 0f and keeps its value across recompositions.
            var offsetState = composerImpl.S()
            if (offsetState === empty) {
                offsetState = l0(0.0f)
                composerImpl.q0(offsetState)
            }
            val dragOffset = offsetState as l0
            composerImpl.q(false)

            // HIDDEN emits no nodes, but dragOffset above is still remembered.
            if (state != DialogState.HIDDEN) {
                // Outer box: offset by dragOffset, pointer input bound to onDismiss
                val fullWidth = N0_2.e(emptyModifier, 1.0f)
                composerImpl.f0(5004770)
                var offsetBlock = composerImpl.S()
                if (offsetBlock === empty) {
                    // Created once without keys; it only captures dragOffset, which stays the same
                    // object on every pass.
                    offsetBlock = ab.d_2(dragOffset, 1)
                    composerImpl.q0(offsetBlock)
                }
                composerImpl.q(false)
                val offsetModifier = N.b_2.r(fullWidth, offsetBlock as Function1<*, *>)

                composerImpl.f0(-1633490746)
                // When the onDismiss slot (bits 19–21) equals 1048576, the value set when
                // composerImpl.h(onDismiss) is true, the handler is rebuilt with the new callback.
                val dismissChanged = (dirty and 0x380000) == 1048576
                var pointerHandler = composerImpl.S()
                if (dismissChanged || pointerHandler === empty) {
                    pointerHandler = Q2_2(3, onDismiss, dragOffset)
                    composerImpl.q0(pointerHandler)
                }
                composerImpl.q(false)
                val gestureModifier = c1.I_2.b(offsetModifier, Unit, pointerHandler as PointerInputEventHandler)

                val outerPolicy = N.r_2.d(I0.b_2.b, false)
                val outerHash = composerImpl.T.hashCode()
                val outerLocals = composerImpl.l()
                val outerModifier = I0.a_2.d(gestureModifier, composerImpl)
                val constructor = i1.i_2.b
                // This setup sequence repeats for every box, column and row below. Each one pairs
                // with a q(true) after its children.
                composerImpl.j0()
                if (composerImpl.S) {
                    composerImpl.k(constructor)
                } else {
                    composerImpl.t0()
                }
                val setMeasurePolicy = i1.i_2.g
                s0.i_2.J(outerPolicy, setMeasurePolicy, composerImpl)
                val setLocals = i1.i_2.f
                s0.i_2.J(outerLocals, setLocals, composerImpl)
                val setHash = i1.i_2.j
                s0.i_2.J(outerHash, setHash, composerImpl)
                val setHashIfChanged = i1.i_2.k
                s0.i_2.F(composerImpl, setHashIfChanged)
                val setModifier = i1.i_2.d
                s0.i_2.J(outerModifier, setModifier, composerImpl)

                // Dialog card
                composerImpl.f0(1849434622)
                var heightState = composerImpl.S()
                if (heightState === empty) {
                    // Starts at 0 and remains the same instance, so the layout block created once
                    // below keeps referring to it.
                    heightState = m0_2(0)
                    composerImpl.q0(heightState)
                }
                val contentHeight = heightState as m0_2
                composerImpl.q(false)

                val spacing = 8f
                val paddedModifier = N.b_2.w(emptyModifier, spacing, spacing)
                composerImpl.f0(5004770)
                var layoutBlock = composerImpl.S()
                if (layoutBlock === empty) {
                    layoutBlock = A8.x_2(contentHeight, 4)
                    composerImpl.q0(layoutBlock)
                }
                composerImpl.q(false)
                val measuredModifier = g1.D_2.m(paddedModifier, layoutBlock as Function3<*, *, *>)
                val smallGap = 4f
                val cardModifier = N0_2.s(
                    G.A_2.f(
                        M0.h_2.b(measuredModifier, V.h_2.c(smallGap)),
                        P0.r_2.b(ColorPalette.background, 0.88f),
                        P0.z_2.b,
                    ),
                )

                val columnPolicy = N.x_2.a(N.k_2.c, I0.b_2.m, composerImpl, 0)
                val columnHash = composerImpl.T.hashCode()
                val columnLocals = composerImpl.l()
                val columnModifier = I0.a_2.d(cardModifier, composerImpl)
                composerImpl.j0()
                if (composerImpl.S) {
                    composerImpl.k(constructor)
                } else {
                    composerImpl.t0()
                }
                s0.i_2.J(columnPolicy, setMeasurePolicy, composerImpl)
                s0.i_2.J(columnLocals, setLocals, composerImpl)
                s0.i_2.J(columnHash, setHash, composerImpl)
                s0.i_2.F(composerImpl, setHashIfChanged)
                s0.i_2.J(columnModifier, setModifier, composerImpl)

                // Row with the text and the action
                val rowBase = N0_2.g(N.b_2.z(emptyModifier, spacing, spacing, spacing, 0.0f, 8), contentPadding)
                val rowPolicy = H0_2.a(N.k_2.g(16f), I0.b_2.k, composerImpl, 54)
                val rowHash = composerImpl.T.hashCode()
                val rowLocals = composerImpl.l()
                val rowModifier = I0.a_2.d(rowBase, composerImpl)
                composerImpl.j0()
                if (composerImpl.S) {
                    composerImpl.k(constructor)
                } else {
                    composerImpl.t0()
                }
                s0.i_2.J(rowPolicy, setMeasurePolicy, composerImpl)
                s0.i_2.J(rowLocals, setLocals, composerImpl)
                s0.i_2.J(rowHash, setHash, composerImpl)
                s0.i_2.F(composerImpl, setHashIfChanged)
                s0.i_2.J(rowModifier, setModifier, composerImpl)

                // The literal weight is 1.0f, so this never reports. A weight must be greater than
                // zero.
                if (!(1.0f > 0.0)) {
                    O.a_2.a("invalid weight; must be greater than zero")
                }
                val weight = q0_2(1.0f.coerceAtMost(Float.MAX_VALUE), true)
                composerImpl.f0(1849434622)
                var textTransition = composerImpl.S()
                if (textTransition === empty) {
                    textTransition = ac.i_2(16)
                    composerImpl.q0(textTransition)
                }
                composerImpl.q(false)
                val textContent = C0.x_2.e(1644332496, ed.i_2(1, questionText, okText), composerImpl)
                // Keeps only the state slot (bits 1–3) from dirty; the remaining bits are
                // constants for the other arguments.
                val animatedFlags = (dirty and 0xe) or 0x186180
                D.o_2.b(
                    state, weight, textTransition as Function1<*, *>, null, "text_content", null,
                    textContent, composerImpl, animatedFlags, 40,
                )

                // Action box
                val actionBase = N0_2.u(N0_2.g(emptyModifier, contentPadding))
                val actionPolicy = N.r_2.d(I0.b_2.e, false)
                val actionHash = composerImpl.T.hashCode()
                val actionLocals = composerImpl.l()
                val actionModifier = I0.a_2.d(actionBase, composerImpl)
                composerImpl.j0()
                if (composerImpl.S) {
                    composerImpl.k(constructor)
                } else {
                    composerImpl.t0()
                }
                s0.i_2.J(actionPolicy, setMeasurePolicy, composerImpl)
                s0.i_2.J(actionLocals, setLocals, composerImpl)
                s0.i_2.J(actionHash, setHash, composerImpl)
                s0.i_2.F(composerImpl, setHashIfChanged)
                s0.i_2.J(actionModifier, setModifier, composerImpl)
                composerImpl.f0(1849434622)
                var actionTransition = composerImpl.S()
                if (actionTransition === empty) {
                    actionTransition = ac.i_2(17)
                    composerImpl.q0(actionTransition)
                }
                composerImpl.q(false)
                D.o_2.b(
                    state, null, actionTransition as Function1<*, *>, null, "action_content", null,
                    C0.x_2.e(1252105622, ed.i_2(2, yesText, onYesClick), composerImpl), composerImpl, animatedFlags, 42,
                )
                // These pair with the action box and the row, innermost first. The level bar is
                // then added inside the card column.
                composerImpl.q(true)
                composerImpl.q(true)

                // Level bar below the row
                val barBase = N0_2.g(N.b_2.z(PlaceholderMeasurePolicy(), 0.0f, smallGap, 0.0f, 0.0f, 13), buttonSpacing)
                val barPolicy = N.r_2.d(I0.b_2.a, false)
                val barHash = composerImpl.T.hashCode()
                val barLocals = composerImpl.l()
                val barModifier = I0.a_2.d(barBase, composerImpl)
                composerImpl.j0()
                if (composerImpl.S) {
                    composerImpl.k(constructor)
                } else {
                    composerImpl.t0()
                }
                s0.i_2.J(barPolicy, setMeasurePolicy, composerImpl)
                s0.i_2.J(barLocals, setLocals, composerImpl)
                s0.i_2.J(barHash, setHash, composerImpl)
                s0.i_2.F(composerImpl, setHashIfChanged)
                s0.i_2.J(barModifier, setModifier, composerImpl)

                val isQuestion = state == DialogState.QUESTION
                val barColor = ColorPalette.accent
                // The track is highlighted only while in QUESTION; otherwise it uses P0.r_2.g.
                val trackColor = if (isQuestion) ColorPalette.highlight else P0.r_2.g
                val barHeightModifier = N0_2.g(emptyModifier, buttonSpacing)
                val gap = 0f
                composerImpl.f0(-1633490746)
                // Rebuilt when isQuestion changes or when the level slot (bits 4–6) holds 32, the
                // value set when composerImpl.d(level) is true. Otherwise the stored provider is
                // reused.
                val progressChanged = composerImpl.g(isQuestion) or ((dirty and 0x70) == 32)
                var progress = composerImpl.S()
                if (progressChanged || progress === empty) {
                    progress = LevelProgress(isQuestion, level)
                    composerImpl.q0(progress)
                }
                composerImpl.q(false)
                composerImpl.f0(1849434622)
                var stopIndicator = composerImpl.S()
                if (stopIndicator === empty) {
                    stopIndicator = ac.i_2(18)
                    composerImpl.q0(stopIndicator)
                }
                composerImpl.q(false)
                L1_2.b(
                    progress as Function0<*>, barHeightModifier, barColor, trackColor, 0, gap,
                    stopIndicator as Function1<*, *>, composerImpl, 1769520, 16,
                )
                // These close the level bar, the card column and the outer box, in that order.
                composerImpl.q(true)
                composerImpl.q(true)
                composerImpl.q(true)
            }
            restartModifier = emptyModifier
        }
        val scope = composerImpl.v()
        // The restart is registered with the original changed flags, not dirty, so recomposing
        // just this scope runs the argument checks again.
        if (scope != null) {
            scope.d = ConfirmDialogRestart(
                state, level, questionText, yesText, okText, onYesClick, onDismiss, restartModifier, changed,
            )
        }
    }

    val contentPadding = 24f
    val buttonSpacing = 4f
}
