/*
 * Exposes the Scrim color role as a single constant.
 */
package r0;

public abstract class I_2 {

    public static final k_2 a = k_2.Scrim;
}
