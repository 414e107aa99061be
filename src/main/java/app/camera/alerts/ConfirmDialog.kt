/*
 * Draws a confirmation card for the given DialogState by calling the Compose runtime directly.
 * Each call first works out which arguments changed and skips the body when none did. Otherwise it
 * remembers a float offset and builds a top-centred box whose offset and pointer input both use
 * that offset, with DialogDragHandler also given onDismiss. Inside the box sits a padded card
 * column holding a row of animated text and action content, and a thin level bar below the row.
 * Remembered objects are matched by position, every node opened with startReusableNode is closed
 * by an endNode before the restart group ends, and nothing is emitted while the state is HIDDEN.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.camera.alerts

import modifier.ComposedModifier
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnMeasurePolicy
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.RowMeasurePolicy
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.layout
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import app.compose.layout.compose
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import app.theme.ColorPalette

/**
 * Holds the dialog's composable entry point and the two sizes it uses. contentPadding is the
 * height of the row and of the action box, and buttonSpacing is the height of the level bar.
 */
object ConfirmDialog {
    /**
     * Emits the dialog tree for one composition pass, or skips it when no argument changed.
     * changed carries the caller's per-argument flags in 3-bit slots, and the same value is stored
     * in the restart lambda so a later recomposition reruns with identical inputs. The modifier
     * argument is only handed back to the restart lambda on the skip path.
     */
    @JvmStatic
    fun showConfirmDialog(
        state: DialogState,
        level: Int,
        questionText: String,
        yesText: String,
        okText: String,
        onYesClick: () -> Unit,
        onDismiss: () -> Unit,
        modifier: androidx.compose.ui.Modifier?,
        composer: androidx.compose.runtime.Composer,
        changed: Int,
    ) {
        // The body needs ComposerImpl members such as skipping, inserting and the node calls. Any
        // other Composer implementation makes this cast throw ClassCastException.
        val composerImpl = composer as androidx.compose.runtime.ComposerImpl
        // Opens the restart group that endRestartGroup closes at the end of the function. Every
        // early exit still has to reach that call so the group stays balanced.
        composerImpl.startRestartGroup(919675626)
        // Slot 0 (bits 0–2) records whether state changed, comparing its ordinal. If the caller
        // already set bits in mask 6, those bits are trusted. Otherwise the slot becomes 4 when
        // the ordinal differs and 2 when it matches, for example changed = 0 with the same state
        // gives dirty = 2.
        var dirty = if ((changed and 6) == 0) {
            (if (composerImpl.changed(state.ordinal)) 4 else 2) or changed
        } else {
            changed
        }
        // Each later parameter gets the next 3-bit slot: 16/32 for level, 128/256 for
        // questionText, and so on up to onDismiss. The lower value means unchanged and the higher
        // value means changed.
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composerImpl.changed(level)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            // The three strings are compared with changedInstance rather than changed.
            dirty = dirty or (if (composerImpl.changedInstance(questionText)) 256 else 128)
        }
        if ((changed and 0xc00) == 0) {
            dirty = dirty or (if (composerImpl.changedInstance(yesText)) 2048 else 1024)
        }
        if ((changed and 0x6000) == 0) {
            dirty = dirty or (if (composerImpl.changedInstance(okText)) 16384 else 8192)
        }
        if ((changed and 0x30000) == 0) {
            dirty = dirty or (if (composerImpl.changed(onYesClick)) 131072 else 65536)
        }
        if ((changed and 0x180000) == 0) {
            dirty = dirty or (if (composerImpl.changed(onDismiss)) 1048576 else 524288)
        }
        // Sets both low bits of the modifier slot without checking the modifier argument at all.
        dirty = dirty or 0xc00000

