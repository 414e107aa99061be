/*
 * Keeps one t1.x_2, created in the static initializer and shared as a default.
 */
package ui.component;

public abstract class EmptyDefaults {
    public static final t1.x_2 emptyValue;

    static {
        emptyValue = new t1.x_2();
    }
}
