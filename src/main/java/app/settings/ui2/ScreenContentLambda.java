/*
 * Function2 that captures the arguments of one of three composable calls and replays them with the
 * composer from p1. The constructor, picked by parameter types, fixes the tag. The CameraViewModel
 * one sets 2 for TitleWithSubtitle, the m4_2 one sets 1 for q0.w_2.b, and the String one sets 0
 * for SettingActionRow. The generic fields hold different values per tag, and invoke casts them
 * back to the types that constructor stored.
 */
package app.settings.ui2;

import C0.w_2;

import app.camera.CameraModel;
import app.camera.ui.CameraComposablesKt;
import app.settings.ui.SettingActionRow;
import app.lanravan.ZalmeVexModel;
import app.camera.viewmodel2.CameraViewModel;

import app.textfield.m4_2;
import app.textfield.r4_2;

import s0.n_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ScreenContentLambda implements Function2 {
    /**
     * Written only as 0, 1 or 2; any value other than 0 and 1 reaches the TitleWithSubtitle
     * branch.
     */
    public final int $tag;
    /**
     * first through sixth change meaning with the tag. For example, third is a CameraViewModel
     * under tag 2, an r4_2 under tag 1 and a String under tag 0.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final boolean flag;
    public final boolean secondFlag;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;
    public final boolean thirdFlag;
    /**
     * Passed on with its lowest bit forced on; the other bits stay as given.
     */
    public final int code;

    public ScreenContentLambda(String title, String subtitle, boolean flag, CameraViewModel cameraViewModel,
                               CameraModel cameraModel, boolean secondFlag, ZalmeVexModel zalmeVexModel,
                               I0.s_2 modifier, boolean thirdFlag, int code) {
        // Field order differs from the other constructors: third gets the view model and fourth
        // the CameraModel, matching the casts in the default branch.
        this.$tag = 2;
        this.first = title;
        this.second = subtitle;
        this.flag = flag;
        this.third = cameraViewModel;
        this.fourth = cameraModel;
        this.secondFlag = secondFlag;
        this.fifth = zalmeVexModel;
        this.sixth = modifier;
        this.thirdFlag = thirdFlag;
        this.code = code;

    }

    /**
     * Fields line up with the argument order of q0.w_2.b in case 1.
     */
    public ScreenContentLambda(m4_2 textFieldState, w_2 composableSlot,
                               r4_2 fieldColors, I0.s_2 modifier, Function0 action2, boolean flag,
                               boolean secondFlag, boolean thirdFlag, w_2 composableLambda, int code) {
        this.$tag = 1;
        this.first = textFieldState;
        this.second = composableSlot;
        this.third = fieldColors;
        this.fourth = modifier;
        this.fifth = action2;
        this.flag = flag;
        this.secondFlag = secondFlag;
        this.thirdFlag = thirdFlag;
        this.sixth = composableLambda;
        this.code = code;
    }

    public ScreenContentLambda(String first, String second, String third,
                               boolean flag, boolean secondFlag, String fourth, String fifth, Function2 sixth, boolean thirdFlag, int code) {
        this.$tag = 0;
        this.first = first;
        this.second = second;
        this.third = third;
        this.flag = flag;
        this.secondFlag = secondFlag;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.thirdFlag = thirdFlag;
        this.code = code;

    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.$tag) {
            case 0:
                // The getClass() call below throws NullPointerException on a null p2; its value is
                // otherwise unused.
                n_2 composer = (n_2) p1;
                ((Integer) p2).getClass();
                // Example: code 4 is sent as s0.i_2.O(5), while code 5 stays 5, since | 1 only
                // sets bit 0.
                SettingActionRow.SettingActionRow((String) this.first, (String) this.second, (String) this.third,
                        this.flag,
                        this.secondFlag,
                        (String) this.fourth,
                        (String) this.fifth,
                        (Function2) this.sixth,
                        this.thirdFlag,
                        composer,
                        s0.i_2.O(this.code | 1));
                return Unit.INSTANCE;

            case 1:
                n_2 composer2 = (n_2) p1;
                ((Integer) p2).getClass();
                q0.w_2.b((m4_2) this.first, (w_2) this.second, (r4_2) this.third, (I0.s_2) this.fourth, (Function0) this.fifth, this.flag, this.secondFlag, this.thirdFlag, (w_2) this.sixth, composer2, s0.i_2.O(this.code | 1));
                return Unit.INSTANCE;

            default:
                n_2 composer3 = (n_2) p1;
                ((Integer) p2).getClass();
                CameraComposablesKt.TitleWithSubtitle((String) this.first, (String) this.second, this.flag, (CameraViewModel) this.third, (CameraModel) this.fourth, this.secondFlag, (ZalmeVexModel) this.fifth, (I0.s_2) this.sixth, this.thirdFlag, composer3, s0.i_2.O(this.code | 1));
                return Unit.INSTANCE;
        }
    }
}
