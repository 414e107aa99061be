/*
 * Flow collector whose emit ignores each StateTransition and returns Unit at once, so collecting a
 * flow with it runs the flow without keeping any value.
 */
package app.factory2;

import connectivity.StateTransition;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * No-op collector that discards emitted items.
 */
public final class DiscardingCollector implements kotlinx.coroutines.flow.FlowCollector<StateTransition> {
    
    /**
     * The class holds no state, so this single shared instance can serve every caller.
     */
    public static final DiscardingCollector INSTANCE = new DiscardingCollector();

    public DiscardingCollector() {
        super();
    }

    @Override
    public Object emit(StateTransition value, Continuation<? super Unit> continuation) {
        return Unit.INSTANCE;
    }
}
