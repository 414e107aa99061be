/*
 * Pairs color roles with sizes: a and b are both OnSurface, d is Primary and f is
 * OnSurfaceVariant. The floats are 20.0 in c and 40.0 in e.
 */
package r0;

public abstract class H_2 {

    public static final k_2 a = k_2.OnSurface;
    public static final k_2 b = H_2.a;
    public static final float c;
    public static final k_2 d;
    public static final float e;
    public static final k_2 f;

    static {
        c = (float) 20.0;
        d = k_2.Primary;
        e = (float) 40.0;
        f = k_2.OnSurfaceVariant;
    }
}
