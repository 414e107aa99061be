/*
 * Holds the CornerFull shape and three sizes: 40.0 in a, 8.0 in c and 24.0 in d.
 */
package r0;

public abstract class O_2 {

    public static final float a;
    public static final K_2 b;
    public static final float c;
    public static final float d;

    static {
        a = (float) 40.0;
        b = K_2.CornerFull;
        c = (float) 8.0;
        d = (float) 24.0;
    }
}
