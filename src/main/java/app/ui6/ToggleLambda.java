/*
 * Lays out route controls in one of two shapes, chosen by stacked. When stacked, a padded
 * container holds the label-value row, a spacer 12 high, and a row with the toggle button, the
 * action button and a primary button. Otherwise a single padded row spreads a weighted label-value
 * row and an inner row of the two icon buttons to opposite ends. Each shape has its own replace
 * group key. The composer's group and node nesting must balance on both paths.
 */
package app.ui6;

import app.ui.ButtonKt;
import app.ui.HelpScreen;
import app.ui.RouteControls;

import shared.ComposeNodeHelpers;

import app.compose.layout.AlignmentHolder;
import app.compose.layout.Arrangement;
import app.compose.layout.BoxAlignmentFactory;
import app.compose.layout.BoxMeasureResult;
import app.compose.layout.PaddingModifiers;
import layout.RowMeasureResult;
import app.compose.layout.RowScopeWeight;
import app.compose.layout.SizeModifiers;

import modifier.AlignmentDefaults;
import modifier.Alignments;
import modifier.ComposedModifier;
import modifier.Modifier;
import modifier.ModifierCompanion;

import node.ComposeNodeCallback;
import node.ComposeNodeFactory;
import node.ComposeUiNode;
import node.NodeSetter;
import node.UiNode;

import checks.PreconditionChecks;

import kotlin.Unit;
import kotlin.collections.unsigned.a_2;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.RangesKt;

import runtime.Composer;
import runtime.ComposerImpl;
import runtime.ComposerUtils;
import runtime.CompositionLocalMap;

public final class ToggleLambda implements Function2 {
    /**
     * Picks the layout: true gives the stacked container with a primary button, false gives the
     * single spread-out row.
     */
    public final boolean stacked;
    public final String label;
    public final String value;
    public final Function0 onToggle;
    /**
     * Passed to ToggleIconButton as its current state; the field is final, so a new lambda is
     * needed for a new value.
     */
    public final boolean toggled;
    public final Function0 onAction;
    /**
     * Only the stacked layout draws the primary button, so buttonEnabled and onButtonClick have no
     * effect when stacked is false.
     */
    public final boolean buttonEnabled;
    public final Function0 onButtonClick;

    public ToggleLambda(boolean stacked, String label, String value, Function0 onToggle, boolean toggled, Function0 onAction, boolean buttonEnabled, Function0 onButtonClick) {
        this.stacked = stacked;
        this.label = label;
        this.value = value;
        this.onToggle = onToggle;
        this.toggled = toggled;
        this.onAction = onAction;
        this.buttonEnabled = buttonEnabled;
        this.onButtonClick = onButtonClick;
    }

