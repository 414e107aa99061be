// Stand-in for the performance-monitoring agent, which no registry serves. The agent queues
// measurements and sends them to its vendor's service; here nothing is collected, so the queue is
// always empty and draining it does nothing.
package com.newrelic.agent.android;

public final class TaskQueue {
    private TaskQueue() {
    }

    /** Drains the queue of pending measurements (there are none). */
    public static void a() {
    }
}
