// Stand-in for the performance-monitoring agent (see com/newrelic/agent/android/TaskQueue.java).
package com.newrelic.agent.android.instrumentation;

public final class InstrumentationDelegate {
    private InstrumentationDelegate() {
    }

    /** Flushes the measurements of instrumented calls (none are recorded). */
    public static void a() {
    }
}
