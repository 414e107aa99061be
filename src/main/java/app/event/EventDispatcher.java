/*
 * Holds a shared event flow with no replay and no buffer, so emit suspends until subscribers
 * receive.
 */
package app.event;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

public class EventDispatcher {
    public final MutableSharedFlow<Object> events = SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);
}
