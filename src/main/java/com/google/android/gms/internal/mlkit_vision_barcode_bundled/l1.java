/*
 * Keeps one default instance, created and registered with i0_2.h when the class loads, and answers
 * numbered requests through m.
 */
package com.google.android.gms.internal.mlkit_vision_barcode_bundled;

public final class l1 extends i0_2 implements z0_2 {
    private static final l1 zzb;
    private int zzd;
    private int zze;

    static {
        l1 instance = new l1();
        zzb = instance;
        i0_2.h(l1.class, instance);
    }

    @Override
    public final Object m(int i, i0_2 message) {
        // Subtracts one first: code 1 gives byte 1, 3 a G0_2 built from the default, 4 a new
        // instance, 5 a w1_2, 6 the default, and 2 or any other code null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] os = {"", ""};
                l1 instance = zzb;
                return new G0_2(instance, "", os);
            case 3:
                return new l1();
            case 4:
                return new w1_2(22, zzb);
            case 5:
                return zzb;
            default:
                return null;
        }
    }
}
