/*
 * An immutable set whose size and membership come straight from a persistent hash map of element
 * to link. Iteration walks those links starting at first. EMPTY uses EndOfChain as both ends
 * together with an empty map.
 */
package collections

import chain.EndOfChain
import immutable.PersistentSet
import immutablemap.PersistentHashMap

/**
 * Read-only set whose iteration follows the links stored in [map], starting at [first].
 */
internal class PersistentOrderedSet(
        @JvmField val first: Any?,
        @JvmField val last: Any?,
        @JvmField val map: PersistentHashMap<Any?, OrderedLink>,
        ) : AbstractSet<Any?>(), PersistentSet<Any?> {
    override val size: Int get() = this.map.size
    override fun contains(element: Any?): Boolean = this.map.containsKey(element)
    override fun iterator(): Iterator<Any?> = PersistentOrderedSetIterator(this.map, this.first)

    companion object {
        @JvmField
        val EMPTY: PersistentOrderedSet = PersistentOrderedSet(
                EndOfChain.INSTANCE,
                EndOfChain.INSTANCE,
                PersistentHashMap.EMPTY as PersistentHashMap<Any?, OrderedLink>,
                )
    }
}
