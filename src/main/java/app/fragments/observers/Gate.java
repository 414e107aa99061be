/*
 * Single-method interface reporting whether something is enabled.
 */
package app.fragments.observers;

public interface Gate {
    boolean isEnabled();
}
