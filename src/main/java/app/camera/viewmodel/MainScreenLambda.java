/*
 * Draws the camera main card. A padded outer box with a rounded clip holds a bordered,
 * surface-coloured column. That column contains the info card and an inner box whose column lists
 * the plan, preview, health check and status sections, plus a banner when the camera has not
 * reported. Every layout node is emitted the same way: build a measure policy, read the compound
 * key hash and current locals, materialize the modifier, start a reusable node, create or reuse
 * it, then set policy, locals, key hash and modifier. Along the way the view model's status flow
 * is collected into a remembered MutableState that the info card and preview section read. When
 * enabled with a non-null target, a load effect keyed by the target id is launched.
 */
package app.camera.viewmodel;

import app.brush.Measurer;

import app.bridge.BackgroundKt;

import app.camera.CameraBaseInfoModel;
import app.camera.CameraModel;
import app.camera.ui.CameraComposablesKt;
import app.camera.ui.StringFormatter;

import app.camera.viewmodel2.CameraOnDemandBottomSheetViewModel;
import app.camera.viewmodel2.CameraViewModel;

import app.collect.LifecycleCollector;
import app.collect.LifecycleOwnerLocal;

import app.compose.layout.AlignmentModifiers;
import app.compose.layout.Arrangement;
import app.compose.layout.BoxAlignmentFactory;
import app.compose.layout.BoxLayout;
import app.compose.layout.ColumnMeasurePolicy;
import app.compose.layout.PaddingModifiers;
import app.compose.layout.VerticalArrangement;
import app.compose.layout.measure.MeasurePolicy;

import app.compose.runtime.ComposeEffects;
import app.compose.runtime.Composer;
import app.compose.runtime.ComposerEmpty;
import app.compose.runtime.ComposerImpl;
import app.compose.runtime.ComposerUtils;
import app.compose.runtime.CompositionLocalMap;
import app.compose.runtime.EffectBlock;
import app.compose.runtime.EmptyMarker;
import app.compose.runtime.MutableState;

import app.compose.ui.node.ComposeNodeCallback;
import app.compose.ui.node.ComposeNodeFactory;
import app.compose.ui.node.ComposeNodeSetters;
import app.compose.ui.node.NodeSetter;

import app.compose.unit.DpHelpers;
import app.compose.unit.DpValue;

import app.font.FontWeight;

import app.flow.FlowHolder2;

import app.graphics.ColorBrushes;
import app.graphics.Shapes;

import app.settings.ui.FontSizeUnits;

import app.lanravan.ZalmeVexModel;

import app.textfield.TextComposables;

import app.theme.ColorPalette;
import app.theme.TextStyles;

import app.ui.HelpScreen;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import draw.ClipModifiers;

import java.util.Arrays;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;

import modifier.Alignment;
import modifier.Alignments;
import modifier.ComposedModifier;
import modifier.Modifier2;
import modifier.ModifierCompanion;
import modifier.VerticalAlignment;

public final class MainScreenLambda implements Function2 {
   public final Modifier2 A$modifier;
   public final CameraViewModel A$state;
   public final boolean A$enabled;
   /**
    * May be null. It is passed to the sections as is, and the load effect runs only when it is
    * non-null and enabled is true.
    */
   public final ZalmeVexModel A$target;
   /**
    * Passed as the camera model to every section. When it is null, the not-reported banner is
    * skipped.
    */
   public final CameraModel A$mode;
   public final boolean A$visible;
   public final CameraBaseInfoModel A$config;
   public final CameraOnDemandBottomSheetViewModel A$controller;

   public MainScreenLambda(Modifier2 modifier, CameraViewModel state, boolean enabled, ZalmeVexModel target, CameraModel mode, boolean visible, CameraBaseInfoModel config, CameraOnDemandBottomSheetViewModel controller) {
      this.A$modifier = modifier;
      this.A$state = state;
      this.A$enabled = enabled;
      this.A$target = target;
      this.A$mode = mode;
      this.A$visible = visible;
      this.A$config = config;
      this.A$controller = controller;
   }

