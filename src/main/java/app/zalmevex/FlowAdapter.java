/*
 * Offers five collector modes from one class. collect wraps the downstream collector in a
 * FlowCollectorAdapter whose mode number comes from kind: 0 maps to 3, 1 to 7, 2 to 8, 3 to 9, and
 * any other value to 13. It then collects the source state flow into that adapter. The return
 * value is normalised so that callers get either the suspension marker or Unit.
 */
package app.zalmevex;

import app.applink.prefs.FlowCollectorAdapter;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

/**
 * Adapts a MutableStateFlow to Flow. Each downstream collector is wrapped in a
 * FlowCollectorAdapter, and kind decides which adapter mode it gets.
 */
public final class FlowAdapter implements Flow {

    /**
     * The flow all collectors read from; each collect call subscribes to it again.
     */
    public final MutableStateFlow source;
    // Selects the mode handed to the collector adapter.
    public final int kind;

    public FlowAdapter(MutableStateFlow source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    /**
     * No state is kept between calls; each collect builds a fresh adapter and runs on the caller's
     * continuation.
     */
    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        switch (this.kind) {
            case 0:
                // Mode numbers are not consecutive, so a new kind needs its own case; kind 4 and
                // above, and negatives, all fall to mode 13.
                FlowCollectorAdapter adapter = new FlowCollectorAdapter(collector, 3);
                Object result = source.collect(adapter, continuation);
                // COROUTINE_SUSPENDED is passed back unchanged so that the coroutine machinery
                // resumes the caller later; any other result is reported as Unit.
                return result != IntrinsicsKt.getCOROUTINE_SUSPENDED()
                        ? Unit.INSTANCE
                        : result;
            case 1:
                FlowCollectorAdapter adapter1 = new FlowCollectorAdapter(collector, 7);
                Object result1 = source.collect(adapter1, continuation);
                return result1 != IntrinsicsKt.getCOROUTINE_SUSPENDED()
                        ? Unit.INSTANCE
                        : result1;
            case 2:
                FlowCollectorAdapter adapter2 = new FlowCollectorAdapter(collector, 8);
                Object result2 = source.collect(adapter2, continuation);
                return result2 != IntrinsicsKt.getCOROUTINE_SUSPENDED()
                        ? Unit.INSTANCE
                        : result2;
            case 3:
                FlowCollectorAdapter adapter3 = new FlowCollectorAdapter(collector, 9);
                Object result3 = source.collect(adapter3, continuation);
                return result3 != IntrinsicsKt.getCOROUTINE_SUSPENDED()
                        ? Unit.INSTANCE
                        : result3;
            default:
                // The fallback branch builds its adapter and normalises the result in the same way
                // as the numbered cases.
                FlowCollectorAdapter adapter5 = new FlowCollectorAdapter(collector, 13);
                Object result5 = source.collect(adapter5, continuation);
                return result5 != IntrinsicsKt.getCOROUTINE_SUSPENDED()
                        ? Unit.INSTANCE
                        : result5;
        }
    }
}
