/*
 * Keeps one default instance, registered with x5_2.d at load with its string fields empty, and
 * answers numbered requests through i.
 */
package com.google.android.gms.internal.mlkit_vision_text_bundled_common;

public final class l1 extends x5_2 {
    private static final l1 zbb;
    private int zbd = 0;
    private Object zbe;
    private String zbf = "";
    private String zbg = "";
    private String zbh = "";

    static {
        l1 instance = new l1();
        zbb = instance;
        x5_2.d(l1.class, instance);
    }

    @Override
    public final Object i(int i, x5_2 message) {
        // After subtracting one: code 1 gives byte 1, 3 a U5_2 built from the default, 4 a new
        // instance, 5 an L0_2 around the default, 6 the default, and 2 or others null.
        int op = i - 1;
        if (op != 0) {
            if (op != 2) {
                if (op != 3) {
                    if (op != 4) {
                        if (op != 5) {
                            return null;
                        }
                        return zbb;
                    }
                    return new L0_2(zbb);
                }
                return new l1();
            }
            Object[] os = {"", "", "", "", ""};
            l1 instance = zbb;
            return new U5_2(instance, "", os);
        }
        return (byte) 1;
    }
}
