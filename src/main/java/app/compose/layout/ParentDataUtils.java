/*
 * Reads a child's weight. Parent data that isn't RowColumnParentData counts as null, and null
 * weighs 0, which marks the child as unweighted.
 */
package app.compose.layout;

import measure.Measurable;

public abstract class ParentDataUtils {
    public static final RowColumnParentData parentDataOf(Measurable measurable) {
        Object data = measurable.getParentData();
        return data instanceof RowColumnParentData ? (RowColumnParentData) data : null;
    }

    public static final float weightOf(RowColumnParentData data) {
        return data != null ? data.weight : 0.0f;
    }
}
