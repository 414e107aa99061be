/*
 * Holds float and color constants, several of them aliased: e and g equal c (OnSurface), i equals
 * b (Primary), and n equals k (4.0). The fractions 0.38, 0.38 and 0.12 sit in d, f and h. The
 * floats a, j and m hold 6.0, 44.0 and 16.0, and l holds SecondaryContainer.
 */
package r0;

public abstract class N_2 {

    public static final float a;
    public static final k_2 b;
    public static final k_2 c;
    public static final float d;
    public static final k_2 e;
    public static final float f;
    public static final k_2 g;
    public static final float h;
    public static final k_2 i;
    public static final float j;
    public static final float k;
    public static final k_2 l;
    public static final float m;
    public static final float n;

    static {
        a = (float) 6.0;
        K_2 cornerShape = K_2.CornerFull;
        b = k_2.Primary;
        c = k_2.OnSurface;
        d = 0.38F;
        e = c;
        f = 0.38F;
        g = e;
        h = 0.12F;
        k_2 secondaryContainer = k_2.SecondaryContainer;
        i = b;
        j = (float) 44.0;
        k = (float) 4.0;
        l = secondaryContainer;
        m = (float) 16.0;
        n = k;
        W_2 bodyMediumType = W_2.BodyMedium;
    }
}
