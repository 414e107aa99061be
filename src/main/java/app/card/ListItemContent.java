/*
 * Emits a column for one bundle. The column holds a location card, whose select and click handlers
 * are remembered across passes, followed by a vertically scrolling custom layout measured by
 * remembered measure state. The weather model read from bundle.weather supplies the card's
 * location and last-updated text and is also handed to the scrolling content. Remembered values
 * live in composer slots, so the groups and remember calls must run in the same order on every
 * pass.
 */
package app.card;

import app.settings.ui.LocationCardKt;
import app.settings.ui.MeasureUtils;

import constraint.IteratorUtils;
import constraint.MeasureCache;
import constraint.MeasureState;

import layout.ComposeLayout;
import layout.MeasurePolicy;

import group.GroupActionHandler;

import semantics.ModifierHelper;

import app.bridge.BackgroundKt;

import app.compose.layout.ColumnMeasurePolicy;
import app.compose.layout.Arrangement;
import app.compose.layout.BoxAlignmentFactory;

import app.weather.WeatherModel;

import app.sheet.SemanticsBlock;
import app.compose.screen.ScreenContentLambda;
import app.compose.wrappers.ComposableLambdas;

import coroutines.CoroutineScope;

import contact.ContactState;
import app.dialog.actions.ActionNavigator;

import modifier.ModifierCompanion;
import modifier.Modifier2;
import modifier.Alignments;
import modifier.ComposedModifier;

import runtime.Composer;
import runtime.ComposerImpl;
import runtime.ComposerEmpty;
import runtime.ComposerUtils;
import runtime.CompositionLocalMap;
import runtime.EmptyMarker;
import runtime.MutableState;

