/*
 * Holds one shared w_2 value, created once at class load from EmptyState.longSpinnerContent.
 */
package app.ui6;

import C0.w_2;

public abstract class LongSpinnerDefaults {
    public static final w_2 DefaultLongSpec = new w_2(399568928, EmptyState.longSpinnerContent, false);
}
