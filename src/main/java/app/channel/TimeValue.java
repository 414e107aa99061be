/*
 * Holds a single long timestamp, fixed at construction and never changed.
 */
package app.channel;

public final class TimeValue {
    public final long timestamp;

    public TimeValue(long timestamp) {
        this.timestamp = timestamp;
    }
}
