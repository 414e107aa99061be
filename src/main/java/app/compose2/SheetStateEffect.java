/*
 * Zero-argument actions that drive a sheet state holder by handing tasks to CoroutineLauncher with
 * a scope; kind picks the action. Kind 0 launches HideSheetTask, and kind 1 picks a task from the
 * current value's ordinal. Kinds 2 to 4 first ask the holder's confirmValueChange callback about
 * Expanded, PartiallyExpanded or Hidden, then return its answer. Any other kind asks about
 * PartiallyExpanded and returns true. The two-argument constructor fixes kind at 0.
 */
package app.compose2;

import coroutines.CoroutineScope;
import coroutines.CoroutineLauncher;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.textfield.SheetStateHolder;
import app.textfield.SheetValue;
import app.textfield.CycleSheetTask;
import app.textfield.AdvanceSheetTask;
import app.textfield.RestoreSheetTask;
import app.textfield.ExpandSheetTask;
import app.textfield.PartialExpandSheetTask;
import app.textfield.HideSheetTask;
import app.textfield.CollapseSheetTask;

public final class SheetStateEffect implements Function0 {
    public final int kind;
    public final CoroutineScope scope;
    public final SheetStateHolder state;

    public SheetStateEffect(CoroutineScope scope, SheetStateHolder state) {
        this.kind = 0;
        this.scope = scope;
        this.state = state;
    }

    public SheetStateEffect(SheetStateHolder state, CoroutineScope scope, int kind) {
        this.kind = kind;
        this.state = state;
        this.scope = scope;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                {
                    HideSheetTask hideSheet = new HideSheetTask(this.state, null);
                    CoroutineLauncher.launch(scope, null, null, hideSheet, 3);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    SheetStateHolder state = this.state;
                    int ordinal = state.getCurrentValue().ordinal();
                    CoroutineScope scope = this.scope;
                    // Ordinal 1 launches CycleSheetTask and ordinal 2 launches AdvanceSheetTask.
                    // Any other ordinal launches RestoreSheetTask; for example, ordinal 0 falls
                    // through to RestoreSheetTask.
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            CoroutineLauncher.launch(scope, null, null, new RestoreSheetTask(state, null), 3);
                        } else {
                            CoroutineLauncher.launch(scope, null, null, new AdvanceSheetTask(state, null), 3);
                        }
                    } else {
                        CoroutineLauncher.launch(scope, null, null, new CycleSheetTask(state, null), 3);
                    }
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    SheetStateHolder state = this.state;
                    Boolean confirmed = (Boolean) state.confirmValueChange.invoke(SheetValue.Expanded);
                    // The expand task is launched only when the callback answers true.
                    if (confirmed) {
                        ExpandSheetTask expand = new ExpandSheetTask(state, null);
                        CoroutineLauncher.launch(scope, null, null, expand, 3);
                    }
                    return confirmed;
                }
            case 3:
                {
                    SheetStateHolder state = this.state;
                    Boolean confirmed = (Boolean) state.confirmValueChange.invoke(SheetValue.PartiallyExpanded);
                    // The partial-expand task is launched whatever the callback answered; the
                    // answer is only returned.
                    PartialExpandSheetTask partialExpand = new PartialExpandSheetTask(state, null);
                    CoroutineLauncher.launch(scope, null, null, partialExpand, 3);
                    return confirmed;
                }
            case 4:
                {
                    SheetStateHolder state = this.state;
                    Boolean confirmed = (Boolean) state.confirmValueChange.invoke(SheetValue.Hidden);
                    // As with kind 3, hiding is launched without looking at the answer.
                    HideSheetTask hide = new HideSheetTask(state, null);
                    CoroutineLauncher.launch(scope, null, null, hide, 3);
                    return confirmed;
                }
            default:
                {
                    SheetStateHolder state = this.state;
                    SheetValue partiallyExpanded = SheetValue.PartiallyExpanded;
                    // Collapse runs only if the callback accepts PartiallyExpanded, and the method
                    // returns true in both cases.
                    if ((Boolean) state.confirmValueChange.invoke(partiallyExpanded)) {
                        CollapseSheetTask collapse = new CollapseSheetTask(state, null);
                        CoroutineLauncher.launch(scope, null, null, collapse, 3);
                    }
                    return Boolean.TRUE;
                }
        }
    }
}
