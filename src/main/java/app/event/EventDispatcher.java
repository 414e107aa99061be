package app.event;

import flow.EventFlow;
import flow.FlowFactory;

public class EventDispatcher {
    /**
     * Each dispatcher builds its own flow once, at construction.
     */
    public final EventFlow events = FlowFactory.create(0, 0, null, 7);
}
