/*
 * Holds color roles, fractions and sizes, with several aliases. f equals a (OnSurface), n equals g
 * (CornerFull) and r equals d (SurfaceContainerHighest). j holds OnPrimaryContainer and p holds
 * Outline.
 */
package r0;

public abstract class S_2 {

    public static final k_2 a;
    public static final float b;
    public static final float c;
    public static final k_2 d;
    public static final float e;
    public static final k_2 f;
    public static final K_2 g;
    public static final float h;
    public static final float i;
    public static final k_2 j;
    public static final float k;
    public static final float l;
    public static final float m;
    public static final K_2 n;
    public static final float o;
    public static final k_2 p;
    public static final float q;
    public static final k_2 r;

    static {
        k_2 surfaceColor = k_2.Surface;
        a = k_2.OnSurface;
        b = 0.38F;
        c = 0.12F;
        d = k_2.SurfaceContainerHighest;
        e = 0.38F;
        f = a;
        g = K_2.CornerFull;
        // The sizes are h 28.0, i 24.0, k 40.0, l 32.0, m 2.0, o 52.0 and q 16.0. Among the
        // fractions, b and e are 0.38 and c is 0.12.
        h = (float) 28.0;
        k_2 onPrimaryContainer = k_2.OnPrimaryContainer;
        k_2 primaryColor = k_2.Primary;
        k_2 onPrimaryColor = k_2.OnPrimary;
        i = (float) 24.0;
        j = onPrimaryContainer;
        k = (float) 40.0;
        l = (float) 32.0;
        m = (float) 2.0;
        n = g;
        o = (float) 52.0;
        p = k_2.Outline;
        q = (float) 16.0;
        r = d;
    }
}
