/*
 * Groups slots under a key within a table. Equality and hashing use the same three fields: anchor,
 * table and key.
 */
package slottable

import grouping.Grouping

internal class KeyedGroupIterable(
    private val table: SlotTable,
    private val anchor: Int,
    sourceAnchor: Anchor,
    private val key: SlotKey
) :
    Grouping, Iterable<Any?> {

    override fun equals(other: Any?): Boolean =
        other is KeyedGroupIterable && other.anchor == anchor && other.table == table && other.key == key

    override fun hashCode(): Int = 31 * (31 * anchor + table.hashCode()) + key.hashCode()

    /**
     * Each call builds a new iterator, passing no anchor.
     */
    override fun iterator(): Iterator<Any?> = KeyedSlotIterator(table, anchor, null, key)
}
