/*
 * Holds one shared w_2 value, created once at class load from EmptyState.keyedSpinnerContent.
 */
package app.ui6;

import C0.w_2;

public abstract class KeyedSpinnerDefaults {
    public static final w_2 DefaultKeyedSpec = new w_2(2020870520, EmptyState.keyedSpinnerContent, false);
}
