/*
 * Draws a selectable tile in a container with a top arrangement and horizontal centring. It holds
 * a size-100 icon image with a rounded border, a spacer 10 high and a text label. The selected
 * flag drives three things together. A selected tile gets border width 2, resource colour
 * 0x7F06003A and weight 700. An unselected tile gets width 0, the default border and text colours,
 * and normal weight. When the change mask and the composer allow it, the whole body is skipped.
 */
package app.ui6;

import app.settings.ui.FontSizeUnits;

import app.camera.ui.ColorResources;
import app.camera.ui.PainterResourceKt;

import app.bridge.BackgroundKt;

import app.compose.layout.Arrangement;
import app.compose.layout.BoxAlignmentFactory;
import app.compose.layout.BoxMeasureResult;
import app.compose.layout.PaddingModifiers;
import app.compose.layout.SizeModifiers;

import app.brush.Measurer;

import app.font.FontWeight;

import app.textfield.TextComposables;

import app.theme.TextStyles;

import modifier.Alignments;
import modifier.ComposedModifier;
import modifier.Modifier;
import modifier.ModifierCompanion;
import modifier.VerticalAlignment;

import node.ComposeNodeFactory;
import node.ComposeUiNode;
import node.UiNode;

import graphics.ColorConstants;

import shape.DpHelpers;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import runtime.Composer;
import runtime.ComposerImpl;
import runtime.ComposerUtils;
import runtime.CompositionLocalMap;

public final class ContentLambda implements Function2 {
    public final boolean selected;
    public final int iconId;
    public final String text;
    /**
     * Upper bound on the label's line count, passed to Text unchanged.
     */
    public final int maxLines;

    public ContentLambda(String text, int iconId, int maxLines, boolean selected) {
        this.selected = selected;
        this.iconId = iconId;
        this.text = text;
        this.maxLines = maxLines;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        ComposerImpl skippingComposer;
        // The body is skipped only when the mask's low two bits equal 2 and the composer reports
        // skipping. Mask 6 gives 6 & 3 = 2 and may skip, while mask 3 gives 3 and always redraws.
        if((((Number)changedObj).intValue() & 3) == 2 && (skippingComposer = (ComposerImpl)composer).getSkipping()) {
            skippingComposer.skipToGroupEnd();
        } else {
            VerticalAlignment alignment = Alignments.centerHorizontally;
            ModifierCompanion it = ModifierCompanion.EMPTY;
            // Container policy: children start at the top and are centred horizontally. The final
            // 48 is the mask passed to the policy builder.
            final BoxMeasureResult boxMeasureResult = BoxAlignmentFactory.measurePolicy(Arrangement.top, alignment, composer, 48);
            ComposerImpl composerImpl = (ComposerImpl) composer;
            // The key hash, local map and materialized modifier are read before the node starts,
            // then applied as properties once it exists.
            int hashKeyB = Long.hashCode(composerImpl.compoundKeyHash);
            CompositionLocalMap compositionLocalMapX = composerImpl.getCurrentLocalMap();
            final Modifier modifierResidual = ComposedModifier.materialize(it, composer);
            UiNode.companion.getClass();
            ComposeNodeFactory FactoryFunction0 = ComposeUiNode.constructor;
            // A new node is created only while the composer is inserting; otherwise the node at
            // this position is reused. The property setters below are called in both cases.
            composerImpl.startReusableNode();
            if(composerImpl.inserting) {
                composerImpl.createNode(FactoryFunction0);
            } else {
                composerImpl.useNode();
            }
            ComposerUtils.setNodeProperty(boxMeasureResult, ComposeUiNode.setMeasurePolicy, composer);
            ComposerUtils.setNodeProperty(compositionLocalMapX, ComposeUiNode.setLocalMap, composer);
            ComposerUtils.setNodeProperty(hashKeyB, ComposeUiNode.setCompositeKeyHash, composer);
            ComposerUtils.applyNodeCallback(composer, ComposeUiNode.applyModifierCallback);
            ComposerUtils.setNodeProperty(modifierResidual, ComposeUiNode.setModifier, composer);
            Modifier modifierX = SizeModifiers.size(it, 100);
            float link;
            long text;
            // Border width is 2 when selected and 0 otherwise; with width 0 the colour picked
            // below has no visible border to show.
            link = this.selected ? 2f : 0f;
            // The colour lookup sits in its own replace group, closed by end(false) before the
            // image is drawn. Each startReplaceGroup here must keep its matching end.
            composerImpl.startReplaceGroup(-2038084025);
            if(this.selected) {
                text = ColorResources.getColor(composer, 0x7F06003A);
            } else {
                text = ColorConstants.borderDefault;
            }
            composerImpl.end(false);
            // The border takes the width and colour chosen above, with corner radius 10, on the
            // size-100 modifier.
            BackgroundKt.Image(PainterResourceKt.loadPainterResource(this.iconId, composer, 0), null, BackgroundKt.border(modifierX, link, text, DpHelpers.roundedCorner(10f)), null, null, 0f, null, composer, 56, 120);
            PaddingModifiers.Spacer(SizeModifiers.height(it, 10f), composer);
            composerImpl.startReplaceGroup(-2038070047);
            long link11;
            if(this.selected) {
                link11 = ColorResources.getColor(composer, 0x7F06003A);
            } else {
                link11 = ColorConstants.textDefault;
            }
            composerImpl.end(false);
            // Bold weight 700 marks the selected label; an unselected label uses the normal
            // weight.
            FontWeight weight;
            if(this.selected) {
                weight = new FontWeight(700);
            } else {
                weight = FontWeight.normal;
            }
            // The label reuses the selected-or-default text colour and the weight above, at 14 sp,
            // with the captured maxLines.
            TextComposables.Text(this.text, null, link11, FontSizeUnits.sp(14), null, weight, TextStyles.headingStyles, 0L, null, new Measurer(3), 0L, 2, false, this.maxLines, 0, null, null, composer, 24576, 384, 240426);
            // end(true) closes the node opened by startReusableNode, balancing the composer's
            // nesting.
            composerImpl.end(true);
        }

        return Unit.INSTANCE;
    }
}
