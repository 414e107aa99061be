/*
 * Replays one of two sheet composables with the stored sheet state, click callback, modifier and
 * changed flags: kind 0 calls sheetHost and kind 1 calls drawActions. The constructor decides the
 * kind, and the two differ only in argument order: state first gives 0 and callback first gives 1.
 * Swapping the argument order therefore changes which composable is drawn. Both branches pass the
 * flags first, with bit 0 set, through updateChangedFlags.
 */
package app.sheet;

import app.settings.ui.BottomSheetActions;
import app.settings.ui.SheetHostKt;

import material.BottomSheetState;

import modifier.Modifier2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import runtime.Composer;
import runtime.ComposerUtils;

public final class SwitchContent implements Function2 {
    public final int kind;
    public final BottomSheetState state;
    public final Function1 onItemClick;
    public final Modifier2 modifier;
    public final int changedFlags;

    /**
     * State-first order fixes kind 0, the sheetHost branch.
     */
    public SwitchContent(BottomSheetState bottomSheetState, Function1 function1, Modifier2 modifier2, int i) {
        this.kind = 0;
        this.state = bottomSheetState;
        this.onItemClick = function1;
        this.modifier = modifier2;
        this.changedFlags = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (i) {
            case 0:
                SheetHostKt.sheetHost(ComposerUtils.updateChangedFlags(this.changedFlags | 1), this.modifier, this.state, this.onItemClick, composer);
                return Unit.INSTANCE;
            // Any kind other than 0 takes this branch; only the callback-first constructor sets
            // it, to 1.
            default:
                BottomSheetActions.drawActions(ComposerUtils.updateChangedFlags(this.changedFlags | 1), this.modifier, this.state, this.onItemClick, composer);
                return Unit.INSTANCE;
        }
    }

    /**
     * Callback-first order fixes kind 1, the drawActions branch.
     */
    public SwitchContent(Function1 function1, BottomSheetState bottomSheetState, Modifier2 modifier2, int i) {
        this.kind = 1;
        this.onItemClick = function1;
        this.state = bottomSheetState;
        this.modifier = modifier2;
        this.changedFlags = i;
    }
}
