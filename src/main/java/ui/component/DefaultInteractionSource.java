/*
 * Holds one L0_2 instance, created at class load and shared by all callers.
 */
package ui.component;

import G.L0_2;

public abstract class DefaultInteractionSource {
    public static final L0_2 defaultInteractionSource = new L0_2();
}
