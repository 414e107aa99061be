/*
 * Measures its single child against constraints narrowed to a fraction of the incoming maximum on
 * the axes that orientation selects, then sizes itself to the child. Width is fixed unless
 * orientation is Vertical, and height unless it is Horizontal, but only when that axis is bounded.
 * Unbounded or excluded axes pass their min and max through unchanged.
 */
package app.compose.layout;

import density.ConstraintsHolder;
import density.ConstraintsUtils;

import measure.LayoutResultScope;
import measure.Measurable;
import measure.MeasureResult;
import measure.Placeable;

import modifier.ModifierNode;

import node.MeasuringNode;

public final class FractionalSizeNode extends ModifierNode implements MeasuringNode {
    public BuildModelContinuation orientation;
    public float fraction;

    @Override
    public final MeasureResult measure(LayoutResultScope scope, Measurable measurable, long constraints) {
        int minWidth;
        int maxWidth;
        if (ConstraintsHolder.hasBoundedWidth(constraints) && orientation != BuildModelContinuation.Vertical) {
            // Example: max width 300, min 0 and fraction 0.5 give 150, while fraction 1.2 gives
            // 360, clamped down to 300. The result becomes both min and max, so the child gets an
            // exact width; minWidth holds the max bound until the clamp.
            int width = Math.round(ConstraintsHolder.maxWidth(constraints) * fraction);
            int lowerBound = ConstraintsHolder.minWidth(constraints);
            minWidth = ConstraintsHolder.maxWidth(constraints);
            if (width < lowerBound) {
                width = lowerBound;
            }
            if (width <= minWidth) {
                minWidth = width;
            }
            maxWidth = minWidth;
        } else {
            minWidth = ConstraintsHolder.minWidth(constraints);
            maxWidth = ConstraintsHolder.maxWidth(constraints);
        }
        int minHeight;
        int maxHeight;
        if (ConstraintsHolder.hasBoundedHeight(constraints) && orientation != BuildModelContinuation.Horizontal) {
            // Same clamp as for width, into the min and max height; the rounded value becomes an
            // exact height for the child.
            int height = Math.round(ConstraintsHolder.maxHeight(constraints) * fraction);
            int lowerBound = ConstraintsHolder.minHeight(constraints);
            minHeight = ConstraintsHolder.maxHeight(constraints);
            if (height < lowerBound) {
                height = lowerBound;
            }
            if (height <= minHeight) {
                minHeight = height;
            }
            maxHeight = minHeight;
        } else {
            minHeight = ConstraintsHolder.minHeight(constraints);
            maxHeight = ConstraintsHolder.maxHeight(constraints);
        }
        Placeable placeable = measurable.measure(ConstraintsUtils.createConstraints(minWidth, maxWidth, minHeight, maxHeight));
        return LayoutResultScope.layout(scope, placeable.width, placeable.height, new LoadState(placeable, 1));
    }
}