        val restartModifier: androidx.compose.ui.Modifier?
        if ((dirty and 0x492493) == 4793490 && composerImpl.skipping) {
            composerImpl.skipToGroupEnd()
            restartModifier = modifier
        } else {
            // Modifier here is the empty companion, and every modifier chain below is built from
            // it.
            val emptyModifier = androidx.compose.ui.Modifier
            val empty = androidx.compose.runtime.Composer.Empty

            composerImpl.startReplaceGroup(1849434622)
            // On the first composition rememberedValue returns Composer.Empty, so the state is
            // created once and stored. Later passes get the same object back by position, so
            // reordering these replace groups would hand values to the wrong slots.
            var offsetState = composerImpl.rememberedValue()
            if (offsetState === empty) {
                offsetState = mutableFloatStateOf(0.0f)
                composerImpl.updateRememberedValue(offsetState)
            }
            // This offset is remembered before the HIDDEN check, so its value is kept while the
            // dialog is hidden and shown again. The same object is shared by DialogDragOffset and
            // DialogDragHandler.
            val dragOffset = offsetState as MutableFloatState
            composerImpl.endReplaceGroup()

            // For HIDDEN no node is emitted, but the drag offset group above still runs so the
            // positional slots stay the same across states.
            if (state != DialogState.HIDDEN) {
                // Outer box: offset by dragOffset, pointer input bound to onDismiss
                val fullWidth = emptyModifier.fillMaxWidth(1.0f)
                composerImpl.startReplaceGroup(5004770)
                var offsetBlock = composerImpl.rememberedValue()
                if (offsetBlock === empty) {
                    // The offset lambda only captures the stable state object, so it is built once
                    // and never replaced.
                    offsetBlock = DialogDragOffset(dragOffset)
                    composerImpl.updateRememberedValue(offsetBlock)
                }
                composerImpl.endReplaceGroup()
                val offsetModifier = fullWidth.offset(offsetBlock as Density.() -> IntOffset)

                composerImpl.startReplaceGroup(-1633490746)
                // When the onDismiss slot (bits 19–21) equals 1048576, the value set when
                // composerImpl.changed(onDismiss) is true, the handler is rebuilt with the new callback.
                val dismissChanged = (dirty and 0x380000) == 1048576
                var pointerHandler = composerImpl.rememberedValue()
                // The handler is recreated when onDismiss changed and reused otherwise, so the
                // pointerInput below keeps the same handler object across recompositions with an
                // unchanged callback.
                if (dismissChanged || pointerHandler === empty) {
                    pointerHandler = DialogDragHandler(onDismiss, dragOffset)
                    composerImpl.updateRememberedValue(pointerHandler)
                }
                composerImpl.endReplaceGroup()
                val gestureModifier = offsetModifier.pointerInput(Unit, pointerHandler as PointerInputEventHandler)

                // The outer box centres its child at the top and spans the full width from
                // fillMaxWidth(1.0f).
                val outerPolicy = app.compose.layout.BoxLayout.measurePolicy(androidx.compose.ui.Alignment.TopCenter, false)
                val outerHash = composerImpl.compositeKeyHashCode.hashCode()
                val outerLocals = composerImpl.currentCompositionLocalMap
                val outerModifier = ComposedModifier.materialize(gestureModifier, composerImpl)
                val constructor = androidx.compose.ui.node.ComposeUiNode.Constructor
                // Node emission follows a fixed order: start a reusable node, create it on first
                // insertion or reuse the existing one, then set the measure policy, composition
                // locals, key hash and materialized modifier. The node stays open until its
                // matching endNode.
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(constructor)
                } else {
                    composerImpl.useNode()
                }
                val setMeasurePolicy = androidx.compose.ui.node.ComposeUiNode.SetMeasurePolicy
                runtime.ComposerUtils.set(outerPolicy, setMeasurePolicy, composerImpl)
                val setLocals = androidx.compose.ui.node.ComposeUiNode.SetResolvedCompositionLocals
                runtime.ComposerUtils.set(outerLocals, setLocals, composerImpl)
                val setHash = androidx.compose.ui.node.ComposeUiNode.SetCompositeKeyHash
                runtime.ComposerUtils.set(outerHash, setHash, composerImpl)
                val setHashIfChanged = androidx.compose.ui.node.ComposeUiNode.SetCompositeKeyHash
                // setCompositeHash is applied after the plain hash set and before the modifier,
                // the same order used for every node here.
                runtime.ComposerUtils.setCompositeHash(composerImpl, setHashIfChanged)
                val setModifier = androidx.compose.ui.node.ComposeUiNode.SetModifier
                runtime.ComposerUtils.set(outerModifier, setModifier, composerImpl)

                // Dialog card
                composerImpl.startReplaceGroup(1849434622)
                var heightState = composerImpl.rememberedValue()
                if (heightState === empty) {
                    // Starts at 0 and is only handed to MeasuredCardLayout in this function.
                    heightState = mutableIntStateOf(0)
                    composerImpl.updateRememberedValue(heightState)
                }
                val contentHeight = heightState as MutableIntState
                composerImpl.endReplaceGroup()

                val spacing = 8f
                // Gives the card 8 dp of horizontal and vertical padding inside the full-width
                // outer box.
                val paddedModifier = emptyModifier.padding(spacing.dp, spacing.dp)
                composerImpl.startReplaceGroup(5004770)
                var layoutBlock = composerImpl.rememberedValue()
                if (layoutBlock === empty) {
                    layoutBlock = MeasuredCardLayout(contentHeight)
                    composerImpl.updateRememberedValue(layoutBlock)
                }
                composerImpl.endReplaceGroup()
                // The layout lambda is remembered once because it captures only the stable
                // contentHeight state.
                val measuredModifier = paddedModifier.layout(layoutBlock as MeasureScope.(Measurable, Constraints) -> MeasureResult)
                val smallGap = 4f
                // Rounds the card corners by 4 dp, fills them with the palette background at 88%
                // alpha, and lets the card wrap its content height.
                val cardModifier = measuredModifier.clip(RoundedCornerShape(smallGap.dp))
                    .background(ColorPalette.background.copy(alpha = 0.88f), RectangleShape).wrapContentHeight()

                // The card is a column that stacks the row and the level bar from the top, aligned
                // to the start.
                val columnPolicy = ColumnMeasurePolicy(androidx.compose.foundation.layout.Arrangement.Top, androidx.compose.ui.Alignment.Start)
                val columnHash = composerImpl.compositeKeyHashCode.hashCode()
                val columnLocals = composerImpl.currentCompositionLocalMap
                val columnModifier = ComposedModifier.materialize(cardModifier, composerImpl)
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(constructor)
                } else {
                    composerImpl.useNode()
                }
                runtime.ComposerUtils.set(columnPolicy, setMeasurePolicy, composerImpl)
                runtime.ComposerUtils.set(columnLocals, setLocals, composerImpl)
                runtime.ComposerUtils.set(columnHash, setHash, composerImpl)
                runtime.ComposerUtils.setCompositeHash(composerImpl, setHashIfChanged)
                runtime.ComposerUtils.set(columnModifier, setModifier, composerImpl)

