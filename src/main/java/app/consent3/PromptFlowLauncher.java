/*
 * Keeps the arguments for MarketingConsentComposables.JourneyBody and repeats that call each time
 * the function is invoked with a composer and an Integer. Unlike PromptFlowAction, it passes two
 * changed values and no separate trailing mask.
 */
package app.consent3;

import java.util.List;

import app.journey.JourneyType;

import app.account.AccountState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import s0.i_2;
import s0.m0_2;
import s0.n_2;

public final class PromptFlowLauncher implements Function2 {

    public final Function0 onStart;
    public final JourneyType request;
    public final List items;
    public final AccountState consent;
    public final Function2 block;
    public final m0_2 navigation;
    public final Function3 onResult;
    public final Function1 onChange;
    public final int flags;
    public final Function0 onBack;
    public final Function0 onClose;
    public final int changedBits;
    public final int defaultBits;

    public PromptFlowLauncher(Function0 onStart, JourneyType request, List items, AccountState consent, Function2 block, m0_2 navigation, Function3 onResult, Function1 onChange, int flags, Function0 onBack, Function0 onClose, int changedBits, int defaultBits) {
        this.onStart = onStart;
        this.request = request;
        this.items = items;
        this.consent = consent;
        this.block = block;
        this.navigation = navigation;
        this.onResult = onResult;
        this.onChange = onChange;
        this.flags = flags;
        this.onBack = onBack;
        this.onClose = onClose;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    @Override
    public final Object invoke(Object a, Object b) {
        // The value of b is ignored, but a null or non-Integer b throws at the cast before
        // JourneyBody runs.
        n_2 composer = (n_2) a;
        ((Integer) b).getClass();
        // changedBits gets its lowest bit set before i_2.O, so 0 becomes 1. defaultBits also goes
        // through i_2.O and is passed as the second changed value.
        int changed = i_2.O(changedBits | 1);
        int changed1 = i_2.O(defaultBits);
        JourneyType request = this.request;
        Function0 onBack = this.onBack;
        Function0 onClose = this.onClose;
        MarketingConsentComposables.JourneyBody(onStart, request, items, consent, block, navigation, onResult, onChange, flags, onBack, onClose, composer, changed, changed1);
        return Unit.INSTANCE;
    }
}
