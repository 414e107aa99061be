/*
 * Exposes one static array of seven fixed int values in ascending order.
 */
package theme;

public abstract class ToolbarAttrs {
    public static final int[] attrs = {
            2130968627,
            2130968777,
            2130968986,
            2130969035,
            2130969219,
            2130969294,
            2130969579
    };
}
