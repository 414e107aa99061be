/*
 * Stores every argument for CameraSettingsComposables.showCameraSettings and replays them whenever
 * it is invoked with a composer. The integer second argument is unboxed, but its value is ignored.
 * Only the stored collapsing and pinned values, passed through i_2.O, become the two trailing int
 * arguments. The lists and functions are kept as the references given to the constructor, so each
 * call passes those same objects.
 */
package app.sections.compose;

import app.ui.lambdas.DialogController;

import camera.settings.TimeSelection;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import s0.i_2;
import s0.m0_2;
import s0.n_2;
import s0.p0_2;

import snackbar.CameraSettingsSnackBar;

import state.ContactState;

public final class ScreenContentLambda implements Function2 {

    public final ContactState data;
    public final p0_2 slotTableState;
    public final m0_2 slotWriterHolder;
    public final Function2 state;
    /**
     * Goes to showCameraSettings as its fifth argument, and pagerState as its sixth. The positions
     * must match that method's parameters.
     */
    public final DialogController viewModelState;
    public final CameraSettingsSnackBar pagerState;
    public final Function2 valueHandler;
    public final Function2 itemHandler;
    public final Function1 dragTarget;
    public final Function0 options;
    public final ArrayList appColor;
    public final Function2 context;
    public final Function2 updaters;
    public final ArrayList rememberSaveable;
    public final ArrayList density;
    public final Function2 sectionHandler;
    public final Function2 settingHandler;
    public final TimeSelection enterAlways;
    public final p0_2 enterAlwaysCollapsed;
    public final Function0 exitUntilCollapsed;
    /**
     * Never passed directly: invoke hands both to i_2.O first, and collapsing has bit 0 forced on
     * beforehand.
     */
    public final int collapsing;
    public final int pinned;

    public ScreenContentLambda(ContactState data,
                               p0_2 slotTableState,
                               m0_2 slotWriterHolder,
                               Function2 state,
                               DialogController viewModelState,
                               CameraSettingsSnackBar pagerState,
                               Function2 valueHandler,
                               Function2 itemHandler,
                               Function1 dragTarget,
                               Function0 options,
                               ArrayList appColor,
                               Function2 context,
                               Function2 updaters,
                               ArrayList rememberSaveable,
                               ArrayList density,
                               Function2 sectionHandler,
                               Function2 settingHandler,
                               TimeSelection enterAlways,
                               p0_2 enterAlwaysCollapsed,
                               Function0 exitUntilCollapsed,
                               int collapsing,
                               int pinned) {
        this.data = data;
        this.slotTableState = slotTableState;
        this.slotWriterHolder = slotWriterHolder;
        this.state = state;
        this.viewModelState = viewModelState;
        this.pagerState = pagerState;
        this.valueHandler = valueHandler;
        this.itemHandler = itemHandler;
        this.dragTarget = dragTarget;
        this.options = options;
        this.appColor = appColor;
        this.context = context;
        this.updaters = updaters;
        this.rememberSaveable = rememberSaveable;
        this.density = density;
        this.sectionHandler = sectionHandler;
        this.settingHandler = settingHandler;
        this.enterAlways = enterAlways;
        this.enterAlwaysCollapsed = enterAlwaysCollapsed;
        this.exitUntilCollapsed = exitUntilCollapsed;
        this.collapsing = collapsing;
        this.pinned = pinned;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be an n_2 and the second an Integer. Otherwise a
        // ClassCastException is thrown, even though the integer's value is discarded.
        n_2 currentComposer = (n_2) obj;
        ((Integer) obj2).intValue();
        // Bit 0 is set before conversion, so collapsing 0 becomes O(1) and 6 becomes O(7). pinned
        // is converted without change.
        int updateChangedFlags = i_2.O(this.collapsing | 1);
        int changedInstance2 = i_2.O(this.pinned);
        // The arguments follow the constructor's order, then the composer and the two converted
        // ints come last. Reordering either side breaks the positional match.
        CameraSettingsComposables.showCameraSettings(this.data, this.slotTableState, this.slotWriterHolder, this.state, this.viewModelState, this.pagerState, this.valueHandler, this.itemHandler, this.dragTarget, this.options, this.appColor, this.context, this.updaters, this.rememberSaveable, this.density, this.sectionHandler, this.settingHandler, this.enterAlways, this.enterAlwaysCollapsed, this.exitUntilCollapsed, currentComposer, updateChangedFlags, changedInstance2);
        return Unit.INSTANCE;
    }
}
