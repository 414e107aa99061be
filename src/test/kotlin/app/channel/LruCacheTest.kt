/*
 * Checks LruCache's access-order eviction under maxSize, its removal callback, and the order in
 * which it lists keys and entries.
 */
package app.channel

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class LruCacheTest {
    @Test
    fun overTheLimitTheLeastRecentlyUsedEntryIsEvictedAndReported() {
        val evicted = mutableListOf<Pair<Any?, Any?>>()
        // The callback records every pair the cache removes, whether it was evicted, replaced or
        // cleared.
        val cache = LruCache { key, value -> evicted.add(key to value) }
        cache.maxSize = 2
        cache["a"] = 1
        cache["b"] = 2
        // Reading "a" makes "b" the least recently used entry.
        assertEquals(1, cache["a"])
        cache["c"] = 3

        assertNull(cache["b"])
        assertEquals(listOf<Pair<Any?, Any?>>("b" to 2), evicted)
        // Keys and entries list the most recently used entry first.
        assertEquals(listOf("c", "a"), cache.keys.toList())
        assertEquals(listOf<Any?>("c" to 3, "a" to 1), cache.entries.map { it.key to it.value })
    }

    @Test
    fun replacingAValueReportsTheOldOneAndClearReportsEveryEntry() {
        val evicted = mutableListOf<Pair<Any?, Any?>>()
        val cache = LruCache { key, value -> evicted.add(key to value) }
        cache["a"] = 1
        assertNull(cache.put("b", 2))
        // put returns the previous value, and the replaced pair is reported just like an eviction.
        assertEquals(2, cache.put("b", 5))
        assertEquals(listOf<Pair<Any?, Any?>>("b" to 2), evicted)

        cache.clear()
        // clear reports each remaining entry, most recent first, and the cache stays usable
        // afterwards.
        assertEquals(listOf<Pair<Any?, Any?>>("b" to 2, "b" to 5, "a" to 1), evicted)
        assertEquals(0, cache.size)
        cache["d"] = 4
        assertEquals(listOf("d"), cache.keys.toList())
    }
}
