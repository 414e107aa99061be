package app.compose.wrappers;

import java.util.Set;

import s0.L0_2;
import s0.M0_2;

/**
 * Holds observer entries in a vector; {@link #b()} removes each entry's observer from the
 * tracked set and forwards {@code b()} to it.
 */
public final class TrackedRememberObserver implements L0_2 {
    public final Set trackedSet;
    public final t0.b_2 pendingObservers;

    public TrackedRememberObserver(Set trackedSet) {
        this.trackedSet = trackedSet;
        // Starts with room for 16 entries.
        this.pendingObservers = new t0.b_2(new M0_2[16]);
    }

    @Override
    public void f() {
    }

    @Override
    public void b() {
        t0.b_2 observers = this.pendingObservers;
        Object[] items = observers.d;
        // The count and the array are read once, so entries added while the loop runs are not
        // visited in this pass.
        int count = observers.f;
        for (int i = 0; i < count; i++) {
            L0_2 observer = ((M0_2) items[i]).a();
            // The observer leaves the set before its b() runs. If that call throws, the remaining
            // entries are skipped.
            this.trackedSet.remove(observer);
            observer.b();
        }
    }

    @Override
    public void d() {
    }
}