                // Row with the text and the action
                val rowBase = app.compose.layout.PaddingModifiers.padding(emptyModifier, spacing, spacing, spacing, 0.0f, 8).height(contentPadding.dp)
                // The row has padding of 8 dp start, top and end and 0 bottom, is fixed at 24 dp
                // high, and keeps its children 16 dp apart, centred vertically.
                val rowPolicy = RowMeasurePolicy(Arrangement.spacedBy(16.dp), androidx.compose.ui.Alignment.CenterVertically)
                val rowHash = composerImpl.compositeKeyHashCode.hashCode()
                val rowLocals = composerImpl.currentCompositionLocalMap
                val rowModifier = ComposedModifier.materialize(rowBase, composerImpl)
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(constructor)
                } else {
                    composerImpl.useNode()
                }
                runtime.ComposerUtils.set(rowPolicy, setMeasurePolicy, composerImpl)
                runtime.ComposerUtils.set(rowLocals, setLocals, composerImpl)
                runtime.ComposerUtils.set(rowHash, setHash, composerImpl)
                runtime.ComposerUtils.setCompositeHash(composerImpl, setHashIfChanged)
                runtime.ComposerUtils.set(rowModifier, setModifier, composerImpl)

                // The weight is the constant 1.0, so this check always passes.
                if (!(1.0f > 0.0)) {
                    throw IllegalArgumentException("invalid weight; must be greater than zero")
                }
                // With weight 1 and fill set to true, the text takes whatever width the row has
                // left after the action box is measured.
                val weight = LayoutWeightElement(1.0f.coerceAtMost(Float.MAX_VALUE), true)
                composerImpl.startReplaceGroup(1849434622)
                var textTransition = composerImpl.rememberedValue()
                if (textTransition === empty) {
                    // Each AnimatedContent gets its own remembered DialogFade instance, created
                    // once.
                    textTransition = DialogFade()
                    composerImpl.updateRememberedValue(textTransition)
                }
                composerImpl.endReplaceGroup()
                val animatedFlags = (dirty and 0xe) or 0x186180
                composerImpl.compose {
                    // Keyed on state, so a change of DialogState animates between the old and new
                    // text. DialogText receives the target state together with questionText and
                    // okText.
                    AnimatedContent(state, weight, textTransition as AnimatedContentTransitionScope<DialogState>.() -> ContentTransform, label = "text_content") {
                        DialogText(it, questionText, okText)
                    }
                }

                // Action box
                val actionBase = emptyModifier.height(contentPadding.dp).wrapContentWidth()
                // The action box is 24 dp high, only as wide as its content, and centres that
                // content.
                val actionPolicy = app.compose.layout.BoxLayout.measurePolicy(androidx.compose.ui.Alignment.Center, false)
                val actionHash = composerImpl.compositeKeyHashCode.hashCode()
                val actionLocals = composerImpl.currentCompositionLocalMap
                val actionModifier = ComposedModifier.materialize(actionBase, composerImpl)
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(constructor)
                } else {
                    composerImpl.useNode()
                }
                runtime.ComposerUtils.set(actionPolicy, setMeasurePolicy, composerImpl)
                runtime.ComposerUtils.set(actionLocals, setLocals, composerImpl)
                runtime.ComposerUtils.set(actionHash, setHash, composerImpl)
                runtime.ComposerUtils.setCompositeHash(composerImpl, setHashIfChanged)
                runtime.ComposerUtils.set(actionModifier, setModifier, composerImpl)
                composerImpl.startReplaceGroup(1849434622)
                var actionTransition = composerImpl.rememberedValue()
                if (actionTransition === empty) {
                    actionTransition = DialogFade()
                    composerImpl.updateRememberedValue(actionTransition)
                }
                composerImpl.endReplaceGroup()
                composerImpl.compose {
                    // Animates on the same state as the text, and DialogAction gets yesText and
                    // onYesClick.
                    AnimatedContent(state, transitionSpec = actionTransition as AnimatedContentTransitionScope<DialogState>.() -> ContentTransform, label = "action_content") {
                        DialogAction(it, yesText, onYesClick)
                    }
                }
                // Closes the action box, then the row. The column stays open for the bar.
                composerImpl.endNode()
                composerImpl.endNode()

                // Level bar below the row
                val barBase = app.compose.layout.PaddingModifiers.padding(PlaceholderMeasurePolicy(), 0.0f, smallGap, 0.0f, 0.0f, 13).height(buttonSpacing.dp)
                // The bar box uses a PlaceholderMeasurePolicy modifier, which reports 0 for min
                // and max intrinsic width, then adds 4 dp of top padding and a fixed height of 4
                // dp.
                val barPolicy = app.compose.layout.BoxLayout.measurePolicy(androidx.compose.ui.Alignment.TopStart, false)
                val barHash = composerImpl.compositeKeyHashCode.hashCode()
                val barLocals = composerImpl.currentCompositionLocalMap
                val barModifier = ComposedModifier.materialize(barBase, composerImpl)
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(constructor)
                } else {
                    composerImpl.useNode()
                }
                runtime.ComposerUtils.set(barPolicy, setMeasurePolicy, composerImpl)
                runtime.ComposerUtils.set(barLocals, setLocals, composerImpl)
                runtime.ComposerUtils.set(barHash, setHash, composerImpl)
                runtime.ComposerUtils.setCompositeHash(composerImpl, setHashIfChanged)
                runtime.ComposerUtils.set(barModifier, setModifier, composerImpl)

                val isQuestion = state == DialogState.QUESTION
                val barColor = ColorPalette.accent
                // The track is only visible in QUESTION. In every other state only the accent bar
                // is drawn, over a transparent track.
                val trackColor = if (isQuestion) ColorPalette.highlight else Color.Transparent
                val barHeightModifier = emptyModifier.height(buttonSpacing.dp)
                // A 0 dp gap is passed so the indicator and its track meet with no space between
                // them.
                val gap = 0f
                composerImpl.startReplaceGroup(-1633490746)
                // Rebuilt when isQuestion changes or when the level slot (bits 4–6) holds 32, the
                // value set when composerImpl.changed(level) is true. Otherwise the stored provider is
                // reused.
                val progressChanged = composerImpl.changed(isQuestion) or ((dirty and 0x70) == 32)
                var progress = composerImpl.rememberedValue()
                if (progressChanged || progress === empty) {
                    // The progress provider depends on both isQuestion and level, which is why the
                    // check above compares both.
                    progress = OpacityFromLevel(isQuestion, level)
                    composerImpl.updateRememberedValue(progress)
                }
                composerImpl.endReplaceGroup()
                composerImpl.startReplaceGroup(1849434622)
                var stopIndicator = composerImpl.rememberedValue()
                if (stopIndicator === empty) {
                    // Remembered once and passed as the indicator's stop-indicator drawing.
                    stopIndicator = NoStopIndicator()
                    composerImpl.updateRememberedValue(stopIndicator)
                }
                composerImpl.endReplaceGroup()
                composerImpl.compose {
                    // Uses butt stroke caps, so the bar ends square at the computed progress.
                    LinearProgressIndicator(
                        progress as () -> Float, barHeightModifier, barColor, trackColor, StrokeCap.Butt, gap.dp,
                        stopIndicator as androidx.compose.ui.graphics.drawscope.DrawScope.() -> Unit,
                    )
                }
                // Closes, in order, the bar box, the card column and the outer box, matching the
                // three nodes still open.
                composerImpl.endNode()
                composerImpl.endNode()
                composerImpl.endNode()
            }
            // On the recompose path the restart lambda gets the empty Modifier, whatever modifier
            // was passed in.
            restartModifier = emptyModifier
        }
        // endRestartGroup returns null when nothing in this group can trigger a recomposition.
        // Otherwise the returned scope is given a StatusOverlayContent lambda that captures all
        // arguments and the original changed flags, so a later recomposition can call the function
        // again with the same inputs.
        val scope = composerImpl.endRestartGroup()
        if (scope != null) {
            scope.updateScope(StatusOverlayContent(
                state, level, questionText, yesText, okText, onYesClick, onDismiss, restartModifier, changed,
            ) as (androidx.compose.runtime.Composer, Int) -> Unit)
        }
    }

    /**
     * Used as the height of both the row and the action box.
     */
    val contentPadding = 24f
    /**
     * Used as the height of the level bar and of its box.
     */
    val buttonSpacing = 4f
}
