/*
 * Holds OnSurfaceVariant in a, which is also copied into c, and a float of 0.38 in b.
 */
package r0;

public abstract class C_2 {

    public static final k_2 a = k_2.OnSurfaceVariant;
    public static final float b;
    public static final k_2 c;

    static {
        b = 0.38F;
        k_2 outlineVariant = k_2.OutlineVariant;
        c = a;
    }
}
