/*
 * Reacts to each emitted network-availability value by asking the shared ForegroundTracker to
 * re-evaluate whether it should observe. Mode 0 does this silently, and every other mode first
 * logs the new value through the tracker's logger.
 */
package connectivity;

import kotlinx.coroutines.JobKt;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class NetworkAvailabilityCollector implements FlowCollector {
    public final int mode;
    public final ForegroundTracker helper;

    public NetworkAvailabilityCollector(ForegroundTracker helper, int mode) {
        this.mode = mode;
        this.helper = helper;
    }

    @Override
    public final Object emit(Object it, Continuation continuation) {
        switch(mode) {
            case 0: {
                // Throws a cancellation exception if the collecting coroutine was cancelled, so no
                // tracker update runs after cancellation; the Boolean cast that follows rejects
                // values that are not Boolean, and unboxing rejects null.
                JobKt.ensureActive(continuation.getContext());
                ((Boolean) it).booleanValue();
                ForegroundTracker.updateShouldObserve(helper);
                break;
            }
            default: {
                JobKt.ensureActive(continuation.getContext());
                boolean isAvailable = ((Boolean) it).booleanValue();
                ForegroundTracker obj = helper;
                obj.logger.debug("ConnectivityStateHelper observeNetworkAvailability. Network available:" + isAvailable);
                ForegroundTracker.updateShouldObserve(obj);
            }
        }

        return Unit.INSTANCE;
    }
}
