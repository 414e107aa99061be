/*
 * Measures one line of children along a main axis. Fixed-size children get their natural size
 * first, and whatever remains is shared among the weighted children by weight. MeasureHelper
 * supplies constraints, axis sizes, positions and the final result, which keeps this code free of
 * axis details. placeables is filled in place from startIndex to endIndex, and entries that are
 * already measured are reused.
 */
package app.compose.layout;

import java.util.List;

import kotlin.math.MathKt;

import measure.LayoutResultScope;
import measure.Measurable;
import measure.MeasureResult;
import measure.Placeable;

import checks.PreconditionChecks;

public abstract class WeightedArrangement {
    public static final MeasureResult measureWeighted(
            MeasureHelper helper, int mainAxisMin, int crossAxisMin, int mainAxisMax,
            int crossAxisMax, int spacePx, LayoutResultScope scope,
            List<? extends Measurable> measurables, Placeable[] placeables,
            int startIndex, int endIndex, int[] crossAxisOffset, int currentLineIndex) {
        long itemSpacing = spacePx;
        int placeablesCount = endIndex - startIndex;
        int[] mainAxisSizes = new int[placeablesCount];
        float totalWeight = 0.0f;
        int weightedCount = 0;
        int fixedSpace = 0;
        int lastSpacing = 0;
        int crossAxisSize = 0;
        for (int i = startIndex; i < endIndex; i++) {
            Measurable measurable = measurables.get(i);
            float itemWeight = ParentDataUtils.weightOf(ParentDataUtils.parentDataOf(measurable));
            if (itemWeight > 0.0f) {
                totalWeight += itemWeight;
                weightedCount++;
            } else {
                // Each unweighted child may use only the space not yet taken. An unbounded main
                // axis stays unbounded, and an overfull line gets 0.
                int remainingSpace = mainAxisMax - fixedSpace;
                Placeable placeable = placeables[i];
                if (placeable == null) {
                    int childMaxMainAxis;
                    if (mainAxisMax == Integer.MAX_VALUE) {
                        childMaxMainAxis = Integer.MAX_VALUE;
                    } else {
                        childMaxMainAxis = remainingSpace < 0 ? 0 : remainingSpace;
                    }
                    placeable = measurable.measure(helper.constraintsFor(false, 0, childMaxMainAxis, crossAxisMax));
                }
                int mainSize = helper.mainAxisSizeOf(placeable);
                int crossSize = helper.crossAxisSizeOf(placeable);
                mainAxisSizes[i - startIndex] = mainSize;
                int residual = remainingSpace - mainSize;
                if (residual < 0) {
                    residual = 0;
                }
                // The gap after a child is cut to the space left, so an overfull line adds no
                // spacing.
                lastSpacing = Math.min(spacePx, residual);
                fixedSpace += mainSize + lastSpacing;
                crossAxisSize = Math.max(crossAxisSize, crossSize);
                placeables[i] = placeable;
            }
        }
        int weightedSpace;
        if (weightedCount == 0) {
            // Each fixed child added one trailing gap, and with no weighted children the last gap
            // is dropped. With m weighted children, those gaps plus m-1 more separate all the
            // items.
            fixedSpace -= lastSpacing;
            weightedSpace = 0;
        } else {
            long weightedSpacing = itemSpacing * (weightedCount - 1);
            // Long arithmetic keeps the spacing product from overflowing, and an unbounded main
            // axis shares mainAxisMin instead.
            long remainder = (mainAxisMax != Integer.MAX_VALUE ? mainAxisMax : mainAxisMin) - fixedSpace - weightedSpacing;
            if (remainder < 0L) {
                remainder = 0L;
            }
            float weightUnitSpace = remainder / totalWeight;
            // what is left after the rounded weighted shares is spread one pixel at a time
            for (int i = startIndex; i < endIndex; i++) {
                // Fixed children weigh 0 and subtract nothing, so remainder ends up as the
                // rounding error, which can be negative.
                remainder -= (long) Math.round(ParentDataUtils.weightOf(ParentDataUtils.parentDataOf(measurables.get(i))) * weightUnitSpace);
            }
            int weightedSize = 0;
            for (int i = startIndex; i < endIndex; i++) {
                if (placeables[i] == null) {
                    Measurable measurable = measurables.get(i);
                    RowColumnParentData parentData = ParentDataUtils.parentDataOf(measurable);
                    float weight = ParentDataUtils.weightOf(parentData);
                    if (!(weight > 0.0f)) {
                        // Every unweighted child was measured in the first pass, so an unmeasured
                        // child without weight is an illegal state.
                        PreconditionChecks.throwIllegalState("All weights <= 0 should have placeables");
                    }
                    // Each weighted child takes one pixel toward zeroing the rounding error.
                    // Example: 10 px over weights 1, 1, 1 gives a unit of 3.33, shares of 3, 3, 3
                    // and an error of 1, so the sizes become 4, 3, 3. Likewise, 11 px over weights
                    // 1, 1 rounds to 6, 6 with an error of -1, giving 5, 6.
                    int sign = MathKt.getSign(remainder);
                    remainder -= (long) sign;
                    int childMainAxisSize = Math.max(0, Math.round(weight * weightUnitSpace) + sign);
                    // The min equals the share when fill is set or there is no parent data, which
                    // forces the exact size; otherwise the child may be smaller.
                    Placeable placeable = measurable.measure(helper.constraintsFor(true,
                            (parentData != null ? parentData.fill : true) && childMainAxisSize != Integer.MAX_VALUE ? childMainAxisSize : 0,
                            childMainAxisSize, crossAxisMax));
                    int mainSize = helper.mainAxisSizeOf(placeable);
                    int crossSize = helper.crossAxisSizeOf(placeable);
                    mainAxisSizes[i - startIndex] = mainSize;
                    weightedSize += mainSize;
                    crossAxisSize = Math.max(crossAxisSize, crossSize);
                    placeables[i] = placeable;
                }
            }
            weightedSpace = (int) (weightedSize + weightedSpacing);
            int availableSpace = mainAxisMax - fixedSpace;
            if (weightedSpace < 0) {
                weightedSpace = 0;
            }
            if (weightedSpace > availableSpace) {
                weightedSpace = availableSpace;
            }
        }
        int totalSize = weightedSpace + fixedSpace;
        // The line is at least mainAxisMin and never negative, and the cross size is the largest
        // child cross size, raised to crossAxisMin.
        int mainAxisLayoutSize = Math.max(totalSize < 0 ? 0 : totalSize, mainAxisMin);
        int crossAxisLayoutSize = Math.max(crossAxisSize, Math.max(crossAxisMin, 0));
        int[] finalPositions = new int[placeablesCount];
        helper.arrange(mainAxisLayoutSize, mainAxisSizes, finalPositions, scope);
        return helper.place(placeables, scope, finalPositions, mainAxisLayoutSize,
                crossAxisLayoutSize, crossAxisOffset, currentLineIndex, startIndex, endIndex);
    }
}
