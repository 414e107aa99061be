/*
 * Wraps one of two deferred actions as a no-argument function, with the branch chosen by the kind
 * each constructor sets. Kind 0 reports the current time to a listener or, from index 2 on, routes
 * by the account state's request type to a confirm handler or a fallback. Kind 1 compares a value
 * read from its target with the last index, then either finishes or hands a PagerScrollLambda to
 * D_2.p.
 */
package app.consent3;

import S.b_2;

import c9.A_2;
import c9.D_2;
import c9.P_2;

import app.mainthread.d_2;

import h9.n_2;

import j9.e_2;

import app.pager.PagerScrollLambda;

import app.account.AccountState;

import app.account.AccountUpdateRequestType;
import app.account.AccountUpdateStatus;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import s0.m0_2;

public final class DelayedPromptTask implements Function0 {

    /**
     * Only the constructors set this: 1 for the b_2 form and 0 for the Function1 form. invoke
     * treats every value other than 0 as the b_2 form.
     */
    public final int kind;
    public final Object target;
    public final int index;
    public final Function0 onFinished;
    public final Function0 otherwise;
    public final Object data;
    public final Function callback;

    public DelayedPromptTask(b_2 target, int index, Function0 onFinished, Function0 otherwise, A_2 data, Function0 callback) {
        this.kind = 1;
        this.target = target;
        this.index = index;
        this.onFinished = onFinished;
        this.otherwise = otherwise;
        this.data = data;
        this.callback = callback;
    }

    /**
     * Takes otherwise as its last argument, unlike the other constructor. data must be an
     * AccountState and callback a Function3 for the casts in invoke.
     */
    public DelayedPromptTask(Function1 target, int index, Function0 onFinished, AccountState data, Function3 callback, Function0 otherwise) {
        this.kind = 0;
        this.target = target;
        this.index = index;
        this.onFinished = onFinished;
        this.data = data;
        this.callback = callback;
        this.otherwise = otherwise;
    }

    @Override
    public final Object invoke() {
        Object data = this.data;
        Function callback = this.callback;
        Function0 otherwise = this.otherwise;
        Function0 onFinished = this.onFinished;
        int index = this.index;
        Object target = this.target;
        switch (kind) {
            case 0: {
                {
                    Function1 listener = (Function1) target;
                    if (listener != null) {
                        // Indices 0 and 1 pass the current wall-clock time in milliseconds to the
                        // listener and then call onFinished, which must be non-null.
                        if (index < 2) {
                            listener.invoke(System.currentTimeMillis());
                            onFinished.invoke();
                        } else {
                            AccountState accountState = (AccountState) data;
                            AccountUpdateRequestType requestType = accountState.requestType;
                            // Any request type other than these two marketing-consent prompt types
                            // runs the fallback if one is set, and onFinished is not called.
                            if (requestType != AccountUpdateRequestType.UPDATE_MARKETING_CONSENT_LAST_PROMPT &&
                                    requestType != AccountUpdateRequestType.UPDATE_MARKETING_CONSENT_FINAL_CONFIRMATION) {
                                if (otherwise != null) otherwise.invoke();
                            } else {
                                Function3 confirmHandler = (Function3) callback;
                                if (confirmHandler != null) {
                                    confirmHandler.invoke(Boolean.FALSE, Boolean.TRUE, AccountUpdateRequestType.UPDATE_MARKETING_CONSENT_FINAL_CONFIRMATION);
                                }
                                AccountUpdateStatus status = AccountUpdateStatus.MARKETING_CONSENT_SUCCESS;
                                // onFinished follows only when the request state is
                                // MARKETING_CONSENT_SUCCESS, even though the handler has already
                                // run.
                                if (accountState.requestState == status) {
                                    onFinished.invoke();
                                }
                            }
                        }
                    }
                    return Unit.INSTANCE;
                }
            }
            default: {
                {
                    b_2 marker = (b_2) target;
                    // When j() equals index - 1 (for example 4 with index 5), both onFinished and
                    // otherwise run, so neither may be null in this form.
                    if (((m0_2) marker.d.f).j() == index - 1) {
                        onFinished.invoke();
                        otherwise.invoke();
                    } else {
                        e_2 defaultDispatcher = P_2.a;
                        d_2 ioDispatcher = n_2.a;
                        PagerScrollLambda scrollLambda = new PagerScrollLambda(marker, index, (Function0) callback, null);
                        // data is cast to A_2 here, so this branch depends on the argument types
                        // of the b_2 constructor.
                        D_2.p((A_2) data, ioDispatcher, null, scrollLambda, 2);
                    }
                    return Unit.INSTANCE;
                }
            }
        }
    }
}
