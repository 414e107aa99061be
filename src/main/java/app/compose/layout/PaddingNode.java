/*
 * Measures its child inside the incoming constraints less the resolved padding, then reports the
 * child's size plus that padding, clamped back into the constraints.
 */
package app.compose.layout;

import density.ConstraintsUtils;
import density.PackedFloat;

import measure.LayoutResultScope;
import measure.Measurable;
import measure.MeasureResult;
import measure.Placeable;

import modifier.ModifierNode;

import node.MeasuringNode;

import checks.PreconditionChecks;

public final class PaddingNode extends ModifierNode implements MeasuringNode {
    public ArrangementSpec paddingValues;
    @Override
    public final MeasureResult measure(LayoutResultScope scope, Measurable measurable, long constraints) {
        float b = paddingValues.calculateLeftPadding(scope.getLayoutDirection());
        float d = paddingValues.calculateTopPadding();
        float c = paddingValues.calculateRightPadding(scope.getLayoutDirection());
        float a = paddingValues.calculateBottomPadding();
        // Any side whose compare against 0 comes out below zero throws before anything is
        // measured.
        if (!((PackedFloat.compare(b, 0) >= 0)
                & (PackedFloat.compare(d, 0) >= 0)
                & (PackedFloat.compare(c, 0) >= 0)
                & (PackedFloat.compare(a, 0) >= 0))) {
            PreconditionChecks.throwIllegalArgument("Padding must be non-negative");
        }
        // Left and right are resolved from the layout direction, so startPx is the left edge in
        // pixels, and the child is offset by it and by topPx.
        int startPx = scope.roundToPx(b);
        // Example: 8 px on the left and right give horizontal 16, so a 100 px wide child yields a
        // reported width of 116 before constrainWidth clamps it.
        int horizontal = scope.roundToPx(c) + startPx;
        int topPx = scope.roundToPx(d);
        int vertical = scope.roundToPx(a) + topPx;
        Placeable placeable = measurable.measure(ConstraintsUtils.offset(-horizontal, constraints, -vertical));
        return LayoutResultScope.layout(scope, ConstraintsUtils.constrainWidth(placeable.width + horizontal, constraints), ConstraintsUtils.constrainHeight(placeable.height + vertical, constraints), new DataSourceIds(placeable, startPx, topPx, 1));
    }
}
