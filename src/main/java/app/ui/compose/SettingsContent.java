/*
 * Renders a settings card from a Group2 (kind 0) or only its title line (any other kind). The card
 * builds its layout nodes by hand. For each node it gets a measure policy, captures the compound
 * key hash and composition locals, and materializes the modifier. It then starts a node, creating
 * or reusing it, and applies those four values through one shared set of node setters. The nesting
 * is a bordered box holding a padded row. That row holds a column with a title row, a subtitle, a
 * count line and an optional learn-more row. Nodes end in reverse order of starting.
 */
package app.ui.compose;

import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.ui.res.PainterResources_androidKt;
import app.camera.ui.StringFormatter;

import app.bridge.BackgroundKt;
import app.bridge.StrokeSpec;

import app.compose.layout.AlignmentHolder;
import app.compose.layout.Arrangement;
import app.compose.layout.AlignmentModifiers;
import app.compose.layout.BoxAlignmentFactory;
import app.compose.layout.BoxLayout;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.layout.MeasurePolicy;
import app.compose.layout.PaddingModifiers;
import androidx.compose.foundation.layout.LayoutWeightElement;
import app.compose.layout.SizeModifiers;
import app.compose.layout.VerticalArrangement;

import app.settings.ui.FontSizeUnits;

import app.ui.AppComponents;

import app.maps.model.Group2;

import app.theme.ColorPalette;
import app.theme.TextStyles;
import app.theme.TextStyleCopy;

import graphics.AlignmentValue;
import graphics.ColorConstants;

import shapes.DpHelpers;
import shape.DpValue;

import material.AppTheme;
import material.AppThemeLocal;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.RangesKt;

import androidx.compose.ui.text.font.FontWeight;

import modifier.Alignments;
import androidx.compose.ui.Alignment;
import modifier.ComposedModifier;
import androidx.compose.ui.Modifier;

import node.ComposeNodeCallback;
import node.ComposeNodeCompanion;
import node.ComposeNodeFactory;
import node.ComposeNodeSetters;
import node.NodeSetter;

import checks.PreconditionChecks;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import runtime.ComposerUtils;
import runtime.ComposerNodes;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.CompositionLocalMap;

import androidx.compose.ui.text.TextStyle;

import widgets.TextWidgets;

public final class SettingsContent implements Function2 {

    /**
     * 0 draws the full card; any other value draws only the title text.
     */
    public final int kind;
    /**
     * Supplies title, subtitle, itemCount and hasInfo; a null title or subtitle is shown as an
     * empty string.
     */
    public final Group2 state;

