package app.compose.layout;

import measure.LayoutResultScope;
import measure.MeasureResult;
import measure.Placeable;

/**
 * Axis-neutral hooks used by WeightedArrangement. The main and cross names decide which dimension
 * each size or position refers to.
 */
public interface MeasureHelper {
    long constraintsFor(boolean fill, int mainAxisMin, int mainAxisMax, int crossAxisMax);

    int crossAxisSizeOf(Placeable p);

    int mainAxisSizeOf(Placeable p);

    void arrange(int mainAxisLayoutSize, int[] childrenMainAxisSize, int[] mainAxisPositions, LayoutResultScope scope);

    MeasureResult place(Placeable[] placeables, LayoutResultScope scope, int[] mainAxisPositions, int mainAxisLayoutSize, int crossAxisLayoutSize, int[] crossAxisOffset, int currentLineIndex, int startIndex, int endIndex);
}
