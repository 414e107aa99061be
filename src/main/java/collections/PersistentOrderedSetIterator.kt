/*
 * Walks the chain of links from the given start element and stops after as many elements as the
 * map holds, rather than at the chain's end. If a returned element has no link in the map, it
 * throws ConcurrentModificationException.
 */
package collections

import java.util.ConcurrentModificationException
import java.util.NoSuchElementException

internal class PersistentOrderedSetIterator(@JvmField val map: Map<Any?, OrderedLink>,
        @JvmField var next: Any?,
        ) : Iterator<Any?> {
    @JvmField var visited: Int = 0
    override fun hasNext(): Boolean = this.visited < this.map.size
    override fun next(): Any? {
        if (!this.hasNext()) throw NoSuchElementException()
        val result: Any? = this.next
        ++this.visited
        val orderedLink: OrderedLink? = this.map.get(result)
        if (orderedLink != null) this.next = orderedLink!!.next
         else throw ConcurrentModificationException("Hash code of an element (${result}) has changed after it was added to the persistent set.")
        return result
    }
}
