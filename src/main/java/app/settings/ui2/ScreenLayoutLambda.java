/*
 * Function2 that holds every argument of one SettingsComposablesKt.SettingsSection call and
 * replays it with the composer from p1. It keeps an m0_2, two p0_2 states, the section and view
 * models, eight Function2 callbacks, one Function1, two Function0 actions, three lists and two
 * change codes. invoke forwards them in the constructor's parameter order. Nothing is recomputed
 * between calls, so each invocation passes the same captured objects.
 */
package app.settings.ui2;

import app.camera.settings.CameraSettingsFormViewModel;
import app.camera.settings2.CameraFormSectionModel;
import app.settings.ui.SettingsComposablesKt;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import s0.m0_2;
import s0.n_2;
import s0.p0_2;

public final class ScreenLayoutLambda implements Function2 {
    public final m0_2 intState;
    public final int position;
    public final CameraFormSectionModel sectionModel;
    public final Function2 firstCallback;
    public final CameraSettingsFormViewModel viewModel;
    public final p0_2 firstState;
    public final Function2 fourthCallback;
    public final Function2 secondCallback;
    public final Function2 thirdCallback;
    public final Function1 valueCallback;
    public final Function0 firstAction;
    /**
     * The three lists are kept by reference, not copied, so changes made to them elsewhere show up
     * in the next invocation.
     */
    public final ArrayList firstList;
    public final Function2 fifthCallback;
    public final Function2 sixthCallback;
    public final ArrayList secondList;
    public final ArrayList thirdList;
    public final Function2 seventhCallback;
    public final Function2 eighthCallback;
    public final p0_2 secondState;
    public final Function0 secondAction;
    /**
     * Forwarded through s0.i_2.O as is, while changed gets its lowest bit set first.
     */
    public final int changed1;
    public final int changed;

    /**
     * Parameter order differs from field order: secondCallback, thirdCallback and fourthCallback
     * come after firstState, and changed precedes changed1. invoke follows the parameter order.
     */
    public ScreenLayoutLambda(m0_2 intState, int position, CameraFormSectionModel sectionModel, Function2 firstCallback, CameraSettingsFormViewModel viewModel, p0_2 firstState, Function2 secondCallback, Function2 thirdCallback, Function2 fourthCallback, Function1 valueCallback, Function0 firstAction, ArrayList firstList, Function2 fifthCallback, Function2 sixthCallback, ArrayList secondList, ArrayList thirdList, Function2 seventhCallback, Function2 eighthCallback, p0_2 secondState, Function0 secondAction, int changed, int changed1) {
        this.intState = intState;
        this.position = position;
        this.sectionModel = sectionModel;
        this.firstCallback = firstCallback;
        this.viewModel = viewModel;
        this.firstState = firstState;
        this.secondCallback = secondCallback;
        this.thirdCallback = thirdCallback;
        this.fourthCallback = fourthCallback;
        this.valueCallback = valueCallback;
        this.firstAction = firstAction;
        this.firstList = firstList;
        this.fifthCallback = fifthCallback;
        this.sixthCallback = sixthCallback;
        this.secondList = secondList;
        this.thirdList = thirdList;
        this.seventhCallback = seventhCallback;
        this.eighthCallback = eighthCallback;
        this.secondState = secondState;
        this.secondAction = secondAction;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // p2 is only checked through getClass(), which throws on null; its value is not forwarded.
        n_2 composer = (n_2) p1;
        ((Integer) p2).getClass();
        // Example: changed 0 and changed1 0 reach SettingsSection as O(1) and O(0); changed 6
        // would become O(7).
        SettingsComposablesKt.SettingsSection(
                this.intState,
                this.position,
                this.sectionModel,
                this.firstCallback,
                this.viewModel,
                this.firstState,
                this.secondCallback,
                this.thirdCallback,
                this.fourthCallback,
                this.valueCallback,
                this.firstAction,
                this.firstList,
                this.fifthCallback,
                this.sixthCallback,
                this.secondList,
                this.thirdList,
                this.seventhCallback,
                this.eighthCallback,
                this.secondState,
                this.secondAction,
                composer,
                s0.i_2.O(this.changed | 1),
                s0.i_2.O(this.changed1));
        return Unit.INSTANCE;
    }
}
