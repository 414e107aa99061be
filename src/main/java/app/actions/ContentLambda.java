package app.actions;

import I0.p;
import I0.s_2;

import M1.F_2;
import M1.r_2;

import N.x_2;
import N.z_2;

import android.app.Dialog;
import android.os.Build;

import app.banner2.UpdateVersionBannerModel;
import app.card.CoroutineLauncher;
import app.card.UpdateDialogLayout;
import app.dialog.actions.ZalsaTixNavigator;
import app.media.dispatch.TaggedDelegate;
import app.model.CameraId;
import app.pagerender.DispatchingAction;
import app.settings.ui.LocationBottomSheetKt;
import app.settings.ui.MeasureUtils;
import app.settings.ui.PlanScreensKt;
import app.settings.ui.WeatherScreens;
import app.sheet.SemanticsBlock;
import app.ui.IconToggleButton;
import app.weather.WeatherModel;
import app.weather3.WeatherRepository;

import kotlinx.coroutines.CoroutineScope;

import contact.ContactState;

import kotlinx.coroutines.flow.MutableStateFlow;

import g1.X_2;

import androidx.compose.material.ModalBottomSheetState;

import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import s0.v0_2;

/**
 * Composable content invoked with (composer, flags). Kind 0 renders the pre-purchase plan content,
 * kind 1 the location bottom sheet, and any other kind the update banner screen. The field names
 * do not describe their contents; each branch casts them differently.
 */
public final class ContentLambda implements Function2 {
    // selects which composable content invoke() renders
    public final int kind;
    public final Object owner;
    public final Object state;
    public final Object extra;
    public final Object dialog;
    public final Object callback;
    public final Object onDismiss;

