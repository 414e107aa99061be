/*
 * A Dimension variant holding a single final integer value given at construction.
 */
package app.color;

public final class FixedPixels extends Dimension {
    public final int value;

    public FixedPixels(int value) {
        this.value = value;
    }
}