   @Override
   public final Object invoke(Object o, Object o1) {
      Composer composer = (Composer) o;
      ComposerImpl skippingComposer;
      // The body is skipped only when the low two bits of the second argument equal 2 (for example
      // 6 & 3 = 2) and the composer also reports skipping. Then the previous output is kept by
      // jumping to the group end. Any other bit pattern, such as 3 or 0, recomposes the whole
      // card.
      if ((((Number) o1).intValue() & 3) == 2 && (skippingComposer = (ComposerImpl) composer).getSkipping()) {
         skippingComposer.skipToGroupEnd();
      } else {
         // Insets only the start and end by 16. Top and bottom stay 0.
         float horizontalPadding = 16;
         Modifier2 paddedModifier = PaddingModifiers.padding(this.A$modifier, horizontalPadding, 0.0F, horizontalPadding, 0.0F, 10);
         // The same radius of 8 is used again for the column border shape, so the clip and border
         // corners match.
         float cornerRadius = 8;
         Modifier2 clippedModifier = ClipModifiers.clip(paddedModifier, DpHelpers.rounded(cornerRadius));
         Alignment topStart = Alignments.topStart;
         MeasurePolicy outerBoxPolicy = BoxLayout.boxMeasurePolicy(topStart, false);
         ComposerImpl composerImpl = (ComposerImpl) composer;
         // Key hash and locals are read before startReusableNode. The same read-then-start order
         // repeats for each node below.
         int outerBoxKeyHash = Long.hashCode(composerImpl.compoundKeyHash);
         CompositionLocalMap outerBoxLocals = composerImpl.currentLocals();
         Modifier2 outerBoxModifier = ComposedModifier.materialize(clippedModifier, composer);
         ComposeNodeFactory factory = ComposeNodeSetters.factory;
         // A new node is created only while the composer is inserting. Otherwise the node already
         // at this position is reused, and the setters that follow update it in place.
         composerImpl.startReusableNode();
         if (composerImpl.inserting) {
            composerImpl.createNode(factory);
         } else {
            composerImpl.useNode();
         }

         // These setter objects are fetched once and reused for the column, inner box, inner
         // column and banner nodes.
         NodeSetter setMeasurePolicy = ComposeNodeSetters.setMeasurePolicy;
         ComposerUtils.setNodeValue(outerBoxPolicy, setMeasurePolicy, composer);
         NodeSetter setLocals = ComposeNodeSetters.setLocals;
         ComposerUtils.setNodeValue(outerBoxLocals, setLocals, composer);
         Integer outerBoxKeyHashValue = outerBoxKeyHash;
         NodeSetter setKeyHash = ComposeNodeSetters.setKeyHash;
         ComposerUtils.setNodeValue(outerBoxKeyHashValue, setKeyHash, composer);
         ComposeNodeCallback keyHashCallback = ComposeNodeSetters.keyHashCallback;
         ComposerUtils.runNodeCallback(composer, keyHashCallback);
         NodeSetter setModifier = ComposeNodeSetters.setModifier;
         ComposerUtils.setNodeValue(outerBoxModifier, setModifier, composer);
         long borderColor = ColorPalette.borderColor;
         DpValue cornerShape = DpHelpers.rounded(cornerRadius);
         // The border and background chain starts from the raw captured modifier, not the padded
         // and clipped one. The column gets a border 1 wide with the 8-radius corner shape, then a
         // surface background.
         Modifier2 borderedModifier = BackgroundKt.border(this.A$modifier, 1, borderColor, cornerShape);
         long surfaceColor = ColorPalette.surfaceColor;
         ColorBrushes rectangle = Shapes.rectangle;
         Modifier2 columnModifier = BackgroundKt.background(borderedModifier, surfaceColor, rectangle);
         VerticalArrangement top = Arrangement.top;
         VerticalAlignment start = Alignments.start;
         // Children stack from the top and align to the start edge. The same top/start pair is
         // reused for the inner column.
         ColumnMeasurePolicy columnPolicy = BoxAlignmentFactory.columnMeasurePolicy(top, start, composer, 0);
         int columnKeyHash = Long.hashCode(composerImpl.compoundKeyHash);
         CompositionLocalMap columnLocals = composerImpl.currentLocals();
         Modifier2 columnNodeModifier = ComposedModifier.materialize(columnModifier, composer);
         composerImpl.startReusableNode();
         if (composerImpl.inserting) {
            composerImpl.createNode(factory);
         } else {
            composerImpl.useNode();
         }

         ComposerUtils.setNodeValue(columnPolicy, setMeasurePolicy, composer);
         ComposerUtils.setNodeValue(columnLocals, setLocals, composer);
         kotlin.collections.unsigned.a_2.r(columnKeyHash, composer, setKeyHash, composer, keyHashCallback);
         ComposerUtils.setNodeValue(columnNodeModifier, setModifier, composer);

         // Collect the status flow while the lifecycle is at least STARTED
         Object[] effectKeys = new Object[4];
         // The four keys (flow, lifecycle, minimum state, coroutine context) decide when the
         // collecting effect restarts. They are copied before being handed to the effect.
         CameraViewModel state = this.A$state;
         FlowHolder2 statusFlow = state.statusMap;
         effectKeys[0] = statusFlow;
         LifecycleOwner owner = (LifecycleOwner) composerImpl.consume(LifecycleOwnerLocal.lifecycleOwnerLocal);
         Lifecycle.State minActiveState = Lifecycle.State.STARTED;
         EmptyCoroutineContext context = EmptyCoroutineContext.INSTANCE;
         // The flow's current value seeds the remembered state on first composition, so the cards
         // have a value before the collector emits.
         Object initialValue = statusFlow.getValue();
         Lifecycle lifecycle = owner.getLifecycle();
         effectKeys[1] = lifecycle;
         effectKeys[2] = minActiveState;
         effectKeys[3] = context;
         // The non-short-circuit | makes every changed() call run, so each one records its value
         // in the composition even when an earlier one is already true.
         boolean collectorChanged = composerImpl.changed(lifecycle) | composerImpl.changedInt(3) | composerImpl.changed(context) | composerImpl.changed(statusFlow);
         // Remembered values are read in a fixed order: collector, then state, then effect. Each
         // rememberedValue call reads the next slot, so this order must match on every
         // composition.
         Object collector = composerImpl.rememberedValue();
         EmptyMarker empty = ComposerEmpty.empty;
         if (collectorChanged || collector == empty) {
            collector = new LifecycleCollector(lifecycle, minActiveState, context, statusFlow, null);
            composerImpl.updateRememberedValue(collector);
         }

         Function2 collectBlock = (Function2) collector;
         Object rememberedState = composerImpl.rememberedValue();
         // The state is created only once and is not replaced when the flow or lifecycle changes.
         // Only the collector and the effect are rebuilt.
         if (rememberedState == empty) {
            rememberedState = ComposerUtils.mutableStateOf(initialValue);
            composerImpl.updateRememberedValue(rememberedState);
         }

         MutableState collectedState = (MutableState) rememberedState;
         Object[] keysCopy = Arrays.copyOf(effectKeys, 4);
         // The effect block is rebuilt whenever a new collector instance was remembered above, so
         // it always wraps the current collector.
         boolean blockChanged = composerImpl.changed(collectBlock);
         Object effect = composerImpl.rememberedValue();
         if (blockChanged || effect == empty) {
            effect = new EffectBlock(collectBlock, collectedState, null);
            composerImpl.updateRememberedValue(effect);
         }

         ComposeEffects.launchedEffectForKeys(keysCopy, (Function2) effect, composer);
         // The replace group isolates the optional load effect, so its slots appear or disappear
         // without shifting the slots read after it.
         composerImpl.startReplaceGroup(-388950984);
         boolean enabled = this.A$enabled;
         ZalmeVexModel target = this.A$target;
         // For example, with enabled true and a target whose id is 7, the loader is remembered and
         // launched under key 7. A later target with a different id relaunches it, and a null
         // target or disabled card skips it.
         if (enabled && target != null) {
            composerImpl.startReplaceGroup(-1633490746);
            boolean loadChanged = composerImpl.changed(state) | composerImpl.changed(target);
            Object loader = composerImpl.rememberedValue();
            if (loadChanged || loader == empty) {
               loader = new LoadSharedCamerasLambda(state, target, null);
               composerImpl.updateRememberedValue(loader);
            }

            Function2 loadBlock = (Function2) loader;
            // Closes the inner replace group around the remembered loader before the effect is
            // launched inside the outer group.
            composerImpl.end(false);
            ComposeEffects.launchedEffectForKey(target.id, loadBlock, composer);
         }

         composerImpl.end(false);
         CameraModel mode = this.A$mode;
         boolean visible = this.A$visible;
         CameraBaseInfoModel config = this.A$config;
         // The info card gets the collected state, so it redraws from the flow's latest value, not
         // from the value at construction.
         CameraComposablesKt.CameraInfoCard(mode, state, enabled, target, collectedState, visible, config, composer, 2101256);
         ModifierCompanion companion = ModifierCompanion.INSTANCE;
         MeasurePolicy innerBoxPolicy = BoxLayout.boxMeasurePolicy(topStart, false);
         int innerBoxKeyHash = Long.hashCode(composerImpl.compoundKeyHash);
         CompositionLocalMap innerBoxLocals = composerImpl.currentLocals();
         // The inner box and inner column use the bare companion modifier, without padding, border
         // or background.
         Modifier2 innerBoxModifier = ComposedModifier.materialize(companion, composer);
         composerImpl.startReusableNode();
         if (composerImpl.inserting) {
            composerImpl.createNode(factory);
         } else {
            composerImpl.useNode();
         }

         ComposerUtils.setNodeValue(innerBoxPolicy, setMeasurePolicy, composer);
         ComposerUtils.setNodeValue(innerBoxLocals, setLocals, composer);
         kotlin.collections.unsigned.a_2.r(innerBoxKeyHash, composer, setKeyHash, composer, keyHashCallback);
         ComposerUtils.setNodeValue(innerBoxModifier, setModifier, composer);
         AlignmentModifiers columnScope = AlignmentModifiers.INSTANCE;
         ColumnMeasurePolicy innerColumnPolicy = BoxAlignmentFactory.columnMeasurePolicy(top, start, composer, 0);
         int innerColumnKeyHash = Long.hashCode(composerImpl.compoundKeyHash);
         CompositionLocalMap innerColumnLocals = composerImpl.currentLocals();
         Modifier2 innerColumnModifier = ComposedModifier.materialize(companion, composer);
         composerImpl.startReusableNode();
         if (composerImpl.inserting) {
            composerImpl.createNode(factory);
         } else {
            composerImpl.useNode();
         }

         ComposerUtils.setNodeValue(innerColumnPolicy, setMeasurePolicy, composer);
         ComposerUtils.setNodeValue(innerColumnLocals, setLocals, composer);
         kotlin.collections.unsigned.a_2.r(innerColumnKeyHash, composer, setKeyHash, composer, keyHashCallback);
         ComposerUtils.setNodeValue(innerColumnModifier, setModifier, composer);
         // The four sections are emitted in a fixed order inside the inner column. Only the status
         // section also receives the bottom sheet controller.
         CameraComposablesKt.CameraPlanSection(mode, state, enabled, config, composer, 4104);
         CameraComposablesKt.CameraPreviewSection(mode, state, enabled, target, collectedState, composer, 4104);
         CameraComposablesKt.HealthCheckSection(mode, state, enabled, config, composer, 4104);
         CameraComposablesKt.CameraStatusSection(mode, state, this.A$controller, enabled, target, config, composer, 294920);
         // Closes the inner column node. The inner box stays open, so the banner below becomes its
         // second child, drawn after the column.
         composerImpl.end(true);
         composerImpl.startReplaceGroup(-281462371);
         // Banner shown while the camera has not reported yet
         if (mode != null && !mode.isCameraHasReported) {
            // The banner gets the banner colour on a rectangle shape, then horizontal padding of
            // 30 on each side.
            Modifier2 bannerModifier = BackgroundKt.background(columnScope.applyTo(companion), ColorPalette.bannerColor, rectangle);
            float bannerPadding = 30;
            Modifier2 paddedBanner = PaddingModifiers.padding(bannerModifier, bannerPadding, 0.0F, bannerPadding, 0.0F, 10);
            // The banner's content is centred within it.
            MeasurePolicy bannerPolicy = BoxLayout.boxMeasurePolicy(Alignments.center, false);
            int bannerKeyHash = Long.hashCode(composerImpl.compoundKeyHash);
            CompositionLocalMap bannerLocals = composerImpl.currentLocals();
            Modifier2 bannerNodeModifier = ComposedModifier.materialize(paddedBanner, composer);
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
               composerImpl.createNode(factory);
            } else {
               composerImpl.useNode();
            }

            ComposerUtils.setNodeValue(bannerPolicy, setMeasurePolicy, composer);
            ComposerUtils.setNodeValue(bannerLocals, setLocals, composer);
            kotlin.collections.unsigned.a_2.r(bannerKeyHash, composer, setKeyHash, composer, keyHashCallback);
            ComposerUtils.setNodeValue(bannerNodeModifier, setModifier, composer);
            // The text comes from the string provider available to this composition.
            String bannerText = HelpScreen.getStringProvider(composer).getString(2131951825);
            long bannerTextColor = ColorPalette.bannerTextColor;
            FontWeight medium = FontWeight.medium;
            // Draws the message at 12 sp in medium weight and banner text colour, using the
            // heading text styles.
            TextComposables.text(bannerText, null, bannerTextColor, FontSizeUnits.sp(12), null, medium, TextStyles.headingStyles, 0L, null, new Measurer(3), 0L, 0, false, 0, 0, null, null, composer, 1597440, 0, 260906);
            // Closes the banner node only; its replace group stays open.
            composerImpl.end(true);
         }

         // At this point four groups remain open, innermost first: the banner replace group, the
         // inner box, the column and the outer box.
         StringFormatter.endGroups(composerImpl, false, true, true, true);
      }

      // Both the skipping and the drawing branch return Unit.
      return Unit.INSTANCE;
   }
}
