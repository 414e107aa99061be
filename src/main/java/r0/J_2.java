/*
 * Exposes a single int constant set to zero in the static initializer.
 */
package r0;

public abstract class J_2 {

    public static final int a;

    static {
        a = 0;
        float spacingValue = n_2.a;
        K_2 cornerShape = K_2.CornerExtraLarge;
        k_2 errorColor = k_2.Error;
        W_2 bodyMediumType = W_2.BodyMedium;
    }
}