    @Override  // kotlin.jvm.functions.Function2
    public final Object invoke(Object object0, Object object1) {
        Composer uiStateObj = (Composer)object0;
        ComposerImpl skippingComposer;
        // The body is skipped only when the mask's low two bits equal 2 and the composer reports
        // skipping; mask 6 qualifies because 6 & 3 = 2.
        if((((Number)object1).intValue() & 3) == 2 && (skippingComposer = (ComposerImpl)uiStateObj).getSkipping()) {
            skippingComposer.skipToGroupEnd();
        } else {
            AlignmentDefaults alignment$Vertical0 = Alignments.centerVertically;
            String s = this.value;
            ModifierCompanion emptyModifier = ModifierCompanion.EMPTY;
            boolean currentChecked = this.stacked;
            Function0 onAction = this.onAction;
            boolean toggled = this.toggled;
            Function0 onToggle = this.onToggle;
            // The branch is chosen by the stacked field.
            if (currentChecked) {
                ComposerImpl composerImpl = (ComposerImpl) uiStateObj;
                // Replace group for the stacked layout. Its key differs from the flat branch's, so
                // the two layouts keep separate slots when stacked flips.
                composerImpl.startReplaceGroup(-127756510);
                // 12 is used for the outer padding and for every spacer in this branch.
                float md_theme_light_primary = 12;
                Modifier modifierPadded = PaddingModifiers.padding(emptyModifier, md_theme_light_primary);
                // Outer container policy built from a top arrangement and start alignment, with
                // mask 0.
                BoxMeasureResult boxMeasureResult0 = BoxAlignmentFactory.measurePolicy(Arrangement.top, Alignments.start, composerImpl, 0);
                // The key hash, local map and materialized modifier are read before the node
                // starts, then set as properties once it exists.
                int hashKeyA = Long.hashCode(composerImpl.compoundKeyHash);
                CompositionLocalMap compositionLocalMapX = composerImpl.getCurrentLocalMap();
                Modifier modifierResidual = ComposedModifier.materialize(modifierPadded, composerImpl);
                UiNode.companion.getClass();
                ComposeNodeFactory FactoryFunction0 = ComposeUiNode.constructor;
                composerImpl.startReusableNode();
                // A node is created only while inserting; on later passes the existing node is
                // reused and its properties go through the setters again.
                if (composerImpl.inserting) {
                    composerImpl.createNode(FactoryFunction0);
                } else {
                    composerImpl.useNode();
                }
                // The setters are held in locals so the inner row node below can reuse them.
                NodeSetter setMeasurePolicy = ComposeUiNode.setMeasurePolicy;
                ComposerUtils.setNodeProperty(boxMeasureResult0, setMeasurePolicy, composerImpl);
                NodeSetter setLocalMap = ComposeUiNode.setLocalMap;
                ComposerUtils.setNodeProperty(compositionLocalMapX, setLocalMap, composerImpl);
                NodeSetter setHash = ComposeUiNode.setCompositeKeyHash;
                ComposerUtils.setNodeProperty(hashKeyA, setHash, composerImpl);
                ComposeNodeCallback setMeasureBlock2 = ComposeUiNode.applyModifierCallback;
                ComposerUtils.applyNodeCallback(composerImpl, setMeasureBlock2);
                NodeSetter setModifier = ComposeUiNode.setModifier;
                ComposerUtils.setNodeProperty(modifierResidual, setModifier, composerImpl);
                // In this layout the label-value row gets null where the flat layout passes a row
                // weight.
                RouteControls.LabeledValueRow(this.label, s, null, composerImpl, 0, 4);
                PaddingModifiers.Spacer(SizeModifiers.height(emptyModifier, md_theme_light_primary), composerImpl);

                // Inner row for the buttons, start-arranged and centred vertically, nested as a
                // second node inside the container.
                RowMeasureResult boxMeasureResult1 = AlignmentHolder.rememberAlignment(Arrangement.start, alignment$Vertical0, composerImpl, 48);
                int hashKeyB = Long.hashCode(composerImpl.compoundKeyHash);
                CompositionLocalMap compositionLocalMapY = composerImpl.getCurrentLocalMap();
                Modifier modifierResidual1 = ComposedModifier.materialize(emptyModifier, composerImpl);
                composerImpl.startReusableNode();
                if (composerImpl.inserting) {
                    composerImpl.createNode(FactoryFunction0);
                } else {
                    composerImpl.useNode();
                }
                ComposerUtils.setNodeProperty(boxMeasureResult1, setMeasurePolicy, composerImpl);
                ComposerUtils.setNodeProperty(compositionLocalMapY, setLocalMap, composerImpl);
                // Takes the hash setter and modifier callback that the outer node applied in two
                // separate calls.
                ComposeNodeHelpers.applyHashAndCallback(hashKeyB, composerImpl, setHash, composerImpl, setMeasureBlock2);
                ComposerUtils.setNodeProperty(modifierResidual1, setModifier, composerImpl);
                // Toggle button showing the captured toggled state and calling onToggle when
                // pressed.
                RouteControls.ToggleIconButton(0, onToggle, composerImpl, toggled);
                PaddingModifiers.Spacer(SizeModifiers.width(emptyModifier, md_theme_light_primary), composerImpl);
                RouteControls.IconActionButton(onAction, composerImpl, 0);
                PaddingModifiers.Spacer(SizeModifiers.width(emptyModifier, md_theme_light_primary), composerImpl);

                // buttonEnabled and onButtonClick go to PrimaryButton, whose text is looked up
                // through the string provider from resource 0x7F130475.
                ButtonKt.PrimaryButton(null, HelpScreen.getStringProvider(composerImpl).getString(0x7F130475), true, this.buttonEnabled, null, this.onButtonClick, composerImpl, 384, 17);

                // Its true, true, false arguments match the end(true), end(true), end(false)
                // sequence that closes the flat branch's row, outer row and group.
                a_2.y(composerImpl, true, true, false);
            } else {
                ComposerImpl composerImpl = (ComposerImpl) uiStateObj;
                // Replace group for the flat layout, keyed apart from the stacked one.
                composerImpl.startReplaceGroup(-126904785);
                float md_theme_light_primary2 = 12;
                Modifier modifierPadded0 = PaddingModifiers.padding(emptyModifier, md_theme_light_primary2);
                // Outer row with space between its children, centred vertically, so the label row
                // and the button row sit at opposite ends.
                RowMeasureResult boxMeasureResult2 = AlignmentHolder.rememberAlignment(Arrangement.spaceBetween, alignment$Vertical0, composerImpl, 54);
                int hashKeyA = Long.hashCode(composerImpl.compoundKeyHash);
                CompositionLocalMap compositionLocalMapX = composerImpl.getCurrentLocalMap();
                Modifier modifierResidual = ComposedModifier.materialize(modifierPadded0, composerImpl);
                UiNode.companion.getClass();
                ComposeNodeFactory FactoryFunction0 = ComposeUiNode.constructor;
                composerImpl.startReusableNode();
                if (composerImpl.inserting) {
                    composerImpl.createNode(FactoryFunction0);
                } else {
                    composerImpl.useNode();
                }
                NodeSetter setMeasurePolicy = ComposeUiNode.setMeasurePolicy;
                ComposerUtils.setNodeProperty(boxMeasureResult2, setMeasurePolicy, composerImpl);
                NodeSetter setLocalMap = ComposeUiNode.setLocalMap;
                ComposerUtils.setNodeProperty(compositionLocalMapX, setLocalMap, composerImpl);
                NodeSetter setHash = ComposeUiNode.setCompositeKeyHash;
                ComposerUtils.setNodeProperty(hashKeyA, setHash, composerImpl);
                ComposeNodeCallback setMeasureBlock2 = ComposeUiNode.applyModifierCallback;
                ComposerUtils.applyNodeCallback(composerImpl, setMeasureBlock2);
                NodeSetter setModifier = ComposeUiNode.setModifier;
                ComposerUtils.setNodeProperty(modifierResidual, setModifier, composerImpl);
                // The check rejects a weight of zero or less, and NaN too, since NaN fails the
                // greater-than test. The value is then capped at Float.MAX_VALUE, and true is
                // passed to RowScopeWeight as the second argument.
                float weight = 1f;
                if (!(weight > 0.0)) {
                    PreconditionChecks.throwIllegalArgument("invalid weight; must be greater than zero");
                }
                RowScopeWeight rowWeight = new RowScopeWeight(RangesKt.coerceAtMost(weight, Float.MAX_VALUE), true);
                RouteControls.LabeledValueRow(this.label, s, rowWeight, composerImpl, 0, 0);
                // Inner row for the two icon buttons, start-arranged and centred vertically.
                RowMeasureResult boxMeasureResult0 = AlignmentHolder.rememberAlignment(Arrangement.start, alignment$Vertical0, composerImpl, 48);
                int hashKeyB = Long.hashCode(composerImpl.compoundKeyHash);
                CompositionLocalMap compositionLocalMapY = composerImpl.getCurrentLocalMap();
                Modifier modifierResidual0 = ComposedModifier.materialize(emptyModifier, composerImpl);
                composerImpl.startReusableNode();
                if (composerImpl.inserting) {
                    composerImpl.createNode(FactoryFunction0);
                } else {
                    composerImpl.useNode();
                }
                ComposerUtils.setNodeProperty(boxMeasureResult0, setMeasurePolicy, composerImpl);
                ComposerUtils.setNodeProperty(compositionLocalMapY, setLocalMap, composerImpl);
                ComposeNodeHelpers.applyHashAndCallback(hashKeyB, composerImpl, setHash, composerImpl, setMeasureBlock2);
                ComposerUtils.setNodeProperty(modifierResidual0, setModifier, composerImpl);
                RouteControls.ToggleIconButton(0, onToggle, composerImpl, toggled);
                // Only one spacer here, between the toggle and action buttons; no primary button
                // follows.
                PaddingModifiers.Spacer(SizeModifiers.width(emptyModifier, md_theme_light_primary2), composerImpl);
                RouteControls.IconActionButton(onAction, composerImpl, 0);
                // These three calls close, in order, the inner row node, the outer row node and
                // the replace group opened with key -126904785.
                composerImpl.end(true);
                composerImpl.end(true);
                composerImpl.end(false);
            }
        }
        return Unit.INSTANCE;
    }
}
