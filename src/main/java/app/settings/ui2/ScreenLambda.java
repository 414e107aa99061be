/*
 * Captures a boolean, three objects and a code for one of eight composable calls, replayed with
 * the composer from p1. The two general constructors take the tag from the caller and differ only
 * in where the boolean sits; the third fixes tag 6. Each branch casts first, second and third to
 * the types its target needs, so a tag paired with the wrong objects fails with
 * ClassCastException.
 */
package app.settings.ui2;

import C0.w_2;

import cameraui.ChargingBatteryWarningKt;
import charging.battery.ChargingBatteryWarningModel;
import app.locale.StringProvider;
import app.scope.CameraToShareModel;
import app.settings.ui.CursorBlinkKt;
import app.ui.CameraGuestKt;
import app.ui.DialogKt;
import app.ui.ProgressDialogUtils;
import ui.ToggleRowKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.textfield.u0_2;

import s0.g0_2;
import s0.n_2;

// Invokes the composable selected by $tag with the captured arguments.
public final class ScreenLambda implements Function2 {
    /**
     * Cases 0 to 6 pick named targets; any other value, including negatives, runs
     * ChargingBatteryWarning.
     */
    public final int $tag;
    public final Object first;
    public final Object second;
    public final boolean flag;
    public final Object third;
    /**
     * Sent through s0.i_2.O after | 1 sets its lowest bit; for example, 2 becomes 3.
     */
    public final int code;

    /**
     * Stores the modifier as first. Both general constructors fill the same fields, so only
     * argument order separates them.
     */
    public ScreenLambda(I0.s_2 modifier, Object second, boolean flag, Object third, int code, int tag) {
        this.$tag = tag;
        this.first = modifier;
        this.second = second;
        this.flag = flag;
        this.third = third;
        this.code = code;
    }

    public ScreenLambda(Object first, boolean flag, Object second, Object third, int code, int tag) {
        this.$tag = tag;
        this.first = first;
        this.flag = flag;
        this.second = second;
        this.third = third;
        this.code = code;
    }

    /**
     * Fixed to tag 6, matching the u0_2.a branch, which reads flag, second as Function1, first as
     * I0.s_2 and third as w_2.
     */
    public ScreenLambda(boolean flag, Function1 second, I0.s_2 modifier, w_2 third, int code) {
        this.$tag = 6;
        this.flag = flag;
        this.second = second;
        this.first = modifier;
        this.third = third;
        this.code = code;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.$tag) {
            case 0:
                // Case 0 never reads p2, so a null p2 passes here, though it throws in every other
                // branch.
                int code = this.code;
                w_2 composableLambda = (w_2) this.third;
                CursorBlinkKt.cursorBlink((I0.s_2) this.first, this.flag, (Function0) this.second, composableLambda, (n_2) p1, s0.i_2.O(code | 1));
                return Unit.INSTANCE;
            case 1:
                I0.d_2 shape = (I0.d_2) this.second;
                n_2 composer = (n_2) p1;
                ((Integer) p2).getClass();
                int code6 = this.code;
                w_2 composableLambda3 = (w_2) this.third;
                N.b_2.a((I0.s_2) this.first, shape, this.flag, composableLambda3, composer, s0.i_2.O(code6 | 1));
                return Unit.INSTANCE;
            // Cases 2 and the default unbox p2 with intValue() and the others call getClass();
            // both throw NullPointerException on null.
            case 2:
                ((Integer) p2).intValue();
                CameraGuestKt.showCameraGuest((CameraToShareModel) this.first, this.flag, (g0_2) this.second, (Function2) this.third, (n_2) p1, s0.i_2.O(this.code | 1));
                return Unit.INSTANCE;
            case 3:
                n_2 composer2 = (n_2) p1;
                ((Integer) p2).getClass();
                int code7 = this.code;
                g0_2 mutableState = (g0_2) this.third;
                // All three objects are cast to g0_2 here.
                ToggleRowKt.ToggleRow((g0_2) this.first, this.flag, (g0_2) this.second, mutableState, composer2, s0.i_2.O(code7 | 1));
                return Unit.INSTANCE;
            case 4:
                n_2 composer3 = (n_2) p1;
                ((Integer) p2).getClass();
                DialogKt.ConfirmDialog((StringProvider) this.first, this.flag, (Function0) this.second, (Function0) this.third, composer3, s0.i_2.O(this.code | 1));
                return Unit.INSTANCE;
            case 5:
                n_2 composer4 = (n_2) p1;
                ((Integer) p2).getClass();
                // Argument order differs from case 4: flag comes third and the StringProvider
                // last.
                ProgressDialogUtils.ProgressDialog((I0.s_2) this.first, (Function0) this.second, this.flag, (StringProvider) this.third, composer4, s0.i_2.O(this.code | 1));
                return Unit.INSTANCE;
            case 6:
                n_2 composer5 = (n_2) p1;
                ((Integer) p2).getClass();
                w_2 composableLambda2 = (w_2) this.third;
                u0_2.a(this.flag, (Function1) this.second, (I0.s_2) this.first, composableLambda2, composer5, s0.i_2.O(this.code | 1));
                return Unit.INSTANCE;
            default:
                ((Integer) p2).intValue();
                ChargingBatteryWarningKt.ChargingBatteryWarning((ChargingBatteryWarningModel) this.first, this.flag, (Function0) this.second, (Function0) this.third, (n_2) p1, s0.i_2.O(this.code | 1));
                return Unit.INSTANCE;
        }
    }
}
