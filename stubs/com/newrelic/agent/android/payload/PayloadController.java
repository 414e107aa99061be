// Stand-in for the performance-monitoring agent (see com/newrelic/agent/android/TaskQueue.java).
package com.newrelic.agent.android.payload;

public final class PayloadController {
    private PayloadController() {
    }

    /** Sends the stored payloads (there are none: nothing is reported). */
    public static void a() {
    }

    /** Stops the payload sender. */
    public static void b() {
    }
}
