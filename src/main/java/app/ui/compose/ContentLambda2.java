/*
 * Adapts ten single-label composable functions to the Function2 shape. invoke casts the first
 * argument to the composer type, picks one target by classId, and calls it with the stored label,
 * that composer and a flags value derived from the stored flags. The second argument is only cast
 * to Integer and read, never forwarded. Each call returns Unit.INSTANCE, so the result carries no
 * data.
 */
package app.ui.compose;

import app.camera.alerts.CameraAlertsKt;
import app.camera.ui.HintTextKt;
import app.camera.ui.TextLabel;
import app.clock.ClockFactory;
import app.settings.ui.CameraSectionUi;
import app.settings.ui.StatsSections;
import app.ui.CommonComponents;
import app.ui.DialogKt;
import app.ui.InfoSections;
import app.ui.OnboardingTexts;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContentLambda2 implements Function2 {
    /**
     * Selects the target in invoke: 0 through 8 each map to one function, and any other value,
     * negatives included, falls to TextLabel.DefaultText.
     */
    public final int classId;
    /**
     * Caller-supplied bits that invoke never changes; each call ORs in bit 0 before passing the
     * value to s0.i_2.O, so flags 4 becomes 5 and flags 5 stays 5.
     */
    public final int flags;
    public final String label;

    /**
     * Parameters arrive as label, flags, classId, unlike the field order, so swapping the two ints
     * at a call site still compiles but picks a different target.
     */
    public ContentLambda2(String label, int flags, int classId) {
        this.classId = classId;
        this.label = label;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.classId) {
            case 0:
                final s0.n_2 composer = (s0.n_2) obj;
                ((Integer) obj2).intValue();
                final int updatedFlags = s0.i_2.O(this.flags | 1);
                StatsSections.BulletLine(this.label, composer, updatedFlags);
                return Unit.INSTANCE;
            case 1:
                final s0.n_2 composer2 = (s0.n_2) obj;
                ((Integer) obj2).intValue();
                final int updatedFlags2 = s0.i_2.O(this.flags | 1);
                CameraSectionUi.GuestLabel(this.label, composer2, updatedFlags2);
                return Unit.INSTANCE;
            case 2:
                final s0.n_2 composer3 = (s0.n_2) obj;
                ((Integer) obj2).intValue();
                final int updatedFlags3 = s0.i_2.O(this.flags | 1);
                InfoSections.showInfoBlock(this.label, composer3, updatedFlags3);
                return Unit.INSTANCE;
            case 3:
                final s0.n_2 composer4 = (s0.n_2) obj;
                ((Integer) obj2).intValue();
                final int updatedFlags4 = s0.i_2.O(this.flags | 1);
                OnboardingTexts.showDescription(this.label, composer4, updatedFlags4);
                return Unit.INSTANCE;
            case 4:
                final s0.n_2 composer5 = (s0.n_2) obj;
                ((Integer) obj2).intValue();
                final int updatedFlags5 = s0.i_2.O(this.flags | 1);
                DialogKt.BulletedText(this.label, composer5, updatedFlags5);
                return Unit.INSTANCE;
            case 5:
                final s0.n_2 composer6 = (s0.n_2) obj;
                ((Integer) obj2).intValue();
                final int updatedFlags6 = s0.i_2.O(this.flags | 1);
                CommonComponents.InfoText(this.label, composer6, updatedFlags6);
                return Unit.INSTANCE;
            case 6:
                final s0.n_2 composer7 = (s0.n_2) obj;
                ((Integer) obj2).getClass();
                final int updatedFlags7 = s0.i_2.O(this.flags | 1);
                ClockFactory.Clock(this.label, composer7, updatedFlags7);
                return Unit.INSTANCE;
            case 7:
                final s0.n_2 composer8 = (s0.n_2) obj;
                ((Integer) obj2).intValue();
                final int updatedFlags8 = s0.i_2.O(this.flags | 1);
                HintTextKt.HintText(this.label, composer8, updatedFlags8);
                return Unit.INSTANCE;
            case 8:
                final s0.n_2 composer9 = (s0.n_2) obj;
                ((Integer) obj2).intValue();
                final int updatedFlags9 = s0.i_2.O(this.flags | 1);
                CameraAlertsKt.CameraStatusText(this.label, composer9, updatedFlags9);
                return Unit.INSTANCE;
            default:
                final s0.n_2 composer10 = (s0.n_2) obj;
                ((Integer) obj2).intValue();
                final int updatedFlags10 = s0.i_2.O(this.flags | 1);
                TextLabel.DefaultText(this.label, composer10, updatedFlags10);
                return Unit.INSTANCE;
        }
    }
}