    public ContentLambda(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, Object obj6, int i) {
        this.kind = i;
        this.owner = obj;
        this.state = obj2;
        this.extra = obj3;
        this.dialog = obj4;
        this.callback = obj5;
        this.onDismiss = obj6;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                {
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                    // Rendering is bypassed only when the low two bits of the flags equal 2 and
                    // the composer is skipping. For example, flags 6 (6 & 3 = 2) can bypass, while
                    // flags 4 (4 & 3 = 0) always renders.
                    if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        androidx.compose.runtime.Composer composerImpl2 = composer;
                        composerImpl2.startReplaceGroup(-1746271574);
                        ValdaRaDialog valdaRaDialog = (ValdaRaDialog) this.extra;
                        boolean dialogChanged = composerImpl2.changed(valdaRaDialog);
                        LandeNexDialogConfig landeNexDialogConfig = (LandeNexDialogConfig) this.owner;
                        boolean configChanged = dialogChanged | composerImpl2.changed(landeNexDialogConfig);
                        MutableState mutableState = (MutableState) this.state;
                        boolean stateChanged = configChanged | composerImpl2.changedInstance(mutableState);
                        Object selectAction = composerImpl2.rememberedValue();
                        Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
                        // The cached action is rebuilt only when an input changed or the slot
                        // still holds androidx.compose.runtime.Composer.Companion.getEmpty(). Otherwise the earlier instance is reused, along
                        // with the inputs it captured.
                        if (stateChanged || selectAction == empty) {
                            selectAction = new ActionLambda(valdaRaDialog, landeNexDialogConfig, mutableState, 0);
                            composerImpl2.updateRememberedValue(selectAction);
                        }
                        Function1 function1 = (Function1) selectAction;
                        composerImpl2.endReplaceGroup();
                        composerImpl2.startReplaceGroup(5004770);
                        Dialog dialog = (Dialog) this.dialog;
                        boolean windowChanged = composerImpl2.changed(dialog);
                        Object closeAction = composerImpl2.rememberedValue();
                        if (windowChanged || closeAction == empty) {
                            closeAction = new DispatchingAction(dialog, 5);
                            composerImpl2.updateRememberedValue(closeAction);
                        }
                        Function0 function0 = (Function0) closeAction;
                        composerImpl2.endReplaceGroup();
                        composerImpl2.startReplaceGroup(-1224400529);
                        // The dismiss action depends on dialog, config, window dialog and
                        // onDismiss, so a change in any of them rebuilds it.
                        boolean inputsChanged = composerImpl2.changed(valdaRaDialog) | composerImpl2.changed(landeNexDialogConfig) | composerImpl2.changed(dialog);
                        Function0 onDismiss = (Function0) this.onDismiss;
                        boolean allChanged = inputsChanged | composerImpl2.changedInstance(onDismiss);
                        Object resultAction = composerImpl2.rememberedValue();
                        if (allChanged || resultAction == empty) {
                            DismissActionLambda dismissActionLambda = new DismissActionLambda(0, valdaRaDialog, landeNexDialogConfig, dialog, onDismiss);
                            composerImpl2.updateRememberedValue(dismissActionLambda);
                            resultAction = dismissActionLambda;
                        }
                        Function1 function12 = (Function1) resultAction;
                        composerImpl2.endReplaceGroup();
                        // this.callback is passed straight through without caching.
                        PlanScreensKt.landeNexContent(landeNexDialogConfig, mutableState, function1, function0, (Function0) this.callback, function12, composerImpl2, 0);
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) obj;
                    ComposerImpl composerImpl3;
                    if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl3 = (ComposerImpl) composer2).G()) {
                        composerImpl3.skipToGroupEnd();
                    } else if ((ZalsaTixNavigator) this.owner != null) {
                        WeatherRepository weatherRepository = (WeatherRepository) this.extra;
                        // cameraId stays null when there is no repository. Otherwise it is the
                        // camera flow's current value, read at each composition.
                        CameraId cameraId = weatherRepository != null ? (CameraId) ((MutableStateFlow) f9.n_2.g(weatherRepository.cameraFlow).d).getValue() : null;
                        ComposerImpl composerImpl4 = (ComposerImpl) composer2;
                        composerImpl4.startReplaceGroup(-1633490746);
                        // Here the onDismiss field holds the coroutine scope, and state holds the
                        // sheet state.
                        CoroutineScope scope = (CoroutineScope) this.onDismiss;
                        boolean scopeChanged = composerImpl4.changed(scope);
                        ModalBottomSheetState sheetState = (ModalBottomSheetState) this.state;
                        boolean sheetChanged = scopeChanged | composerImpl4.changed(sheetState);
                        Object hideAction = composerImpl4.rememberedValue();
                        if (sheetChanged || hideAction == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                            hideAction = new CoroutineLauncher(0, scope, sheetState);
                            composerImpl4.updateRememberedValue(hideAction);
                        }
                        Function0 function02 = (Function0) hideAction;
                        composerImpl4.endReplaceGroup();
                        List locations = (List) this.dialog;
                        LocationBottomSheetKt.locationBottomSheet((ModalBottomSheetState) this.state, weatherRepository, cameraId, locations, (List) this.callback, (ZalsaTixNavigator) this.owner, function02, composerImpl4, 520);
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    androidx.compose.runtime.Composer composer3 = (androidx.compose.runtime.Composer) obj;
                    ComposerImpl composerImpl5;
                    if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl5 = (ComposerImpl) composer3).G()) {
                        composerImpl5.skipToGroupEnd();
                    } else {
                        ContactState contactState = (ContactState) this.owner;
                        // owner must be non-null in this branch; its data is cast to WeatherModel.
                        WeatherModel weatherModel = (WeatherModel) contactState.data;
                        p modifier = p.d;
                        z_2 columnPolicy = x_2.a(androidx.compose.foundation.layout.Arrangement.INSTANCE.getTop(), androidx.compose.ui.Alignment.Companion.getStart(), composer3, 0);
                        ComposerImpl composerImpl6 = (ComposerImpl) composer3;
                        int hashCode = Long.hashCode(composerImpl6.getCompositeKeyHashCode());
                        v0_2 compositionLocalMap = composerImpl6.getCurrentCompositionLocalMap();
                        s_2 materializedModifier = modifier.ComposedModifier.materialize(modifier, composer3);
                        i1.j_2.q0.getClass();
                        i1.h_2 nodeFactory = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
                        composerImpl6.startReusableNode();
                        if (composerImpl6.getInserting()) {
                            composerImpl6.createNode(nodeFactory);
                        } else {
                            composerImpl6.useNode();
                        }
                        runtime.ComposerUtils.set(columnPolicy, androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy(), composer3);
                        runtime.ComposerUtils.set(compositionLocalMap, androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer3);
                        runtime.ComposerUtils.set(hashCode, androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash(), composer3);
                        runtime.ComposerUtils.setCompositeHash(composer3, androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash());
                        runtime.ComposerUtils.set(materializedModifier, androidx.compose.ui.node.ComposeUiNode.Companion.getSetModifier(), composer3);
                        UpdateVersionBannerModel updateVersionBannerModel = (UpdateVersionBannerModel) this.state;
                        int minSdk = updateVersionBannerModel.minSdk;
                        // Below the model's minSdk the banner gets true and no delegate. At or
                        // above it, the banner gets false and the TaggedDelegate from extra. For
                        // example, minSdk 30 on SDK 29 takes the first branch.
                        if (Build.VERSION.SDK_INT < minSdk) {
                            composerImpl6.startReplaceGroup(-1552972348);
                            WeatherScreens.updateBanner(true, updateVersionBannerModel, null, composer3, 390);
                            composerImpl6.endReplaceGroup();
                        } else {
                            composerImpl6.startReplaceGroup(-1552887532);
                            WeatherScreens.updateBanner(false, updateVersionBannerModel, (TaggedDelegate) this.extra, composer3, 6);
                            composerImpl6.endReplaceGroup();
                        }
                        State state = (MutableState) this.dialog;
                        // A null state counts as unchecked.
                        boolean checked = state != null && (Boolean) state.getValue();
                        IconToggleButton.show(0, (Function0) this.callback, composer3, checked);
                        float f10 = 16;
                        s_2 scrollModifier = G.A_2.r(app.compose.layout.PaddingModifiers.padding(modifier, f10, f10, f10, 0.0F, 8), G.A_2.n(composer3), false, 14);
                        Object measurerSlot = M1.A_2.c(composerImpl6, 475845883, -492369756);
                        s0.e_2 empty = androidx.compose.runtime.Composer.Companion.getEmpty();
                        // The measurer, layout scope and flag are created once, when their slot is
                        // empty. No input is checked, so the same instances are kept across
                        // recompositions.
                        if (measurerSlot == empty) {
                            measurerSlot = new F_2();
                            composerImpl6.updateRememberedValue(measurerSlot);
                        }
                        composerImpl6.endReplaceGroup();
                        F_2 measurer = (F_2) measurerSlot;
                        composerImpl6.g0(-492369756);
                        Object scopeSlot = composerImpl6.rememberedValue();
                        if (scopeSlot == empty) {
                            scopeSlot = new r_2();
                            composerImpl6.updateRememberedValue(scopeSlot);
                        }
                        composerImpl6.endReplaceGroup();
                        r_2 layoutScope = (r_2) scopeSlot;
                        composerImpl6.g0(-492369756);
                        Object flagSlot = composerImpl6.rememberedValue();
                        if (flagSlot == empty) {
                            flagSlot = runtime.ComposerUtils.mutableStateOf(Boolean.FALSE);
                            composerImpl6.updateRememberedValue(flagSlot);
                        }
                        composerImpl6.endReplaceGroup();
                        // The remembered flag state is passed into the measure policy together
                        // with the layout scope and measurer.
                        Pair measureResult = MeasureUtils.rememberMeasurePolicy(layoutScope, (MutableState) flagSlot, measurer, composer3);
                        final X_2 measurePolicy = (X_2) measureResult.component1();
                        final Function0 function03 = (Function0) measureResult.component2();
                        g1.D_2.a(q1.r_2.a(scrollModifier, false, new SemanticsBlock(measurer, 3)),
                                C0.x_2.b(composer3, -1488813576, new UpdateDialogLayout(layoutScope, function03, contactState, weatherModel, (Function0) this.onDismiss)), measurePolicy, composer3, 48);
                        composerImpl6.endReplaceGroup();
                        composerImpl6.endNode();
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
