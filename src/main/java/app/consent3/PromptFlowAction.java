/*
 * Stores every argument of MarketingConsentComposables.MarketingConsentScreen and replays the call
 * each time this two-argument function is invoked, so the screen can run again with the same
 * inputs. The first argument becomes the composer, and the second must be an Integer whose value
 * is not used. Each invocation derives the two changed values afresh from the stored bits, so
 * repeated calls pass identical arguments.
 */
package app.consent3;

import I0.s_2;

import java.util.List;

import app.journey.JourneyType;

import app.account.AccountState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import s0.g0_2;
import s0.i_2;
import s0.n_2;

public final class PromptFlowAction implements Function2 {

    public final s_2 state;
    public final Function0 onDismiss;
    public final JourneyType request;
    public final AccountState consent;
    public final List options;
    public final g0_2 stateHolder;
    public final Function0 onConfirm;
    public final Function2 onResult;
    public final Function3 content;
    public final Function1 onChange;
    public final int flags;
    public final Function0 onBack;
    public final Function0 onClose;
    public final int changedBits;
    public final int changedBits2;
    public final int defaultBits;

    public PromptFlowAction(s_2 state, Function0 onDismiss, JourneyType request, AccountState consent, List options, g0_2 stateHolder, Function0 onConfirm, Function2 onResult, Function3 content, Function1 onChange, int flags, Function0 onBack, Function0 onClose, int changedBits, int changedBits2, int defaultBits) {
        this.state = state;
        this.onDismiss = onDismiss;
        this.request = request;
        this.consent = consent;
        this.options = options;
        this.stateHolder = stateHolder;
        this.onConfirm = onConfirm;
        this.onResult = onResult;
        this.content = content;
        this.onChange = onChange;
        this.flags = flags;
        this.onBack = onBack;
        this.onClose = onClose;
        this.changedBits = changedBits;
        this.changedBits2 = changedBits2;
        this.defaultBits = defaultBits;
    }

    @Override
    public final Object invoke(Object a, Object b) {
        // A null or non-Integer b makes the following Integer cast throw before the screen is
        // called.
        n_2 composer = (n_2) a;
        ((Integer) b).getClass();
        // The lowest bit of changedBits is forced on before i_2.O, so 6 becomes 7. changedBits2
        // goes through i_2.O without that bit, and defaultBits is passed exactly as stored.
        int changed = i_2.O(changedBits | 1);
        int changed1 = i_2.O(changedBits2);
        JourneyType request = this.request;
        Function0 onClose = this.onClose;
        MarketingConsentComposables.MarketingConsentScreen(state, onDismiss, request, consent, options, stateHolder, onConfirm, onResult, content, onChange, flags, onBack, onClose, composer, changed, changed1, this.defaultBits);
        return Unit.INSTANCE;
    }
}
