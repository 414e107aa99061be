package app.channel

/**
 * The entries of [cache], from the most to the least recently used one. Walking them does not
 * count as an access; removing one through the iterator removes it from the cache.
 */
class CacheEntrySet(private val cache: LruCache) : AbstractMutableSet<MutableMap.MutableEntry<Any?, Any?>>() {
    override val size: Int
        get() = cache.size

    override fun add(element: MutableMap.MutableEntry<Any?, Any?>): Boolean = throw UnsupportedOperationException()

    override fun iterator(): MutableIterator<MutableMap.MutableEntry<Any?, Any?>> =
        object : MutableIterator<MutableMap.MutableEntry<Any?, Any?>> {
            private var node = cache.accessOrder.primary as LinkedNode?
            private var last: LinkedNode? = null

            override fun hasNext(): Boolean = node != null

            override fun next(): MutableMap.MutableEntry<Any?, Any?> {
                val current = node ?: throw NoSuchElementException()
                last = current
                node = current.next
                return current.data
            }

            override fun remove() {
                val removed = last ?: throw IllegalStateException()
                last = null
                cache.remove(removed.data.primary)
            }
        }
}
