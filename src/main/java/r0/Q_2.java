/*
 * Exposes a single float constant of 0.38.
 */
package r0;

public abstract class Q_2 {

    public static final float a;

    static {
        k_2 errorColor = k_2.Error;
        a = 0.38F;
    }
}
