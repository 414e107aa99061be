/*
 * One segment in a chain of waiter slots, built on GetMarkerByIdContinuation with an id, a
 * previous segment and a pointer count. It holds SEGMENT_SIZE atomic slots and reports that same
 * size. Cancelling a slot writes the CANCELLED marker and then calls onSlotCleaned so the base
 * class can count the freed slot.
 */
package semaphore;

import internal.GetMarkerByIdContinuation;

import java.util.concurrent.atomic.AtomicReferenceArray;

import kotlin.coroutines.CoroutineContext;

public final class SemaphoreSegment extends GetMarkerByIdContinuation {
    public final AtomicReferenceArray slots = new AtomicReferenceArray(SemaphoreConstants.SEGMENT_SIZE);

    public SemaphoreSegment(long id, SemaphoreSegment prev, int pointers) {
        super(id, prev, pointers);
    }

    @Override public int getSize() {
        return SemaphoreConstants.SEGMENT_SIZE;
    }

    /**
     * Marks the slot as cancelled and notifies the segment that a slot was cleaned.
     */
    @Override
    public final void cancelSlot(int index, CoroutineContext context) {
        slots.set(index, SemaphoreConstants.CANCELLED);
        onSlotCleaned();
    }

    @Override public String toString() {
        return "SemaphoreSegment[id=" + id + ", hashCode=" + hashCode() + "]";
    }
}
