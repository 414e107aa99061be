/*
 * Per-child row and column data: a weight, a fill flag and an optional cross-axis alignment.
 * Equality compares all three by value, with the weight checked through compareTo.
 */
package app.compose.layout

class RowColumnParentData {
    var weight: Float = 0f
    var fill: Boolean = true
    var crossAxisAlignment: RowColumnParentDataCrossAxis? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RowColumnParentData) return false
        if (weight.compareTo(other.weight) != 0) return false
        if (fill != other.fill) return false
        if (crossAxisAlignment != other.crossAxisAlignment) return false
        return true
    }

    /**
     * Mixes in every field that equals compares, then multiplies by 31 once more; a null alignment
     * contributes 0.
     */
    override fun hashCode(): Int {
        val result = (weight.hashCode() * 31 + fill.hashCode()) * 31
        return (result + (crossAxisAlignment?.hashCode() ?: 0)) * 31
    }

    // No flow layout data is ever attached.
    override fun toString() = "RowColumnParentData(weight=$weight, fill=$fill, crossAxisAlignment=$crossAxisAlignment, flowLayoutData=null)"
}
