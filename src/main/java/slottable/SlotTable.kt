package slottable

import java.util.ConcurrentModificationException
import runtime.GroupData
import runtime.runtimeError

// Each group takes five ints in the groups array.
internal fun IntArray.groupSize(address: Int): Int = this[address * 5 + 3]

// Like search, but a missing location is turned into its insertion point.
internal fun ArrayList<Marker>.locationOf(index: Int, effectiveSize: Int): Int {
    var location = search(index, effectiveSize)
    if (location < 0) {
        // Example: a search result of -3 becomes insertion point 2.
        location = -(location + 1)
    }
    return location
}

// Adds the number of flag bits stored in the top nibble of the second int to the fifth int.
internal fun IntArray.slotAnchor(address: Int): Int {
    val slot = address * 5
    // Example: with bits 28 and 30 set and bit 31 clear, 2 is added.
    return this[slot + 4] + Integer.bitCount(this[slot + 1] shr 28)
}

// Replaces the low 26 bits of the group's second int, keeping the top six flag bits.
internal fun updateNodeCount(address: Int, value: Int, groups: IntArray) {
    val slot = address * 5 + 1
    // The value must fit in the low 26 bits, or it also sets flag bits.
    groups[slot] = value or (groups[slot] and 0xFC000000.toInt())
}

internal fun GroupData.asSlotTable(): SlotTable =
    this as? SlotTable ?: runtimeError("Inconsistent composition")

// Binary search by location; negative locations count back from effectiveSize.
// Returns the found index, or -(insertion point + 1).
internal fun ArrayList<Marker>.search(index: Int, effectiveSize: Int): Int {
    var low = 0
    // Expects markers sorted by effective location.
    var high = size - 1
    while (low <= high) {
        // ushr keeps the midpoint correct even if low + high overflows.
        val mid = (low + high) ushr 1
        var location = get(mid).location
        if (location < 0) {
            // Example: location -2 with effectiveSize 10 compares as 8.
            location += effectiveSize
        }
        val cmp = location.compareTo(index)
        when {
            cmp < 0 -> low = mid + 1
            cmp > 0 -> high = mid - 1
            else -> return mid
        }
    }
    // low is the insertion point, so a miss is always negative. An empty list gives -1.
    return -(low + 1)
}

internal fun throwConcurrentModification() {
    throw ConcurrentModificationException()
}
