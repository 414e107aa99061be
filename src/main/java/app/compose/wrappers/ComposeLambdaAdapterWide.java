/*
 * Follows the same deferred-call pattern as the narrower adapters, but with nineteen stored
 * arguments and two flags words. invoke casts its first argument to the composer and dispatches on
 * caseIndex. Only case 0 and the default branch exist, so every index other than 0 calls
 * CameraSettingsRow. The second argument of invoke is never read.
 */
package app.compose.wrappers;

import C0.w_2;

import N.z0_2;

import app.sections.compose.CameraSettingsComposables;

import camera.settings.TimeSelection;

import app.contact.ContactState;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import s0.m0_2;
import s0.p0_2;

/**
 * Composable call adapter for nineteen captured values and two changed-flag words;
 * {@code caseIndex} selects the composable that is called.
 */
public final class ComposeLambdaAdapterWide implements Function2 {

    /**
     * Only 0 is distinguished. Any other value, negative or positive, selects CameraSettingsRow.
     */
    public final int caseIndex;
    public final Object captured1;
    public final Object captured2;
    public final Object captured3;
    public final Object captured4;
    public final Object captured5;
    public final Object captured6;
    public final Object captured7;
    public final Object captured8;
    public final Object captured9;
    public final Object captured10;
    public final Object captured11;
    public final Object captured12;
    public final Object captured13;
    public final Object captured14;
    public final Object captured15;
    public final Object captured16;
    public final Object captured17;
    public final Object captured18;
    public final Object captured19;
    /**
     * Gets bit 1 combined with it before or after s0.i_2.O, depending on the branch.
     */
    public final int changedFlags;
    /**
     * Passed through s0.i_2.O in both branches without bit 1 being set.
     */
    public final int changedFlags2;

    /**
     * p0 to p18 map to captured1 to captured19 in order, followed by the two flags words and
     * caseIndex.
     */
    public ComposeLambdaAdapterWide(
            Object p0, Object p1, Object p2, Object p3,
            Object p4, Object p5, Object p6, Object p7, Object p8,
            Object p9, Object p10, Object p11, Object p12, Object p13,
            Object p14, Object p15, Object p16, Object p17, Object p18,
            int changed, int changed2, int caseIndex) {
        this.caseIndex = caseIndex;
        this.captured1 = p0;
        this.captured2 = p1;
        this.captured3 = p2;
        this.captured4 = p3;
        this.captured5 = p4;
        this.captured6 = p5;
        this.captured7 = p6;
        this.captured8 = p7;
        this.captured9 = p8;
        this.captured10 = p9;
        this.captured11 = p10;
        this.captured12 = p11;
        this.captured13 = p12;
        this.captured14 = p13;
        this.captured15 = p14;
        this.captured16 = p15;
        this.captured17 = p16;
        this.captured18 = p17;
        this.captured19 = p18;
        this.changedFlags = changed;
        this.changedFlags2 = changed2;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object invoke(Object p0, Object p1) {
        switch (caseIndex) {
            // captured1 is the callee. Its a method receives the other eighteen values uncast, in
            // stored order.
            case 0: {
                s0.n_2 composer = (s0.n_2) p0;
                // Bit 1 is applied after s0.i_2.O here and before it in the default branch. With
                // changedFlags 0, this passes O(0) | 1, while the default passes O(1).
                int changed = s0.i_2.O(changedFlags) | 1;
                int changed2 = s0.i_2.O(changedFlags2);
                ((w_2) captured1).a(
                        captured2,
                        captured3,
                        captured4,
                        captured5,
                        captured6,
                        captured7,
                        captured8,
                        captured9,
                        captured10,
                        captured11,
                        captured12,
                        captured13,
                        captured14,
                        captured15,
                        captured16,
                        captured17,
                        captured18,
                        captured19,
                        composer, changed, changed2);
                return Unit.INSTANCE;
            }
            default: {
                s0.n_2 composer = (s0.n_2) p0;
                int changed = s0.i_2.O(changedFlags | 1);
                int changed2 = s0.i_2.O(changedFlags2);
                // Several slots share a type: captured2 and captured18 are p0_2, captured10,
                // captured13 and captured14 are ArrayList, and seven slots are Function2. Swapping
                // two same-typed values at construction passes every cast and changes the call
                // without error.
                CameraSettingsComposables.CameraSettingsRow(
                        (ContactState) captured1,
                        (p0_2) captured2,
                        (m0_2) captured3,
                        (Function2) captured4,
                        (z0_2) captured5,
                        (Function2) captured6,
                        (Function2) captured7,
                        (Function1) captured8,
                        (Function0) captured9,
                        (ArrayList) captured10,
                        (Function2) captured11,
                        (Function2) captured12,
                        (ArrayList) captured13,
                        (ArrayList) captured14,
                        (Function2) captured15,
                        (Function2) captured16,
                        (TimeSelection) captured17,
                        (p0_2) captured18,
                        (Function0) captured19,
                        composer, changed, changed2);
                return Unit.INSTANCE;
            }
        }
    }
}
