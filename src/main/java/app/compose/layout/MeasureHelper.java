/*
 * Axis abstraction used by WeightedArrangement.measureWeighted: it turns main- and cross-axis
 * bounds into a long constraints value, reads a placeable's size on each axis, writes child
 * positions into mainAxisPositions and produces the final MeasureResult.
 */
package app.compose.layout;

import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.layout.MeasureResult;
import androidx.compose.ui.layout.Placeable;

public interface MeasureHelper {
    long constraintsFor(boolean fill, int mainAxisMin, int mainAxisMax, int crossAxisMax);

    int crossAxisSizeOf(Placeable p);

    int mainAxisSizeOf(Placeable p);

    void arrange(int mainAxisLayoutSize, int[] childrenMainAxisSize, int[] mainAxisPositions, MeasureScope scope);

    MeasureResult place(Placeable[] placeables, MeasureScope scope, int[] mainAxisPositions, int mainAxisLayoutSize, int crossAxisLayoutSize, int[] crossAxisOffset, int currentLineIndex, int startIndex, int endIndex);
}
