/*
 * Linked, indexed queue entry carrying a value, an owner and a numeric priority, ordered by
 * compareTo.
 */
package app.graph;

import app.applink.prefs.CameraSecurityInfo;

public final class PriorityEntry implements Comparable {
    public Object value;
    public double priority;
    public int sequence;
    public PriorityEntry next;
    public int index;
    public CameraSecurityInfo owner;

    // orders by priority, then by sequence
    @Override
    public final int compareTo(Object other) {
        PriorityEntry entry = (PriorityEntry) other;
        double otherPriority = entry.priority;
        double priority = this.priority;
        if (priority < otherPriority) {
            return -1;
        }
        if (priority > otherPriority) {
            return 1;
        }
        // Equal priorities fall back to sequence. For example, two entries at priority 2.0 with
        // sequences 3 and 5 compare as -1, so sequence 3 comes first.
        int sequence = this.sequence;
        int otherSequence = entry.sequence;
        if (sequence < otherSequence) {
            return -1;
        }
        if (sequence > otherSequence) {
            return 1;
        }
        return 0;
    }
}
