/*
 * Groups the inverse surface and inverse on-surface color roles with an extra-small corner and
 * small body type.
 */
package r0;

public abstract class F_2 {

    public static final k_2 a = k_2.InverseSurface;
    public static final K_2 b = K_2.CornerExtraSmall;
    public static final k_2 c = k_2.InverseOnSurface;
    public static final W_2 d = W_2.BodySmall;
}