    public SettingsContent(Group2 state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke(Object composer, Object arg1) {
        Composer composer2 = (Composer) composer;
        switch (this.kind) {
            case 0:
                // Compose's skip test: low two bits equal to 2 plus a skipping composer means the
                // whole card group is skipped.
                if ((((Number) arg1).intValue() & 3) == 2
                        && ((ComposerImpl) composer2).getSkipping()) {
                    ((ComposerImpl) composer2).skipToGroupEnd();
                    break;
                }
                // Full width comes first; background and border are then added on top of this
                // modifier in that order, both with the same 8-unit rounded shape.
                Modifier modifier = PaddingModifiers.paddingWithDefaults(
                        SizeModifiers.fillMaxWidth(Modifier.Companion, 1.0f),
                        0.0f,
                        4,
                        1
                );
                // The card fill is argbColor06 at half alpha.
                long borderColor = ColorConstants.withAlpha(ColorPalette.argbColor06, 0.5f);
                float cornerRadius = 8;
                Modifier cardModifier = BackgroundKt.background(modifier, borderColor,
                        DpHelpers.rounded(cornerRadius));
                // The border is 1 unit wide in argbColor07; its width and brush are taken from
                // this spec just below.
                StrokeSpec cardStroke = BackgroundKt.stroke(ColorPalette.argbColor07, 1);
                // alphaLevel holds a second rounded shape with the same 8-unit radius, so the
                // border corners follow the fill's corners.
                DpValue alphaLevel = DpHelpers.rounded(cornerRadius);
                AlignmentValue contentAlignment = cardStroke.brush;
                Modifier rowCombinedModifier0 = BackgroundKt.border(cardModifier, cardStroke.width,
                        contentAlignment, alphaLevel);
                // The outermost node is a box that aligns its content top-start.
                MeasurePolicy boxOuterMeasure = BoxLayout.boxPolicy(Alignments.topStart, false);
                // This one wrapper drives every startNode, endNode and replace group in this
                // branch, so they all nest on the same composer.
                ComposerNodes composerImpl = new ComposerNodes(composer2);
                // The key hash and composition locals are read before startNode and applied to the
                // node afterwards. Every node below repeats this order: policy, hash, locals,
                // modifier, start, then the setters.
                int rowCombinedCh = Long.hashCode(composerImpl.compoundKeyHash);
                CompositionLocalMap cardOuterCh = composerImpl.currentCompositionLocalMap();
                Modifier rowCombinedModifier =
                        ComposedModifier.materialize(rowCombinedModifier0, composer2);
                ComposeNodeCompanion.Companion.getClass();
                ComposeNodeFactory cardOuterMeasurePropsHash = ComposeNodeSetters.nodeFactory;
                // On first composition, inserting is true and the node is created from the
                // factory. On recomposition the existing node is reused, and only the setters
                // below update it.
                composerImpl.startNode();
                if (composerImpl.inserting) {
                    composerImpl.createNode(cardOuterMeasurePropsHash);
                } else {
                    composerImpl.useNode();
                }
                // The node factory and these setters are reused for every node in the card. That
                // is why later nodes refer to these card-outer names.
                NodeSetter cardOuterMeasure = ComposeNodeSetters.setMeasurePolicy;
                ComposerUtils.set(boxOuterMeasure, cardOuterMeasure, composer2);
                NodeSetter cardOuterPlacement = ComposeNodeSetters.setCompositionLocals;
                ComposerUtils.set(cardOuterCh, cardOuterPlacement, composer2);
                NodeSetter cardOuterHash = ComposeNodeSetters.setCompositeKeyHash;
                ComposerUtils.set(rowCombinedCh, cardOuterHash, composer2);
                ComposeNodeCallback cardOuterModifier = ComposeNodeSetters.nodeCallback;
                // Only this outer node applies the node callback, between the key hash and
                // modifier setters; the nested nodes set just the four values.
                ComposerUtils.applyCallback(composer2, cardOuterModifier);
                NodeSetter cardOuterPressProgress = ComposeNodeSetters.setModifier;
                ComposerUtils.set(rowCombinedModifier, cardOuterPressProgress, composer2);
                // The value 12 is passed as both padding arguments of the inner row.
                float cardInnerCornerRadius = 12;
                Modifier cardInnerModifier = PaddingModifiers.padding(
                        Modifier.Companion,
                        cardInnerCornerRadius,
                        cardInnerCornerRadius
                );
                // Start arrangement with top alignment; the learn-more row reuses both, and the
                // title row reuses the arrangement.
                androidx.compose.foundation.layout.Arrangement.Horizontal rowInnerHorizontalArrangement = Arrangement.start;
                Alignment.Vertical rowInnerVerticalAlignment = Alignments.top;
                MeasurePolicy boxInnerAlignment = AlignmentHolder.rememberAlignment(
                        rowInnerHorizontalArrangement,
                        rowInnerVerticalAlignment,
                        composer2,
                        0
                );
                int rowInnerHash = Long.hashCode(composerImpl.compoundKeyHash);
                CompositionLocalMap rowInnerPlacement = composerImpl.currentCompositionLocalMap();
                Modifier rowInnerCombinedModifier = ComposedModifier.materialize(cardInnerModifier, composer2);
                composerImpl.startNode();
                if (composerImpl.inserting) {
                    composerImpl.createNode(cardOuterMeasurePropsHash);
                } else {
                    composerImpl.useNode();
                }
                ComposerUtils.set(boxInnerAlignment, cardOuterMeasure, composer2);
                ComposerUtils.set(rowInnerPlacement, cardOuterPlacement, composer2);
                ComposerUtils.set(rowInnerHash, cardOuterHash, composer2);
                ComposerUtils.set(rowInnerCombinedModifier, cardOuterPressProgress, composer2);
                // A top-arranged, start-aligned column stacks the title row, subtitle, count line
                // and learn-more row.
                VerticalArrangement colHorizontalArrangement = Arrangement.top;
                Alignment.Horizontal colVerticalAlignment = Alignments.start;
                MeasurePolicy colOuterMeasure = BoxAlignmentFactory.columnPolicy(colHorizontalArrangement,
                        colVerticalAlignment, composer2, 0);
                int colOuterHash = Long.hashCode(composerImpl.compoundKeyHash);
                CompositionLocalMap colOuterPlacement = composerImpl.currentCompositionLocalMap();
                Modifier colOuterModifier = ComposedModifier.materialize(Modifier.Companion,
                        composer2);
                composerImpl.startNode();
                if (composerImpl.inserting) {
                    composerImpl.createNode(cardOuterMeasurePropsHash);
                } else {
                    composerImpl.useNode();
                }
                ComposerUtils.set(colOuterMeasure, cardOuterMeasure, composer2);
                ComposerUtils.set(colOuterPlacement, cardOuterPlacement, composer2);
                ComposerUtils.set(colOuterHash, cardOuterHash, composer2);
                ComposerUtils.set(colOuterModifier, cardOuterPressProgress, composer2);
                // The title row centres its children vertically, so the title text and the
                // trailing image line up.
                MeasurePolicy colInnerHorizontalAlignment =
                        AlignmentHolder.rememberAlignment(rowInnerHorizontalArrangement,
                                Alignments.centerVertically, composer2, 48);
                int colInnerHash = Long.hashCode(composerImpl.compoundKeyHash);
                CompositionLocalMap colInnerPlacement = composerImpl.currentCompositionLocalMap();
                Modifier colInnerModifier = ComposedModifier.materialize(Modifier.Companion,
                        composer2);
                composerImpl.startNode();
                if (composerImpl.inserting) {
                    composerImpl.createNode(cardOuterMeasurePropsHash);
                } else {
                    composerImpl.useNode();
                }
                ComposerUtils.set(colInnerHorizontalAlignment, cardOuterMeasure, composer2);
                ComposerUtils.set(colInnerPlacement, cardOuterPlacement, composer2);
                ComposerUtils.set(colInnerHash, cardOuterHash, composer2);
                ComposerUtils.set(colInnerModifier, cardOuterPressProgress, composer2);
                Group2 settingsState = this.state;
                String settingsTitle = settingsState.title;
                // A null title becomes "", so Text always receives a non-null string.
                String titleOrEmpty = settingsTitle == null ? "" : settingsTitle;
                float weightTitle = 1.0f;
                // The weight is fixed at 1, so this check passes; it stays here to guard the rule
                // that a layout weight must be greater than zero.
                if (!(weightTitle > 0.0)) {
                    PreconditionChecks.illegalArgument("invalid weight; must be greater than zero");
                }
                // Weight 1 with fill set lets the title take the row width that unweighted
                // children leave, which pushes the image column to the end.
                LayoutWeightElement titleWeightModifier = new LayoutWeightElement(
                        RangesKt.coerceAtMost(weightTitle, Float.MAX_VALUE), true
                );
                CompositionLocal textStyleLocal = AppThemeLocal.localTheme;
                TextStyle mediumHeading = ((AppTheme) ((ComposerImpl) composer2)
                        .consume(textStyleLocal)).headlineMedium;
                // Card text uses color resource 2131099789, while the title-only branch uses a
                // different resource.
                long titleColor = ColorResources_androidKt.colorResource(2131099789, composer2, 0);
                // The title gets the weight modifier and 18 sp, with the theme's headlineMedium as
                // its base style.
                TextWidgets.Text(
                        titleOrEmpty,
                        titleWeightModifier,
                        titleColor,
                        FontSizeUnits.sp(18),
                        null,
                        null,
                        TextStyles.bodyStyles,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        mediumHeading,
                        composer2,
                        24576,
                        0,
                        130920
                );
                // A column node wraps the trailing image and reuses the same column arrangement
                // and alignment.
                MeasurePolicy rowOuterMeasure = BoxAlignmentFactory.columnPolicy(
                        colHorizontalArrangement,
                        colVerticalAlignment,
                        composer2,
                        0
                );
                int rowOuterHash = Long.hashCode(composerImpl.compoundKeyHash);
                CompositionLocalMap rowOuterPlacement = composerImpl.currentCompositionLocalMap();
                Modifier rowOuterModifier = ComposedModifier.materialize(Modifier.Companion,
                        composer2);
                composerImpl.startNode();
                if (composerImpl.inserting) {
                    composerImpl.createNode(cardOuterMeasurePropsHash);
                } else {
                    composerImpl.useNode();
                }
                ComposerUtils.set(rowOuterMeasure, cardOuterMeasure, composer2);
                ComposerUtils.set(rowOuterPlacement, cardOuterPlacement, composer2);
                ComposerUtils.set(rowOuterHash, cardOuterHash, composer2);
                ComposerUtils.set(rowOuterModifier, cardOuterPressProgress, composer2);
                BackgroundKt.image(PainterResources_androidKt.painterResource(2131231256, composer2, 0),
                        null, null, null, null, 0.0F, null, composer2, 56, 124);
                // Ends the image column and then the title row. The outer column, inner row and
                // box stay open for the lines that follow.
                composerImpl.endNode();
                composerImpl.endNode();
                // This height of 10 also separates the count line from the learn-more row.
                float innerTitlePadding = 10;
                PaddingModifiers.spacer(SizeModifiers.height(Modifier.Companion,
                        innerTitlePadding), composer2);
                String subtitleValue = settingsState.subtitle;
                // A null subtitle shows as "", like the title.
                String subtitle = subtitleValue == null ? "" : subtitleValue;
                TextStyle subtitleStyle = ((AppTheme) ((ComposerImpl) composer2)
                        .consume(textStyleLocal)).bodySmall;
                TextWidgets.Text(
                        subtitle,
                        null,
                        ColorResources_androidKt.colorResource(2131099789, composer2, 0),
                        FontSizeUnits.sp(12),
                        null,
                        null,
                        TextStyles.headingStyles,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        subtitleStyle,
                        composer2,
                        24576,
                        0,
                        130922
                );
                // A 5-unit gap separates the subtitle from the count line.
                PaddingModifiers.spacer(
                        SizeModifiers.height(Modifier.Companion, (float) 5),
                        composer2
                );
                String countSuffix;
                int itemCount = settingsState.itemCount;
                // Counts below 2 (including 0 and negatives) use resource 2131952900; all others
                // use 2131952901.
                if (itemCount < 2) {
                    // Each branch sits in its own replace group with a distinct key, so switching
                    // between them replaces slots rather than mixing them.
                    composerImpl.startReplaceGroup(-368018320);
                    countSuffix = AppComponents.getAppComponent(composer2).getString(2131952900);
                    composerImpl.endReplaceGroup();
                } else {
                    composerImpl.startReplaceGroup(-367831018);
                    countSuffix = AppComponents.getAppComponent(composer2).getString(2131952901);
                    composerImpl.endReplaceGroup();
                }
                // For example, itemCount 3 gives "3", a space, then the 2131952901 string.
                String areasCount = itemCount + " " + countSuffix;
                // The bodySmall style is copied with medium weight. In the Kotlin default-argument
                // mask convention, 16777211 has every bit set except bit 2, so fontWeight, the
                // third argument, is the only one given.
                TextStyle areasCountStyle = TextStyleCopy.copy(
                        ((AppTheme) ((ComposerImpl) composer2).consume(textStyleLocal))
                                .bodySmall,
                        0L,
                        0L,
                        FontWeight.Companion.getMedium(),
                        null,
                        0L,
                        null,
                        0,
                        0L,
                        null,
                        null,
                        16777211
                );
                TextWidgets.Text(
                        areasCount,
                        null,
                        ColorResources_androidKt.colorResource(2131099789, composer2, 0),
                        FontSizeUnits.sp(12),
                        null,
                        null,
                        TextStyles.headingStyles,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        areasCountStyle,
                        composer2,
                        24576,
                        0,
                        130922
                );
                // This replace group wraps the optional learn-more row so that its presence can
                // change between recompositions without disturbing later slots.
                composerImpl.startReplaceGroup(819437154);
                // The spacer, row, icon, gap and text below appear only when hasInfo is true.
                if (settingsState.hasInfo) {
                    Modifier learnMoreRowModifier = SizeModifiers.height(
                            Modifier.Companion,
                            innerTitlePadding
                    );
                    PaddingModifiers.spacer(learnMoreRowModifier, composer2);
                    MeasurePolicy learnMoreRowAlignment =
                            AlignmentHolder.rememberAlignment(rowInnerHorizontalArrangement,
                                    rowInnerVerticalAlignment, composer2, 0);
                    int learnMoreRowHash = Long.hashCode(composerImpl.compoundKeyHash);
                    CompositionLocalMap learnMoreRowPlacement = composerImpl.currentCompositionLocalMap();
                    Modifier learnMoreRowModifier01 = ComposedModifier.materialize(Modifier.Companion,
                            composer2);
                    composerImpl.startNode();
                    if (composerImpl.inserting) {
                        composerImpl.createNode(cardOuterMeasurePropsHash);
                    } else {
                        composerImpl.useNode();
                    }
                    ComposerUtils.set(learnMoreRowAlignment, cardOuterMeasure, composer2);
                    ComposerUtils.set(learnMoreRowPlacement, cardOuterPlacement, composer2);
                    ComposerUtils.set(learnMoreRowHash, cardOuterHash, composer2);
                    ComposerUtils.set(learnMoreRowModifier01, cardOuterPressProgress, composer2);
                    BackgroundKt.image(PainterResources_androidKt.painterResource(2131231189, composer2, 0),
                            null, null, null, null, 0.0F, null, composer2, 56, 124);
                    // A 4-unit gap separates the learn-more icon from its label.
                    Modifier smallGap = SizeModifiers.width(Modifier.Companion,
                            4);
                    PaddingModifiers.spacer(smallGap, composer2);
                    String learnMoreText = AppComponents.getAppComponent(composer2).getString(
                            2131952889);
                    TextStyle learnMoreStyle = ((AppTheme) ((ComposerImpl) composer2).consume(
                            textStyleLocal)).bodySmall;
                    TextWidgets.Text(
                            learnMoreText,
                            null,
                            ColorResources_androidKt.colorResource(2131099789, composer2, 0),
                            FontSizeUnits.sp(12),
                            null,
                            null,
                            TextStyles.headingStyles,
                            0L,
                            null,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            null,
                            learnMoreStyle,
                            composer2,
                            24576,
                            0,
                            130922
                    );
                    // Ends the learn-more row node started inside this branch, keeping nodes
                    // balanced whether or not hasInfo is true.
                    composerImpl.endNode();
                }
                // The replace group from the hasInfo check and the column, inner row and box nodes
                // are still open here and are passed to StringFormatter.endGroups, so any change
                // to the nesting above must keep this call in step.
                StringFormatter.endGroups(composerImpl, false, true, true, true);
                break;
            default:
                // Title-only branch: applies the same skip test, then draws a single line of text.
                if ((((Number) arg1).intValue() & 3) == 2
                        && ((ComposerImpl) composer2).getSkipping()) {
                    ((ComposerImpl) composer2).skipToGroupEnd();
                    break;
                }
                Group2 titleState = this.state;
                String fallbackTitle = titleState.title;
                // A null title becomes "" here too.
                String titleText = fallbackTitle == null ? "" : fallbackTitle;
                CompositionLocal typographyLocal = AppThemeLocal.localTheme;
                TextStyle headingStyle = ((AppTheme) ((ComposerImpl) composer2)
                        .consume(typographyLocal)).titleSmall;
                // Uses color resource 2131099807, the same one as the PlaceholderContent labels,
                // together with the theme's titleSmall style.
                long headerColor = ColorResources_androidKt.colorResource(2131099807, composer2, 0);
                TextWidgets.Text(
                        titleText,
                        null,
                        headerColor,
                        FontSizeUnits.sp(16),
                        null,
                        null,
                        TextStyles.headingStyles,
                        0L,
                        null,
                        null,
                        0L,
                        2,
                        false,
                        1,
                        0,
                        null,
                        headingStyle,
                        composer2,
                        24576,
                        24960,
                        110442
                );
                break;
        }
        // Both kinds, including a skipped composition, return Unit.
        return Unit.INSTANCE;
    }
}
