/*
 * Stores six arguments, a flags word and a case number, and on invoke casts arg1 to the composer
 * and calls the composable that caseIndex selects. Cases 0 to 5 pass changedFlags, combined with
 * bit 1, through s0.i_2.O. Every other index, including the 6 fixed by the first constructor,
 * takes the default branch. That branch reads arg2 as an Integer and calls U1_2.b only when the
 * composer's V method returns true, calling Y otherwise. Arguments are typed only at invoke time,
 * so a mismatched value fails there as a ClassCastException.
 */
package app.compose.wrappers;

import C0.w_2;

import app.settings.ui.PlanScreensKt;
import app.settings.ui.GroupMemberScreens;

import app.ui.DatePickerDialogs;
import app.ui.MapLayerPanels;

import app.map.ui.EvleRenViewModel;

import app.group.GroupMemberViewModel;

import app.actions.LandeNexDialogConfig;

import app.camera.banner.DateStringHelper;

import app.layers.LayerSettings;

import j0.E1_2;

import ui.component.H_2;

import java.time.LocalDate;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.textfield.D2_2;
import app.textfield.U1_2;

import s0.L_2;
import s0.p0_2;

/**
 * Composable call adapter for six captured values; {@code caseIndex} selects the
 * composable that is called with them, the composer and the changed flags.
 */
public final class ComposeLambdaAdapterSix implements Function2 {

    /**
     * Cases 0 to 5 have labels. Any other value, including 6, runs the default branch.
     */
    public final int caseIndex;
    public final Object captured1;
    public final Object captured2;
    public final Object captured3;
    public final Object captured4;
    public final Object captured5;
    public final Object captured6;
    public final int changedFlags;

    /**
     * Fixed to caseIndex 6, which has no label and so runs the default branch. The parameter order
     * puts captured2 before captured1, and the default branch hands them to U1_2.b in that same
     * order.
     */
    public ComposeLambdaAdapterSix(int changed, Function2 captured2, w_2 captured1, Function2 captured3,
                                    Function2 captured4, H_2 captured5, Function2 captured6) {
        this.caseIndex = 6;
        this.changedFlags = changed;
        this.captured2 = captured2;
        this.captured1 = captured1;
        this.captured3 = captured3;
        this.captured4 = captured4;
        this.captured5 = captured5;
        this.captured6 = captured6;
    }

    /**
     * General constructor: p0 to p5 become captured1 to captured6 in order, with the flags word
     * and caseIndex last.
     */
    public ComposeLambdaAdapterSix(Object p0, Object p1, Object p2,
                                    Object p3, Object p4, Object p5, int changed, int caseIndex) {
        this.caseIndex = caseIndex;
        this.captured1 = p0;
        this.captured2 = p1;
        this.captured3 = p2;
        this.captured4 = p3;
        this.captured5 = p4;
        this.captured6 = p5;
        this.changedFlags = changed;
    }

    /**
     * Fixed to case 5, again listing captured2 before captured1. Case 5 passes them to p0.o_2.c in
     * this parameter order.
     */
    public ComposeLambdaAdapterSix(Function2 captured2, w_2 captured1, w_2 captured3, w_2 captured4,
                                    Function0 captured5, D2_2 captured6, int changed) {
        this.caseIndex = 5;
        this.captured2 = captured2;
        this.captured1 = captured1;
        this.captured3 = captured3;
        this.captured4 = captured4;
        this.captured5 = captured5;
        this.captured6 = captured6;
        this.changedFlags = changed;
    }