import node.ComposeUiNode;
import node.ComposeNodeSetters;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ListItemContent implements Function2 {
    public final ContactState bundle;
    public final boolean selected;
    public final Function0 onToggle;
    public final boolean expanded;
    public final CoroutineScope appConfig;
    public final GroupActionHandler theme;
    public final ActionNavigator itemModel;
    public final String key;
    public final String title;

    public ListItemContent(ContactState bundle, boolean selected, Function0 onToggle, boolean expanded, CoroutineScope appConfig, GroupActionHandler theme, ActionNavigator itemModel, String key, String title) {
        this.bundle = bundle;
        this.selected = selected;
        this.onToggle = onToggle;
        this.expanded = expanded;
        this.appConfig = appConfig;
        this.theme = theme;
        this.itemModel = itemModel;
        this.key = key;
        this.title = title;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        // Skips the whole body when the low two flag bits equal 2 and the composer allows
        // skipping.
        if ((((Number) p2).intValue() & 3) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.isSkipping()) {
                composerImpl.skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }
        // An unchecked cast: bundle.weather must hold a WeatherModel, since its location and
        // lastUpdatedStr are read below.
        WeatherModel weatherModel = (WeatherModel) this.bundle.weather;
        ModifierCompanion modifierCompanion = ModifierCompanion.instance;
        ColumnMeasurePolicy measurePolicy = BoxAlignmentFactory.measurePolicy(Arrangement.Top, Alignments.Center, composer, 0);
        ComposerImpl composerImpl2 = (ComposerImpl) composer;
        int hash = Long.hashCode(composerImpl2.key);
        CompositionLocalMap currentCompositionLocalMap = composerImpl2.currentCompositionLocalMap();
        Modifier2 materialize = ComposedModifier.materialize(modifierCompanion, composer);
        ComposeUiNode.Companion.getClass();
        // Creates the column node on first insertion and reuses it afterwards. The following
        // setters apply the measure policy, the locals, the key hash and the modifier.
        composerImpl2.startReusableNode();
        if (composerImpl2.inserting) {
            composerImpl2.createNode(ComposeNodeSetters.constructor);
        } else {
            composerImpl2.useNode();
        }
        ComposerUtils.set(measurePolicy, ComposeNodeSetters.setMeasurePolicy, composer);
        ComposerUtils.set(currentCompositionLocalMap, ComposeNodeSetters.setCompositionLocalMap, composer);
        ComposerUtils.set(Integer.valueOf(hash), ComposeNodeSetters.setCompositeKeyHash, composer);
        ComposerUtils.applyNodeCallback(composer, ComposeNodeSetters.applyCompositeKeyHash);
        ComposerUtils.set(materialize, ComposeNodeSetters.setModifier, composer);
        ComposerImpl composerImpl3 = (ComposerImpl) composer;
        composerImpl3.startReplaceableGroup(-1633490746);
        // Using | rather than || makes every changed check run on each pass, so the composer sees
        // the same sequence of comparisons even when an earlier one already reported a change.
        boolean changed = composerImpl3.changed(this.selected);
        boolean changed2 = changed | composerImpl3.changedInstance(this.onToggle);
        Object rememberedValue = composerImpl3.rememberedValue();
        EmptyMarker emptyMarker = ComposerEmpty.empty;
        // The handler is rebuilt only when selected or onToggle changed, or when the slot is still
        // empty. Otherwise the remembered instance is reused.
        if (changed2 || rememberedValue == emptyMarker) {
            // Mode 0 calls onToggle only when selected is false. If selected is true, invoking
            // onSelect does nothing.
            rememberedValue = new ConditionalAction(0, this.onToggle, this.selected);
            composerImpl3.updateRememberedValue(rememberedValue);
        }
        Function0 onSelect = (Function0) rememberedValue;
        composerImpl3.endBlock(false);
        composerImpl3.startReplaceableGroup(-1224400529);
        // Keyed on expanded, compared by value, and on appConfig, theme and itemModel, compared
        // with changedObject.
        boolean changed3 = composerImpl3.changed(this.expanded);
        boolean changed4 = changed3 | composerImpl3.changedObject(this.appConfig);
        boolean changed5 = changed4 | composerImpl3.changedObject(this.theme);
        boolean changed6 = changed5 | composerImpl3.changedObject(this.itemModel);
        Object rememberedValue2 = composerImpl3.rememberedValue();
        if (changed6 || rememberedValue2 == emptyMarker) {
            // The argument order differs from the field order here: itemModel comes before theme.
            rememberedValue2 = new ClickAction(this.expanded, this.appConfig, this.itemModel, this.theme, 0);
            composerImpl3.updateRememberedValue(rememberedValue2);
        }
        Function0 onClick = (Function0) rememberedValue2;
        composerImpl3.endBlock(false);
        // The card receives the bundle's enabled flag, the weather location and last-updated text,
        // and both remembered handlers.
        LocationCardKt.LocationCardContent(this.bundle.enabled, weatherModel.location, weatherModel.lastUpdatedStr, onSelect, onClick, composer, 0);
        Modifier2 verticalScroll = BackgroundKt.verticalScroll(modifierCompanion, BackgroundKt.rememberScrollState(composer), false, 14);
        ComposerImpl composerImpl4 = (ComposerImpl) composer;
        // Opens two nested groups and returns the current slot value. The three remember blocks
        // here have no keys, so MeasureState, MeasureCache and the false boolean state are each
        // created only while their slot is empty.
        Object rememberedValue3 = IteratorUtils.startGroupsRemembered(composerImpl4, 475845883, -492369756);
        if (rememberedValue3 == emptyMarker) {
            rememberedValue3 = new MeasureState();
            composerImpl4.updateRememberedValue(rememberedValue3);
        }
        composerImpl4.endBlock(false);
        MeasureState measureState = (MeasureState) rememberedValue3;
        composerImpl4.startReplaceGroup(-492369756);
        Object rememberedValue4 = composerImpl4.rememberedValue();
        if (rememberedValue4 == emptyMarker) {
            rememberedValue4 = new MeasureCache();
            composerImpl4.updateRememberedValue(rememberedValue4);
        }
        composerImpl4.endBlock(false);
        MeasureCache measureCache = (MeasureCache) rememberedValue4;
        composerImpl4.startReplaceGroup(-492369756);
        Object rememberedValue5 = composerImpl4.rememberedValue();
        if (rememberedValue5 == emptyMarker) {
            rememberedValue5 = ComposerUtils.mutableStateOf(Boolean.FALSE);
            composerImpl4.updateRememberedValue(rememberedValue5);
        }
        composerImpl4.endBlock(false);
        // The measurer returns a pair: the layout's measure policy and a callback that is passed
        // on to the content lambda.
        Pair rememberMeasurer = MeasureUtils.rememberMeasurer(measureCache, (MutableState) rememberedValue5, measureState, composer);
        MeasurePolicy layoutPolicy = (MeasurePolicy) rememberMeasurer.component1();
        Function0 onMeasured = (Function0) rememberMeasurer.component2();
        // The semantics block on the scrolling modifier reads the shared MeasureState. The content
        // lambda receives the cache, the callback, the weather model, key, title and bundle, with
        // tag 1.
        ComposeLayout.Layout(ModifierHelper.semantics(verticalScroll, false, new SemanticsBlock(measureState, 2)), ComposableLambdas.composableLambdaInstance(composer, -1488813576, new ScreenContentLambda(measureCache, onMeasured, weatherModel, this.key, this.title, this.bundle, 1)), layoutPolicy, composer, 48);
        // Closes the outer group opened together with the MeasureState slot, then the column node.
        composerImpl4.endBlock(false);
        composerImpl3.endBlock(true);
        return Unit.INSTANCE;
    }
}
