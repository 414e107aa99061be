/*
 * Holds the Primary color (copied into d), the floats 3.0 in b and 48.0 in c, and TitleSmall type
 * in e.
 */
package r0;

public abstract class G_2 {

    public static final k_2 a = k_2.Primary;
    public static final float b;
    public static final float c;
    public static final k_2 d;
    public static final W_2 e;

    static {
        b = (float) 3.0;
        V.h_2.c(b);
        k_2 surfaceColor = k_2.Surface;
        float spacingValue = n_2.a;
        c = (float) 48.0;
        K_2 cornerShape = K_2.CornerExtraLarge;
        d = a;
        e = W_2.TitleSmall;
    }
}
