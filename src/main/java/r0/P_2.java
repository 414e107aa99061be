/*
 * Groups inverse color roles, LabelLarge and BodyMedium type, an extra-small corner and a size
 * taken from n_2.d. g copies f (InverseOnSurface), and i and j hold 48.0 and 68.0.
 */
package r0;

public abstract class P_2 {

    public static final k_2 a = k_2.InversePrimary;
    public static final W_2 b = W_2.LabelLarge;
    public static final k_2 c = k_2.InverseSurface;
    public static final float d = n_2.d;
    public static final K_2 e = K_2.CornerExtraSmall;
    public static final k_2 f = k_2.InverseOnSurface;
    public static final k_2 g = P_2.f;
    public static final W_2 h = W_2.BodyMedium;
    public static final float i;
    public static final float j;

    static {
        i = (float) 48.0;
        j = (float) 68.0;
    }
}
