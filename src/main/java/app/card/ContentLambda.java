/*
 * Holds the inputs of one of two composable screens and emits that screen when invoked with a
 * Composer and a changed-flags Integer. Mode 0 is built from a ContactState and wraps refresh
 * content in a pull-refresh box that receives onClick. Mode 1 is built from strings and emits a
 * padded column containing an optional bold header, a weighted box holding the content lambda, and
 * a full-screen dialog wired to label, subtitle and the three callbacks. The field names fit mode
 * 1; in mode 0 the same fields carry a banner model, a tagged delegate and a MutableState.
 */
package app.card;

import app.settings.ui.PullRefreshKt;
import app.settings.ui.FontSizeUnits;

import app.ui.Dialogs;

import app.compose.layout.SizeModifiers;
import app.compose.layout.RowScopeWeight;
import app.compose.layout.ColumnMeasurePolicy;
import app.compose.layout.PaddingModifiers;
import app.compose.layout.Arrangement;
import app.compose.layout.BoxAlignmentFactory;
import app.compose.layout.InternalBoxHelper;

import app.compose.wrappers.ComposableLambda;
import app.compose.wrappers.ComposableLambdas;

import modifier.ModifierCompanion;
import modifier.Modifier2;
import modifier.Alignments;
import modifier.ComposedModifier;

import app.bridge.BackgroundKt;

import app.theme.ColorPalette;
import app.theme.TextStyles;

import app.font.FontWeight;

import precondition.PreconditionChecks;

import graphics.ColorConstants;
import graphics.Shapes;

import layout.MeasurePolicy;

import material.Text;

import node.ComposeUiNode;
import node.ComposeNodeFactory;
import node.ComposeNodeSetters;
import node.NodeSetter;
import node.ComposeNodeCallback;

import text.TextStyle2;

import contact.ContactState;
import content.RefreshContent;
import app.banner2.UpdateVersionBannerModel;
import app.media.dispatch.TaggedDelegate;
import refresh.PullRefreshState;

import runtime.Composer;
import runtime.ComposerImpl;
import runtime.ComposerUtils;
import runtime.CompositionLocalMap;
import runtime.MutableState;

import kotlin.Unit;
import kotlin.collections.unsigned.NodeUpdates;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.RangesKt;

public final class ContentLambda implements Function2 {
    /**
     * Set by the constructor: 0 for the ContactState form and 1 for the string form. Invoke treats
     * any value other than 0 as mode 1.
     */
    public final int mode;
    public final Object header;
    public final Function0 onClick;
    public final Object label;
    public final Object subtitle;
    public final Object content;
    public final Function0 action;
    public final Function0 onCancel;

    public ContentLambda(ContactState header, Function0 onClick, UpdateVersionBannerModel label, TaggedDelegate subtitle, MutableState content, Function0 action, Function0 onCancel) {
        this.mode = 0;
        this.header = header;
        this.onClick = onClick;
        this.label = label;
        this.subtitle = subtitle;
        this.content = content;
        this.action = action;
        this.onCancel = onCancel;
    }

