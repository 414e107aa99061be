/*
 * Holds the table, index, key and the table version taken at construction; position starts at
 * zero.
 */
package slottable

import android.support.v4.media.session.b_2

internal class KeyedSlotIterator(
    private val table: SlotTable,
    private val index: Int,
    anchor: Anchor?,
    private val key: b_2?
) : Iterator<Any?> {

    private var position = 0

    private val version = table.version

    // Iteration is not supported; both calls fail.
    override fun hasNext(): Boolean = throw NullPointerException()

    override fun next(): Any? = throw NullPointerException()
}
