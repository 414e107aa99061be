/*
 * Shared settings and marker symbols for the semaphore code. The spin limit and segment size are
 * read once through SystemProps.getIntProperty when the class loads. SemaphoreSegment uses
 * SEGMENT_SIZE both for its slot array length and for getSize.
 */
package semaphore;

import internal.SystemProps;

import symbols.Symbol;

public abstract class SemaphoreConstants {

    public final static int MAX_SPIN_CYCLES = SystemProps.getIntProperty("kotlinx.coroutines.semaphore.maxSpinCycles", 100, 0, 0, 12);
    public final static Symbol PERMIT = new Symbol("PERMIT", 1);
    public final static Symbol TAKEN = new Symbol("TAKEN", 1);
    public final static Symbol BROKEN = new Symbol("BROKEN", 1);
    public final static Symbol CANCELLED = new Symbol("CANCELLED", 1);

    /**
     * Number of slots in each {@link SemaphoreSegment}.
     */
    public final static int SEGMENT_SIZE = SystemProps.getIntProperty("kotlinx.coroutines.semaphore.segmentSize", 16, 0, 0, 12);
}
