/*
 * Immutable holder for a single double, fixed at construction.
 */
package app.hd;

public final class Measurement {

    public final double value;

    public Measurement(double value) {
        this.value = value;
    }
}
