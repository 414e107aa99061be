/*
 * Holds an extra-large top-corner shape, the OnSurfaceVariant color, the floats 4.0 and 32.0, and
 * in e a value copied from n_2.b.
 */
package r0;

public abstract class M_2 {

    public static final K_2 a;
    public static final k_2 b;
    public static final float c;
    public static final float d;
    public static final float e;

    static {
        k_2 containerColor = k_2.SurfaceContainerLow;
        a = K_2.CornerExtraLargeTop;
        b = k_2.OnSurfaceVariant;
        c = (float) 4.0;
        d = (float) 32.0;
        e = n_2.b;
    }
}
