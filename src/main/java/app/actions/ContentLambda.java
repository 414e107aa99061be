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
import s0.p0_2;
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
                    s0.n_2 composer = (s0.n_2) obj;
                    ComposerImpl composerImpl;
                    // Rendering is bypassed only when the low two bits of the flags equal 2 and
                    // G() is true. For example, flags 6 (6 & 3 = 2) can bypass, while flags 4 (4 &
                    // 3 = 0) always renders.
                    if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composer).G()) {
                        composerImpl.Y();
                    } else {
                        ComposerImpl composerImpl2 = (ComposerImpl) composer;
                        composerImpl2.f0(-1746271574);
                        ValdaRaDialog valdaRaDialog = (ValdaRaDialog) this.extra;
                        boolean dialogChanged = composerImpl2.h(valdaRaDialog);
                        LandeNexDialogConfig landeNexDialogConfig = (LandeNexDialogConfig) this.owner;
                        boolean configChanged = dialogChanged | composerImpl2.h(landeNexDialogConfig);
                        p0_2 mutableState = (p0_2) this.state;
                        boolean stateChanged = configChanged | composerImpl2.f(mutableState);
                        Object selectAction = composerImpl2.S();
                        s0.e_2 empty = s0.m_2.a;
                        // The cached action is rebuilt only when an input changed or the slot
                        // still holds s0.m_2.a. Otherwise the earlier instance is reused, along
                        // with the inputs it captured.
                        if (stateChanged || selectAction == empty) {
                            selectAction = new ActionLambda(valdaRaDialog, landeNexDialogConfig, mutableState, 0);
                            composerImpl2.q0(selectAction);
                        }
                        Function1 function1 = (Function1) selectAction;
                        composerImpl2.q(false);
                        composerImpl2.f0(5004770);
                        Dialog dialog = (Dialog) this.dialog;
                        boolean windowChanged = composerImpl2.h(dialog);
                        Object closeAction = composerImpl2.S();
                        if (windowChanged || closeAction == empty) {
                            closeAction = new DispatchingAction(dialog, 5);
                            composerImpl2.q0(closeAction);
                        }
                        Function0 function0 = (Function0) closeAction;
                        composerImpl2.q(false);
                        composerImpl2.f0(-1224400529);
                        // The dismiss action depends on dialog, config, window dialog and
                        // onDismiss, so a change in any of them rebuilds it.
                        boolean inputsChanged = composerImpl2.h(valdaRaDialog) | composerImpl2.h(landeNexDialogConfig) | composerImpl2.h(dialog);
                        Function0 onDismiss = (Function0) this.onDismiss;
                        boolean allChanged = inputsChanged | composerImpl2.f(onDismiss);
                        Object resultAction = composerImpl2.S();
                        if (allChanged || resultAction == empty) {
                            DismissActionLambda dismissActionLambda = new DismissActionLambda(0, valdaRaDialog, landeNexDialogConfig, dialog, onDismiss);
                            composerImpl2.q0(dismissActionLambda);
                            resultAction = dismissActionLambda;
                        }
                        Function1 function12 = (Function1) resultAction;
                        composerImpl2.q(false);
                        // this.callback is passed straight through without caching.
                        PlanScreensKt.landeNexContent(landeNexDialogConfig, mutableState, function1, function0, (Function0) this.callback, function12, composerImpl2, 0);
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    s0.n_2 composer2 = (s0.n_2) obj;
                    ComposerImpl composerImpl3;
                    if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl3 = (ComposerImpl) composer2).G()) {
                        composerImpl3.Y();
                    } else if ((ZalsaTixNavigator) this.owner != null) {
                        WeatherRepository weatherRepository = (WeatherRepository) this.extra;
                        // cameraId stays null when there is no repository. Otherwise it is the
                        // camera flow's current value, read at each composition.
                        CameraId cameraId = weatherRepository != null ? (CameraId) ((MutableStateFlow) f9.n_2.g(weatherRepository.cameraFlow).d).getValue() : null;
                        ComposerImpl composerImpl4 = (ComposerImpl) composer2;
                        composerImpl4.f0(-1633490746);
                        // Here the onDismiss field holds the coroutine scope, and state holds the
                        // sheet state.
                        CoroutineScope scope = (CoroutineScope) this.onDismiss;
                        boolean scopeChanged = composerImpl4.h(scope);
                        ModalBottomSheetState sheetState = (ModalBottomSheetState) this.state;
                        boolean sheetChanged = scopeChanged | composerImpl4.h(sheetState);
                        Object hideAction = composerImpl4.S();
                        if (sheetChanged || hideAction == s0.m_2.a) {
                            hideAction = new CoroutineLauncher(0, scope, sheetState);
                            composerImpl4.q0(hideAction);
                        }
                        Function0 function02 = (Function0) hideAction;
                        composerImpl4.q(false);
                        List locations = (List) this.dialog;
                        LocationBottomSheetKt.locationBottomSheet((ModalBottomSheetState) this.state, weatherRepository, cameraId, locations, (List) this.callback, (ZalsaTixNavigator) this.owner, function02, composerImpl4, 520);
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    s0.n_2 composer3 = (s0.n_2) obj;
                    ComposerImpl composerImpl5;
                    if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl5 = (ComposerImpl) composer3).G()) {
                        composerImpl5.Y();
                    } else {
                        ContactState contactState = (ContactState) this.owner;
                        // owner must be non-null in this branch; its data is cast to WeatherModel.
                        WeatherModel weatherModel = (WeatherModel) contactState.data;
                        p modifier = p.d;
                        z_2 columnPolicy = x_2.a(N.k_2.c, I0.b_2.m, composer3, 0);
                        ComposerImpl composerImpl6 = (ComposerImpl) composer3;
                        int hashCode = Long.hashCode(composerImpl6.T);
                        v0_2 compositionLocalMap = composerImpl6.l();
                        s_2 materializedModifier = I0.a_2.d(modifier, composer3);
                        i1.j_2.q0.getClass();
                        i1.h_2 nodeFactory = i1.i_2.b;
                        composerImpl6.j0();
                        if (composerImpl6.S) {
                            composerImpl6.k(nodeFactory);
                        } else {
                            composerImpl6.t0();
                        }
                        s0.i_2.J(columnPolicy, i1.i_2.g, composer3);
                        s0.i_2.J(compositionLocalMap, i1.i_2.f, composer3);
                        s0.i_2.J(hashCode, i1.i_2.j, composer3);
                        s0.i_2.F(composer3, i1.i_2.k);
                        s0.i_2.J(materializedModifier, i1.i_2.d, composer3);
                        UpdateVersionBannerModel updateVersionBannerModel = (UpdateVersionBannerModel) this.state;
                        int minSdk = updateVersionBannerModel.minSdk;
                        // Below the model's minSdk the banner gets true and no delegate. At or
                        // above it, the banner gets false and the TaggedDelegate from extra. For
                        // example, minSdk 30 on SDK 29 takes the first branch.
                        if (Build.VERSION.SDK_INT < minSdk) {
                            composerImpl6.f0(-1552972348);
                            WeatherScreens.updateBanner(true, updateVersionBannerModel, null, composer3, 390);
                            composerImpl6.q(false);
                        } else {
                            composerImpl6.f0(-1552887532);
                            WeatherScreens.updateBanner(false, updateVersionBannerModel, (TaggedDelegate) this.extra, composer3, 6);
                            composerImpl6.q(false);
                        }
                        State state = (MutableState) this.dialog;
                        // A null state counts as unchecked.
                        boolean checked = state != null && (Boolean) state.getValue();
                        IconToggleButton.show(0, (Function0) this.callback, composer3, checked);
                        float f10 = 16;
                        s_2 scrollModifier = G.A_2.r(N.b_2.z(modifier, f10, f10, f10, 0.0F, 8), G.A_2.n(composer3), false, 14);
                        Object measurerSlot = M1.A_2.c(composerImpl6, 475845883, -492369756);
                        s0.e_2 empty = s0.m_2.a;
                        // The measurer, layout scope and flag are created once, when their slot is
                        // empty. No input is checked, so the same instances are kept across
                        // recompositions.
                        if (measurerSlot == empty) {
                            measurerSlot = new F_2();
                            composerImpl6.q0(measurerSlot);
                        }
                        composerImpl6.q(false);
                        F_2 measurer = (F_2) measurerSlot;
                        composerImpl6.g0(-492369756);
                        Object scopeSlot = composerImpl6.S();
                        if (scopeSlot == empty) {
                            scopeSlot = new r_2();
                            composerImpl6.q0(scopeSlot);
                        }
                        composerImpl6.q(false);
                        r_2 layoutScope = (r_2) scopeSlot;
                        composerImpl6.g0(-492369756);
                        Object flagSlot = composerImpl6.S();
                        if (flagSlot == empty) {
                            flagSlot = s0.i_2.B(Boolean.FALSE);
                            composerImpl6.q0(flagSlot);
                        }
                        composerImpl6.q(false);
                        // The remembered flag state is passed into the measure policy together
                        // with the layout scope and measurer.
                        Pair measureResult = MeasureUtils.rememberMeasurePolicy(layoutScope, (MutableState) flagSlot, measurer, composer3);
                        final X_2 measurePolicy = (X_2) measureResult.component1();
                        final Function0 function03 = (Function0) measureResult.component2();
                        g1.D_2.a(q1.r_2.a(scrollModifier, false, new SemanticsBlock(measurer, 3)),
                                C0.x_2.b(composer3, -1488813576, new UpdateDialogLayout(layoutScope, function03, contactState, weatherModel, (Function0) this.onDismiss)), measurePolicy, composer3, 48);
                        composerImpl6.q(false);
                        composerImpl6.q(true);
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
