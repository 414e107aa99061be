/*
 * Replays one of four calls from a composer, chosen by type: ValueTitleCard (0), u3_2.b (1),
 * CameraOptionsPanel (2) or CameraInfoCard (any other value). Five Object fields serve as untyped
 * slots whose meaning changes with type, and invoke casts each one back to what the chosen callee
 * needs. The two typed constructors fix type at 1 and 2, so type 0 and the default branch can only
 * be reached through the general constructor.
 */
package composeui;

import app.camera.CameraModel;
import camera.ColorValueHolder;
import app.camera.ui.CameraComposablesKt;
import app.camera.ui.CameraControlsKt;
import app.camera.ui.ValueTitleCardKt;

import I0.s_2;

import L.j_2;

import P0.Q_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.textfield.t3_2;
import app.textfield.u3_2;

import s0.g0_2;
import s0.n_2;

import app.lanravan.ZalmeVexModel;

import app.camera.viewmodel2.CameraViewModel;

public final class ScreenLambda implements Function2 {

    public final boolean enabled;
    public final int changed;
    public final boolean selected;
    public final int type;
    /**
     * Slot contents by type: a String title for 0, the s_2 modifier for 1, a CameraViewModel for
     * 2, and a CameraModel otherwise.
     */
    public final Object owner;
    /**
     * Holds a String for 0, the t3_2 for 1, the s_2 modifier for 2, and a CameraViewModel
     * otherwise.
     */
    public final Object style;
    public final Object action;
    public final Object extra;
    /**
     * Last object argument: a Function0 for types 0 and 2, a Q_2 for 1, and a ColorValueHolder
     * otherwise.
     */
    public final Object body;

    /**
     * Takes type last and stores the objects untyped, so a mismatch between the objects and type
     * only shows up as a ClassCastException when invoke runs; null slots pass the casts.
     */
    public ScreenLambda(Object owner, Object style, boolean enabled, Object action, Object extra,
                        boolean selected, Object body, int changed, int type) {
        this.type = type;
        this.owner = owner;
        this.style = style;
        this.enabled = enabled;
        this.action = action;
        this.extra = extra;
        this.selected = selected;
        this.body = body;
        this.changed = changed;
    }

    /**
     * The argument order differs from the slot order: textFieldState goes to style, eventChannel
     * to extra and layoutSpec to body.
     */
    public ScreenLambda(s_2 modifier, boolean enabled, boolean selected, t3_2 textFieldState,
                        Function2 action, j_2 eventChannel, Q_2 layoutSpec, int changed) {
        this.type = 1;
        this.owner = modifier;
        this.enabled = enabled;
        this.selected = selected;
        this.style = textFieldState;
        this.action = action;
        this.extra = eventChannel;
        this.body = layoutSpec;
        this.changed = changed;
    }

    /**
     * Stores onClick in body, which case 2 reads back as the last object argument of
     * CameraOptionsPanel.
     */
    public ScreenLambda(CameraViewModel cameraViewModel, s_2 modifier,
                        CameraModel cameraModel, ZalmeVexModel zalmeVexModel, boolean enabled,
                        boolean selected, Function0 onClick, int changed) {
        this.type = 2;
        this.owner = cameraViewModel;
        this.style = modifier;
        this.action = cameraModel;
        this.extra = zalmeVexModel;
        this.enabled = enabled;
        this.selected = selected;
        this.body = onClick;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.type) {
            case 0: {
                n_2 composer = (n_2) composerArg;
                ((Integer) changedArg).getClass();
                // The four String slots map to the card's text arguments in slot order owner,
                // style, action, extra; changed is ORed with 1 before i_2.O, e.g. 4 becomes 5.
                ValueTitleCardKt.ValueTitleCard(
                        (String) this.owner,
                        (String) this.style,
                        this.enabled,
                        (String) this.action,
                        (String) this.extra,
                        this.selected,
                        (Function0) this.body,
                        composer,
                        s0.i_2.O(this.changed | 1));
                return Unit.INSTANCE;
            }
            case 1: {
                n_2 composer = (n_2) composerArg;
                ((Integer) changedArg).getClass();
                u3_2.b(
                        (s_2) this.owner,
                        this.enabled,
                        this.selected,
                        (t3_2) this.style,
                        (Function2) this.action,
                        (j_2) this.extra,
                        (Q_2) this.body,
                        composer,
                        s0.i_2.O(this.changed | 1));
                return Unit.INSTANCE;
            }
            case 2: {
                n_2 composer = (n_2) composerArg;
                ((Integer) changedArg).getClass();
                // Here enabled and selected follow all four object slots, whereas case 0 places
                // them between the slots.
                CameraControlsKt.CameraOptionsPanel(
                        (CameraViewModel) this.owner,
                        (s_2) this.style,
                        (CameraModel) this.action,
                        (ZalmeVexModel) this.extra,
                        this.enabled,
                        this.selected,
                        (Function0) this.body,
                        composer,
                        s0.i_2.O(this.changed | 1));
                return Unit.INSTANCE;
            }
            default: {
                n_2 composer = (n_2) composerArg;
                ((Integer) changedArg).getClass();
                // Reached for type 3 and any other value outside 0 to 2; enabled sits third and
                // selected sixth, matching their positions in the general constructor.
                CameraComposablesKt.CameraInfoCard(
                        (CameraModel) this.owner,
                        (CameraViewModel) this.style,
                        this.enabled,
                        (ZalmeVexModel) this.action,
                        (g0_2) this.extra,
                        this.selected,
                        (ColorValueHolder) this.body,
                        composer,
                        s0.i_2.O(this.changed | 1));
                return Unit.INSTANCE;
            }
        }
    }
}
