/*
 * Watches a flow of request statuses and calls onResume on the navigator, as a
 * HomeActivityDirector, the first time an ERROR status arrives while the view model is not yet
 * marked loaded. The loaded flag on AddressModificationController is the shared state. It is set
 * before the call, so later emissions to any collector holding the same view model skip it.
 */
package app.injection2;

import app.profile.base.NavigationDelegate;

import home.HomeActivityDirector;

import coroutines.CoroutineLauncher;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

public final class ErrorStateCollector implements FlowCollector {
    public final int index;
    public final AddressModificationController viewModel;
    public final NavigationDelegate navigator;

    public ErrorStateCollector(AddressModificationController viewModel, NavigationDelegate navigator, int index) {
        this.index = index;
        this.viewModel = viewModel;
        this.navigator = navigator;
    }

    @Override
    public final Object emit(Object state, Continuation continuation) {
        // Both branches run the same steps, so index does not change the result. Any value other
        // than 0 takes the default branch.
        switch (index) {
            case 0:
                CoroutineLauncher.ensureContext(continuation.getContext());
                app.model.RequestStatus status = (app.model.RequestStatus) state;
                AddressModificationController viewModel = this.viewModel;
                // Example: a non-ERROR status, then ERROR, then ERROR, with loaded false, gives
                // one onResume call, because the second ERROR finds loaded already true. A null
                // state passes the cast and is ignored, while a non-RequestStatus state throws
                // ClassCastException.
                if (!viewModel.loaded && status == app.model.RequestStatus.ERROR) {
                    viewModel.loaded = true;
                    ((HomeActivityDirector) navigator).onResume();
                }
                return Unit.INSTANCE;
            default:
                CoroutineLauncher.ensureContext(continuation.getContext());
                app.model.RequestStatus status2 = (app.model.RequestStatus) state;
                AddressModificationController viewModel2 = this.viewModel;
                if (!viewModel2.loaded && status2 == app.model.RequestStatus.ERROR) {
                    viewModel2.loaded = true;
                    ((HomeActivityDirector) navigator).onResume();
                }
                return Unit.INSTANCE;
        }
    }
}
