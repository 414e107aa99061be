/*
 * Composable body that lays out a screen by passing two composable slots and a color to U1_2.a
 * through the private Scaffold helper. The first slot is a SlotContent over the host state and its
 * MutableState. The second is a ScreenContent built from the contact state, view model, dialog
 * controller, both host values and the seven further MutableStates. All fields are final
 * references that invoke forwards unchanged.
 */
package app.ui4;

import C0.ComposableLambda;
import C0.x_2;
import P0.r_2;
import app.contacts.ContactState;
import app.flow.ZalmeVexManageViewModel;
import app.sections.compose.SlotContent;
import app.ui.lambdas.DialogController;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.textfield.U1_2;
import app.textfield.e3_2;
import s0.Composer;
import s0.ComposerImpl;
import s0.MutableState;

public final class ScreenLambda implements Function2 {
    public final e3_2 hostState;
    public final MutableState hostValueState;
    public final ZalmeVexManageViewModel viewModel;
    public final ContactState contactState;
    public final MutableState firstState;
    public final MutableState secondState;
    public final DialogController dialogController;
    public final MutableState thirdState;
    public final MutableState fourthState;
    public final MutableState fifthState;
    public final MutableState sixthState;
    public final MutableState seventhState;

    /**
     * Parameter order differs from field order. mutableState through mutableState8 fill
     * hostValueState and then firstState through seventhState, in turn.
     */
    public ScreenLambda(ContactState contactState, ZalmeVexManageViewModel viewModel, DialogController dialogController, e3_2 hostState, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, MutableState mutableState5, MutableState mutableState6, MutableState mutableState7, MutableState mutableState8) {
        this.hostState = hostState;
        this.hostValueState = mutableState;
        this.viewModel = viewModel;
        this.contactState = contactState;
        this.firstState = mutableState2;
        this.secondState = mutableState3;
        this.dialogController = dialogController;
        this.thirdState = mutableState4;
        this.fourthState = mutableState5;
        this.fifthState = mutableState6;
        this.sixthState = mutableState7;
        this.seventhState = mutableState8;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        // The body runs unless the Integer's low two bits equal 2 and G returns true, in which
        // case only Y is called.
        if ((((Number) p2).intValue() & 3) != 2 || !((ComposerImpl) composer).G()) {
            long j = r_2.g;
            e3_2 hostState = this.hostState;
            MutableState hostValueState = this.hostValueState;
            // The two x_2.e calls use different fixed integers: 615775203 for the host slot and
            // -26406228 for the content.
            ComposableLambda composableLambda = x_2.e(615775203, new SlotContent(hostState, hostValueState, 1), composer);
            ContactState contactState = this.contactState;
            ZalmeVexManageViewModel viewModel = this.viewModel;
            DialogController dialogController = this.dialogController;
            // The ScreenContent constructor takes contactState, viewModel and dialogController
            // first, the same order this class's constructor uses.
            Scaffold(composableLambda, j, x_2.e(-26406228, new ScreenContent(contactState, viewModel, dialogController, this.hostState, this.hostValueState, this.firstState, this.secondState, this.thirdState, this.fourthState, this.fifthState, this.sixthState, this.seventhState), composer), composer);
        } else {
            ((ComposerImpl) composer).Y();
        }
        return Unit.INSTANCE;
    }

    private static void Scaffold(ComposableLambda hostSlot, long containerColor, ComposableLambda content, Composer composer) {
        // The host slot goes in as the fourth argument, the color as the seventh and the content
        // as the tenth. The other arguments are null or zero, and the fixed integers 806882304 and
        // 439 come last.
        U1_2.a(null, null, null, hostSlot, null, 0, containerColor, 0L, null, content, composer, 806882304, 439);
    }
}
