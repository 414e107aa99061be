/*
 * Exposes one static array of two fixed int values in ascending order.
 */
package gallery;

public abstract class ViewAttrs {
    public static final int[] attrs = {
            2130969635,
            2130969645
    };
}