    public ContentLambda(String header, String label, Function0 onClick, Function0 action, String subtitle, Function0 onCancel, ComposableLambda content) {
        this.mode = 1;
        this.header = header;
        this.label = label;
        this.onClick = onClick;
        this.action = action;
        this.subtitle = subtitle;
        this.onCancel = onCancel;
        this.content = content;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.mode) {
            case 0:
                Composer composer = (Composer) p1;
                // When the low two bits of the flags equal 2 and the composer reports that it is
                // skipping, nothing is emitted and the group is skipped to its end. Any other bit
                // pattern emits again.
                if ((((Number) p2).intValue() & 3) == 2) {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.isSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                // The ContactState's enabled flag is the input to the remembered pull-refresh
                // state.
                boolean enabled = ((ContactState) this.header).enabled;
                UpdateVersionBannerModel updateVersionBannerModel = (UpdateVersionBannerModel) this.label;
                PullRefreshState rememberPullRefreshState = PullRefreshKt.rememberPullRefreshState(enabled, composer);
                Function0 onClick = this.onClick;
                Function0 onCancel = this.onCancel;
                Function0 action = this.action;
                // onClick goes only to the box. Header, label, subtitle, content, action and
                // onCancel go to the RefreshContent lambda, built with tag 2.
                PullRefreshKt.PullRefreshBox(rememberPullRefreshState, onClick, null, false, 0.0f, null, null, null, false, ComposableLambdas.composableLambda(-148868731, new RefreshContent((ContactState) this.header, updateVersionBannerModel, (TaggedDelegate) this.subtitle, (MutableState) this.content, action, onCancel, 2), composer), composer, 805306368);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) p1;
                if ((((Number) p2).intValue() & 3) == 2) {
                    ComposerImpl composerImpl2 = (ComposerImpl) composer2;
                    if (composerImpl2.isSkipping()) {
                        composerImpl2.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                ModifierCompanion modifierCompanion = ModifierCompanion.instance;
                // The column modifier starts from the bare companion and adds a palette background
                // with the default shape. It then pads the first three sides by 20 and the last
                // side by 10.
                Modifier2 background = BackgroundKt.background(modifierCompanion, ColorPalette.argbColor04, Shapes.DefaultShape);
                float edgePadding = 20;
                float bottomPadding = 10;
                Modifier2 padded = PaddingModifiers.paddingSides(background, edgePadding, edgePadding, edgePadding, bottomPadding);
                // Children of the column are arranged from the top and centered.
                ColumnMeasurePolicy measurePolicy = BoxAlignmentFactory.measurePolicy(Arrangement.Top, Alignments.Center, composer2, 0);
                ComposerImpl composerImpl3 = (ComposerImpl) composer2;
                // The composite key hash folds the composer's long key into an int, XORing its
                // high and low halves as Long.hashCode does.
                int hash = Long.hashCode(composerImpl3.key);
                CompositionLocalMap currentCompositionLocalMap = composerImpl3.currentCompositionLocalMap();
                Modifier2 materialize = ComposedModifier.materialize(padded, composer2);
                ComposeUiNode.Companion.getClass();
                ComposeNodeFactory constructor = ComposeNodeSetters.constructor;
                // A new node is created only while the composer is inserting. Otherwise the
                // existing node is reused, and the setters below update it.
                composerImpl3.startReusableNode();
                if (composerImpl3.inserting) {
                    composerImpl3.createNode(constructor);
                } else {
                    composerImpl3.useNode();
                }
                NodeSetter setMeasurePolicy = ComposeNodeSetters.setMeasurePolicy;
                ComposerUtils.set(measurePolicy, setMeasurePolicy, composer2);
                NodeSetter setCompositionLocalMap = ComposeNodeSetters.setCompositionLocalMap;
                ComposerUtils.set(currentCompositionLocalMap, setCompositionLocalMap, composer2);
                NodeSetter setCompositeKeyHash = ComposeNodeSetters.setCompositeKeyHash;
                ComposerUtils.set(Integer.valueOf(hash), setCompositeKeyHash, composer2);
                ComposeNodeCallback applyCompositeKeyHash = ComposeNodeSetters.applyCompositeKeyHash;
                ComposerUtils.applyNodeCallback(composer2, applyCompositeKeyHash);
                NodeSetter setModifier = ComposeNodeSetters.setModifier;
                ComposerUtils.set(materialize, setModifier, composer2);
                ComposerImpl composerImpl4 = (ComposerImpl) composer2;
                // The header gets its own replaceable group, which is opened and closed whether or
                // not header is null. A null header emits nothing inside that group.
                composerImpl4.startReplaceableGroup(1024062975);
                String header = (String) this.header;
                if (header != null) {
                    // The header is styled with the shared text color at 20 sp, bold, on top of
                    // the body styles.
                    TextStyle2 textStyle = new TextStyle2(ColorConstants.textColor, FontSizeUnits.toSp(20), FontWeight.Bold, TextStyles.bodyStyles, 0L, 0, 0L, 16777176);
                    // Only a bottom padding of 10 separates the header from the box below.
                    Text.show(header, PaddingModifiers.padding(modifierCompanion, 0.0f, 0.0f, 0.0f, bottomPadding, 7), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composer2, 48, 0, 131068);
                }
                composerImpl4.endBlock(false);
                // The box is given weight 1.0. The zero check passes for 1.0, and coerceAtMost
                // against Float.MAX_VALUE leaves it at 1.0.
                Modifier2 weight = SizeModifiers.weight(modifierCompanion, 1.0f);
                if (!(1.0f > 0.0d)) {
                    PreconditionChecks.check("invalid weight; must be greater than zero");
                }
                Modifier2 then = weight.then(new RowScopeWeight(RangesKt.coerceAtMost(1.0f, Float.MAX_VALUE), false));
                // Content inside the box is aligned to its top-start corner.
                MeasurePolicy measurePolicy2 = InternalBoxHelper.measurePolicy(Alignments.TopStart, false);
                int hash2 = Long.hashCode(composerImpl3.key);
                CompositionLocalMap currentCompositionLocalMap2 = composerImpl3.currentCompositionLocalMap();
                Modifier2 materialize2 = ComposedModifier.materialize(then, composer2);
                composerImpl3.startReusableNode();
                if (composerImpl3.inserting) {
                    composerImpl3.createNode(constructor);
                } else {
                    composerImpl3.useNode();
                }
                ComposerUtils.set(measurePolicy2, setMeasurePolicy, composer2);
                ComposerUtils.set(currentCompositionLocalMap2, setCompositionLocalMap, composer2);
                // Sets and applies the key hash in one call, where the column used a separate set
                // and callback.
                NodeUpdates.setCompositeKeyHash(hash2, composer2, setCompositeKeyHash, composer2, applyCompositeKeyHash);
                ComposerUtils.set(materialize2, setModifier, composer2);
                ((ComposableLambda) this.content).invoke(composer2, 0);
                // Closes the box node, so the dialog below is emitted inside the column but after
                // the box. The final endBlock closes the column.
                composerImpl4.endBlock(true);
                // The dialog takes label as its first string and subtitle as its second, with
                // onClick, action and onCancel as callbacks in that order.
                Dialogs.showFullScreenDialog((String) this.label, this.onClick, this.action, (String) this.subtitle, this.onCancel, composer2, 0);
                composerImpl4.endBlock(true);
                return Unit.INSTANCE;
        }
    }
}
