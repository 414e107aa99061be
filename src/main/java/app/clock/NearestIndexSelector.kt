/*
 * Picks the item whose innerOffset is closest to a touch point and, if the predicate allows that
 * index, makes it the selection. It returns whether the touch was accepted. Distances are compared
 * squared, and the state holders are written only when the nearest item's offset differs from the
 * current selection's.
 */
package app.clock

import geometry.DpOffsetValue
import state.IntStateHolder
import state.ValueHolder

class NearestIndexSelector(
    val items: List<CalendarFooter>,
    val predicate: (Int) -> Boolean,
    val selected: ValueHolder<CalendarFooter>,
    val onSelect: (Int) -> Unit,
    val selectedValue: ValueHolder<Any?>,
    val valueProvider: (Int) -> Any?,
    val listState: IntStateHolder,
    val center: Long,
) : (DpOffsetValue) -> Boolean {

    override fun invoke(p1: DpOffsetValue): Boolean {
        val distances = ArrayList<Float>(items.size)
        for (item in items) {
            // Each item's offset is combined with the touch point and center through
            // DpOffsetValue.minus and plus, then the squared length of the result is stored; no
            // square root is needed since only the order matters.
            val packed = DpOffsetValue.plus(DpOffsetValue.minus(item.innerOffset, p1.packed), center)
            val dx = Float.fromBits((packed shr 32).toInt()).toDouble()
            val dy = Float.fromBits((packed and 0xFFFFFFFFL).toInt()).toDouble()
            distances.add((dx * dx).toFloat() + (dy * dy).toFloat())
        }
        // index of the item closest to the touch point
        val nearest = distances.withIndex().let { list ->
            val iter = list.iterator()
            if (!iter.hasNext()) {
                // An empty items list gives null here, and the !! below then throws
                // NullPointerException.
                null
            } else {
                var minElem = iter.next()
                if (iter.hasNext()) {
                    var minF = minElem.value
                    do {
                        val next = iter.next()
                        val f = next.value
                        // Only a strictly smaller distance replaces the minimum, so on a tie the
                        // earlier index wins.
                        if (minF.compareTo(f) > 0) { minElem = next; minF = f }
                    } while (iter.hasNext())
                }
                minElem
            }
        }!!
        val index = nearest.index
        if (!predicate(index)) return false
        if (!DpOffsetValue.areEqual(
                selected.value.innerOffset,
                items[index].innerOffset,
            )
        ) {
            // onSelect runs before selected, selectedValue and listState are updated, so it still
            // sees the previous selection; a repeat touch on the already selected item changes
            // nothing but still returns true.
            onSelect(index)
            selected.value = items[index]
            selectedValue.value = valueProvider(index)
            listState.intValue = index
        }
        return true
    }
}
