/*
 * Walks sibling groups between index and end. It fails when the table is being written or its
 * version has changed.
 */
package slottable

internal class GroupIterator(
    private val table: SlotTable,
    private var index: Int,
    private val end: Int
) :
    Iterator<GroupIterable> {
    private val version = table.version

    init {
        if (table.writing) throwConcurrentModification()
    }

    override fun hasNext(): Boolean = index < end

    override fun next(): GroupIterable {
        if (table.version != version) throwConcurrentModification()
        val anchor = index
        // Jumping by the group's size skips its descendants, so only siblings are yielded.
        index += table.groups.groupSize(anchor)
        return GroupIterable(table = table, start = anchor, version = version)
    }
}
