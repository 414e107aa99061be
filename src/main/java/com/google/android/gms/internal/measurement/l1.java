/*
 * Subclass of e2 that only forwards its source to the superclass constructor.
 */
package com.google.android.gms.internal.measurement;

public final class l1 extends e2 {
    public l1(g2_2 source) {
        super(source);
    }
}
