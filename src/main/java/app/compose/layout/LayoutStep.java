/*
 * Immutable pair of flags returned by ScrollLayoutCalculator.computeLayout and read by placeItem.
 */
package app.compose.layout;

public final class LayoutStep {
    public final boolean found;
    public final boolean complete;

    public LayoutStep(boolean found, boolean complete) {
        this.found = found;
        this.complete = complete;
    }
}
