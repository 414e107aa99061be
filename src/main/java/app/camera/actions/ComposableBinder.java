/*
 * Stores the arguments of one of four composable calls and replays them when invoked with a
 * `Composer`: mode 0 is bottom sheet content, 1 a section, 2 a selection control, and any other
 * value a sheet scaffold. The object and boolean fields are general slots whose meaning depends on
 * `mode`. Each constructor must fill them in the order its `invoke` branch casts them back. Every
 * branch forwards `changedFlags` with bit 0 forced on through `updateChangedFlags`.
 */
package app.camera.actions;

import app.compose.wrappers.ComposableLambda;

import app.settings.ui.BottomSheetLayouts;

import app.camera.ui.UiComponents;

import ui.Modifier;

import sheets.BottomSheetState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import material.SelectionColors;
import material.SelectionControls;
import material.SheetHost;

import runtime.Composer;
import runtime.ComposerUtils;
import runtime.MutableState;

import app.dradetra.ScheduleUiState;

import app.events.EventChannel;

import bottomsheet.ModalSheets;

public final class ComposableBinder implements Function2 {

    /**
     * Set to 0 or 1 by the typed constructors, or to any value by the general one; 2 selects the
     * selection control and every other value the scaffold.
     */
    public final int mode;

    public final boolean flagA;

    public final Object first;

    public final Object text;

    public final boolean flagB;

    public final Object second;

    public final Object third;

    /**
     * These changed bits are forwarded to the target composable after being ORed with 1.
     */
    public final int changedFlags;

    /**
     * The mode 1 constructor; `second` and `third` carry the two callbacks that `Section` receives
     * after the title.
     */
    public ComposableBinder(Modifier modifier, String str, Function0 function0, Function0 function02, boolean flagA, boolean flagB, int i) {
        this.mode = 1;
        this.first = modifier;
        this.text = str;
        this.second = function0;
        this.third = function02;
        this.flagA = flagA;
        this.flagB = flagB;
        this.changedFlags = i;
    }

    /**
     * The mode 0 constructor; `second` holds the `Function1` and `third` the `BottomSheetState`.
     */
    public ComposableBinder(ScheduleUiState scheduleUiState, String str, boolean flagA, Function1 function1, BottomSheetState bottomSheetState, boolean flagB, int i) {
        this.mode = 0;
        this.first = scheduleUiState;
        this.text = str;
        this.flagA = flagA;
        this.second = function1;
        this.third = bottomSheetState;
        this.flagB = flagB;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        switch (this.mode) {
            case 0:
                // ORing 1 sets bit 0 before the update; for example, 6 becomes 7 and 7 stays 7.
                int changed = ComposerUtils.updateChangedFlags(this.changedFlags | 1);
                BottomSheetLayouts.BottomSheetContent((ScheduleUiState) this.first, (String) this.text, this.flagA, (Function1) this.second, (BottomSheetState) this.third, this.flagB, composer, changed);
                return Unit.INSTANCE;
            case 1:
                int changed2 = ComposerUtils.updateChangedFlags(this.changedFlags | 1);
                UiComponents.Section((Modifier) this.first, (String) this.text, (Function0) this.second, (Function0) this.third, this.flagA, this.flagB, composer, changed2);
                return Unit.INSTANCE;
            case 2:
                int changed3 = ComposerUtils.updateChangedFlags(this.changedFlags | 1);
                // In this branch `first` holds the `Function0` and `text` holds the `Modifier`, so
                // callers of the general constructor must pass them in that order.
                SelectionControls.SelectionControl(this.flagA, (Function0) this.first, (Modifier) this.text, this.flagB, (SelectionColors) this.second, (EventChannel) this.third, composer, changed3);
                return Unit.INSTANCE;
            default:
                int changed4 = ComposerUtils.updateChangedFlags(this.changedFlags | 1);
                // The default covers mode 3 and any other value; here `text` is cast to
                // `MutableState` and `third` to `ComposableLambda`.
                ModalSheets.SheetScaffold(this.flagA, (SheetHost) this.first, (MutableState) this.text, this.flagB, (Modifier) this.second, (ComposableLambda) this.third, composer, changed4);
                return Unit.INSTANCE;
        }
    }

    /**
     * The general constructor, used for modes 2 and up. Nothing checks the slot types here, so a
     * mismatch shows up only as a `ClassCastException` at `invoke`.
     */
    public ComposableBinder(boolean flagA, Object obj, Object obj2, boolean flagB, Object obj3, Object obj4, int i, int i2) {
        this.mode = i2;
        this.flagA = flagA;
        this.first = obj;
        this.text = obj2;
        this.flagB = flagB;
        this.second = obj3;
        this.third = obj4;
        this.changedFlags = i;
    }
}
