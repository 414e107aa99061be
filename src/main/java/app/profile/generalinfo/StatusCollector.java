/*
 * Flow collector that watches request statuses for a ProfileGeneralInfoPresenter. The first time
 * an ERROR arrives while the presenter's countrySet flag is false, it sets the flag and calls
 * onResume on the callback as a HomeActivityDirector. The flag lives on the presenter, so every
 * collector for that presenter sees it. Both kinds run the same steps.
 */
package app.profile.generalinfo;

import app.profile.base.NavigationDelegate;

import home.HomeActivityDirector;

import app.model.RequestStatus;

import kotlinx.coroutines.JobKt;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class StatusCollector implements FlowCollector {
    public final int kind;
    public final ProfileGeneralInfoPresenter presenter;
    public final NavigationDelegate callback;

    public StatusCollector(ProfileGeneralInfoPresenter presenter, NavigationDelegate callback, int kind) {
        this.kind = kind;
        this.presenter = presenter;
        this.callback = callback;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        switch (this.kind) {
            case 0:
                {
                    // Throws CancellationException when the collecting coroutine's job is no
                    // longer active, so a cancelled collection handles no status.
                    JobKt.ensureActive(continuation.getContext());
                    RequestStatus status = (RequestStatus) obj;
                    ProfileGeneralInfoPresenter presenter = this.presenter;
                    // react to the first error only
                    if (!presenter.countrySet && status == RequestStatus.ERROR) {
                        // The flag is set before the call, so later ERROR values and other
                        // collectors on this presenter skip onResume.
                        presenter.countrySet = true;
                        ((HomeActivityDirector) callback).onResume();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    JobKt.ensureActive(continuation.getContext());
                    RequestStatus status = (RequestStatus) obj;
                    ProfileGeneralInfoPresenter presenter = this.presenter;
                    // Non-ERROR statuses and any status after the flag is set return at once with
                    // no effect.
                    if (!presenter.countrySet && status == RequestStatus.ERROR) {
                        presenter.countrySet = true;
                        ((HomeActivityDirector) callback).onResume();
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
