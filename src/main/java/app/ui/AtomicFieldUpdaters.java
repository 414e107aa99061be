/*
 * Wraps a reflective field updater's compare-and-set so that a failed attempt is retried instead
 * of being given up at once.
 */
package app.ui;

import com.google.android.gms.internal.play_billing.AtomicRefHolder;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public abstract class AtomicFieldUpdaters {
    public static boolean compareAndSetField(AtomicReferenceFieldUpdater updater, AtomicRefHolder object, Object expectedValue, Object newValue) {
        // Retry while the field still holds the expected value.
        do {
            if (!updater.compareAndSet(object, expectedValue, newValue)) continue;
            return true;
        } while (updater.get(object) == expectedValue || updater.get(object) == expectedValue);
        // Reached only after a read finds the field no longer identical (==) to expectedValue, so
        // another writer has changed it.
        return false;
    }
}
