/*
 * A Dimension variant holding one integer value, fixed at construction.
 */
package app.color;

public final class FixedDp extends Dimension {
    public final int value;

    public FixedDp(int value) {
        this.value = value;
    }
}
