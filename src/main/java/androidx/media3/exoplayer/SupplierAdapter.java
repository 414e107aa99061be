/*
 * Exposes a value as a Supplier, computed fresh from the held source on every get() according to
 * kind.
 */
package androidx.media3.exoplayer;

import androidx.media3.exoplayer.source.DefaultMediaSourceFactory;

import guava.Supplier;

import java.util.concurrent.atomic.AtomicBoolean;

public final class SupplierAdapter implements Supplier {
    // Selects which wrapped value this instance supplies.
    public final int kind;
    public final Object source;

    public SupplierAdapter(Object target, int i) {
        this.kind = i;
        this.source = target;
    }

    /**
     * Kind 0 reports whether the internal player is released, and kind 1 reads the atomic flag.
     * Every other kind builds a new factory instance from the class on each call.
     */
    @Override
    public final Object get() {
        switch (kind) {
            case 0:
                return ExoPlayerImplInternal.isReleased(((ExoPlayerImplInternal) source));
            case 1:
                return ((AtomicBoolean) source).get();
            default:
                return DefaultMediaSourceFactory.DelegateFactoryLoader.newInstance(((Class) source));
        }
    }
}
