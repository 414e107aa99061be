/*
 * Iterates the direct children of the group at start. It refuses with
 * ConcurrentModificationException once the table's version differs from the one captured.
 */
package slottable

import grouping.Grouping

internal class GroupIterable(
    private val table: SlotTable,
    private val start: Int,
    private val version: Int
) :
    Grouping, Iterable<GroupIterable> {

    override fun equals(other: Any?): Boolean =
        other is GroupIterable && other.start == start && other.version == version && other.table == table

    override fun hashCode(): Int = 31 * table.hashCode() + start

    override fun iterator(): Iterator<GroupIterable> {
        if (table.version != version) throwConcurrentModification()

        val index = start
        table.anchorToIndex(index)

        // Children lie after the group itself up to start plus its size. For example, start 4 with
        // size 6 walks indexes 5 through 9.
        return GroupIterator(table, index + 1, index + table.groups.groupSize(index))
    }
}
