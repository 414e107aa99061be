/*
 * Forwards measurement events to a messenger client, and kind decides how target is read. Kind 0
 * treats target as a ValueHolder. It keeps only names in the holder's set and sends message 2 with
 * the event name, which may be mapped. Any other kind treats target as an AnalyticsRegistrar and
 * sends message 3 with the name, timestamp and params.
 */
package app.analytics.registrar;

import sets.EventNameSet;

import measurement.EventListener;
import measurement.EventNames;

import connector.AnalyticsRegistrar;

import android.os.Bundle;

import app.messaging.client.MessengerClient;

import app.messaging2.ValueHolder;

import java.util.HashSet;

public final class AnalyticsEventForwarder implements EventListener {
    public final int kind;
    public final Object target;

    public AnalyticsEventForwarder(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onEvent(long timestampMillis, Bundle params, String origin, String eventName) {
        Object target = this.target;
        // A kind that does not match the target's real type fails with ClassCastException at the
        // cast below.
        switch (this.kind) {
            case 0:
                {
                    ValueHolder holder = (ValueHolder) target;
                    // Names missing from the holder's set are dropped without a message.
                    if (((HashSet) holder.eventNames).contains(eventName)) {
                        Bundle extras = new Bundle();
                        EventNameSet excluded = CurrentConditions.EXCLUDED_EVENTS;
                        // report the mapped event name when one exists
                        String mapped = EventNames.lookup(EventNames.SOURCE_NAMES, eventName, EventNames.TARGET_NAMES);
                        // Example: eventName "x" is in the set and lookup returns null, so
                        // "events" carries "x" itself.
                        extras.putString("events", mapped != null ? mapped : eventName);
                        ((MessengerClient) holder.client).onMessageReceived(2, extras);
                    }
                    return;
                }
            default:
                // forward only events with an origin that are not excluded
                if (origin != null && !CurrentConditions.EXCLUDED_EVENTS.contains(eventName)) {
                    Bundle extras = new Bundle();
                    extras.putString("name", eventName);
                    extras.putLong("timestampInMillis", timestampMillis);
                    extras.putBundle("params", params);
                    ((MessengerClient) ((AnalyticsRegistrar) target).client).onMessageReceived(3, extras);
                }
                return;
        }
    }
}