    @Override
    public Object invoke(Object arg1, Object arg2) {
        switch (caseIndex) {
            // captured1 is the callee here. Its n method gets the other five stored values uncast.
            case 0: {
                s0.n_2 composer = (s0.n_2) arg1;
                // As in the four-value adapter, bit 1 is ORed after s0.i_2.O rather than before.
                // For example, changedFlags 0 gives O(0) | 1 here, versus O(1) in cases 1 to 5.
                int changed = s0.i_2.O(changedFlags) | 1;
                ((w_2) captured1).n(
                        captured2,
                        captured3,
                        captured4,
                        captured5,
                        captured6,
                        composer, changed);
                return Unit.INSTANCE;
            }
            case 1: {
                s0.n_2 composer = (s0.n_2) arg1;
                int changed = s0.i_2.O(changedFlags | 1);
                PlanScreensKt.LandeNexDialog(
                        ((LandeNexDialogConfig) captured1),
                        ((p0_2) captured2),
                        ((Function1) captured3),
                        ((Function0) captured4),
                        ((Function0) captured5),
                        ((Function1) captured6),
                        composer, changed);
                return Unit.INSTANCE;
            }
            case 2: {
                s0.n_2 composer = (s0.n_2) arg1;
                int changed = s0.i_2.O(changedFlags | 1);
                // All four callbacks are Function0, so the order in which they were captured is
                // the only thing tying each one to its parameter.
                GroupMemberScreens.GroupMemberDetails(
                        ((DateStringHelper) captured1),
                        ((GroupMemberViewModel) captured2),
                        ((Function0) captured3),
                        ((Function0) captured4),
                        ((Function0) captured5),
                        ((Function0) captured6),
                        composer, changed);
                return Unit.INSTANCE;
            }
            case 3: {
                s0.n_2 composer = (s0.n_2) arg1;
                int changed = s0.i_2.O(changedFlags | 1);
                // Four LocalDate values fill captured1 to captured4. A swapped date at
                // construction passes every cast and silently changes the call.
                DatePickerDialogs.DateRangeDialog(
                        ((LocalDate) captured1),
                        ((LocalDate) captured2),
                        ((LocalDate) captured3),
                        ((LocalDate) captured4),
                        ((Function0) captured5),
                        ((Function2) captured6),
                        composer, changed);
                return Unit.INSTANCE;
            }
            case 4: {
                s0.n_2 composer = (s0.n_2) arg1;
                int changed = s0.i_2.O(changedFlags | 1);
                // captured4 and captured5 are both Function1, so their relative order is likewise
                // unchecked.
                MapLayerPanels.MapLayerPanel(
                        ((EvleRenViewModel) captured1),
                        ((LayerSettings) captured2),
                        ((E1_2) captured3),
                        ((Function1) captured4),
                        ((Function1) captured5),
                        ((Function0) captured6),
                        composer, changed);
                return Unit.INSTANCE;
            }
            case 5: {
                s0.n_2 composer = (s0.n_2) arg1;
                int changed = s0.i_2.O(changedFlags | 1);
                p0.o_2.c(
                        ((Function2) captured2),
                        ((w_2) captured1),
                        ((w_2) captured3),
                        ((w_2) captured4),
                        ((Function0) captured5),
                        ((D2_2) captured6),
                        composer, changed);
                return Unit.INSTANCE;
            }
            default: {
                s0.n_2 composer = (s0.n_2) arg1;
                // arg2 must be a non-null Integer, or unboxing throws. For example, arg2 = 2 gives
                // (2 & 3) == 2, so skipping is false, and 2 & 1 == 0, so changed is false,
                // producing V(0, false). arg2 = 3 gives V(1, true).
                boolean skipping = (((Integer) arg2).intValue() & 3) != 2;
                boolean changed = (((Integer) arg2).intValue() & 1) != 0;
                if (((L_2) composer).V(changed ? 1 : 0, skipping)) {
                    // U1_2.b receives the stored changedFlags untouched as its first argument and
                    // 0 in its final flags slot, unlike the labeled cases.
                    U1_2.b(changedFlags,
                            (Function2) captured2,
                            (w_2) captured1,
                            (Function2) captured3,
                            (Function2) captured4,
                            (H_2) captured5,
                            (Function2) captured6,
                            composer, 0);
                } else {
                    ((L_2) composer).Y();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
