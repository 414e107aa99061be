/*
 * Pairs the OnSurfaceVariant color role with a float of 0.38.
 */
package r0;

public abstract class T_2 {

    public static final k_2 a = k_2.OnSurfaceVariant;
    public static final float b;

    static {
        b = 0.38F;
    }
}
