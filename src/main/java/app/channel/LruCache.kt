package app.channel

import app.channel.CacheEntry
import app.channel.CacheEntrySet
import java.util.Date
import java.util.EmptyStackException

/**
 * A map that holds entries up to a maximum size using a LRU eviction policy.
 */
class LruCache(
  val onEvict: (Any?, Any?) -> Any?,
) : MutableMap<Any?, Any?> {
  /** The maximum cache size */
  var maxSize = 12800

  val nodesByKey = HashMap<Any?, LinkedNode>()

  val accessOrder = AccessOrder()

  init {
    // The clamp to at least 1 runs only at construction; later assignments to maxSize are not
    // checked.
    maxSize = maxOf(1, maxSize)
  }

  /**
   * Add a new key entry or replace its value if the key was already present.
   */
  fun insert(
    key: Any?,
    value: Any?,
  ) {
    val entry = nodesByKey[key]

    if (entry != null) {
      // Replaces previous object with the new object
      val obj = entry.data
      // An equal value neither fires onEvict nor is stored again, but it still counts as an
      // access.
      if (obj.secondary != value) {
        onEvict(obj.primary, obj.secondary)
        obj.secondary = value
      }
      access(obj)
      return
    }

    val obj = CacheEntry(key, value)
    val node = LinkedNode(obj)
    // The new node becomes the most recently used one
    val head = accessOrder.primary as LinkedNode?
    if (head == null) {
      accessOrder.primary = node
      accessOrder.secondary = node
    } else {
      node.next = head
      head.prev = node
      accessOrder.primary = node
    }

    nodesByKey.put(key, node)
    // The back-reference lets access() find the node from the entry without a map lookup.
    obj.tertiary = node

    // At most one entry is over the limit after an insert, so dropping the tail once restores the
    // bound.
    if (nodesByKey.size > maxSize) {
      // Cache size is over the maximum, dropping the less recently accessed item
      val last = accessOrder.secondary as LinkedNode? ?: throw EmptyStackException()
      // Goes through remove(), so the evicted pair is reported to onEvict.
      remove(last.data.primary)
    }
  }

  override fun clear() {
    // Every entry is reported to onEvict before the map and list are dropped.
    CacheEntrySet(this).forEach { entry -> onEvict(entry.key, entry.value) }
    nodesByKey.clear()
    accessOrder.primary = null
    accessOrder.secondary = null
  }

  override fun containsKey(key: Any?) = nodesByKey.containsKey(key)

  override fun containsValue(value: Any?): Boolean = TODO("Not yet implemented")

  override val entries: MutableSet<MutableMap.MutableEntry<Any?, Any?>>
    get() = CacheEntrySet(this)

  override fun get(key: Any?): Any? {
    // Null is returned both for an absent key and for a key mapped to null. A hit moves the entry
    // to the head.
    val entry = nodesByKey[key] ?: return null
    val obj = entry.data
    access(obj)
    return obj.secondary
  }

  override fun isEmpty(): Boolean = TODO("Not yet implemented")

  override val keys: MutableSet<Any?>
    get() =
      nodes()
        .map { it.data.primary }
        .toMutableSet()

  override fun put(
    key: Any?,
    value: Any?,
  ): Any? {
    // Read before insert(), which overwrites the stored value.
    val prev = nodesByKey[key]?.data?.secondary
    insert(key, value)
    return prev
  }

  override fun putAll(from: Map<out Any?, Any?>) {
    from.forEach { (key, value) -> insert(key, value) }
  }

  override fun remove(key: Any?): Any? {
    val node = nodesByKey[key] ?: return null
    val obj = node.data
    // onEvict fires on explicit removal as well as on eviction.
    onEvict(obj.primary, obj.secondary)
    nodesByKey.remove(key)
    accessOrder.unlinkNode(node)
    return obj.secondary
  }

  override val size: Int
    get() = nodesByKey.size

  override val values: MutableCollection<Any?>
    get() =
      nodes()
        .map { it.data.secondary }
        .toMutableList()

  /** Walks the nodes from the most to the least recently used one. */
  private fun nodes(): Sequence<LinkedNode> =
    sequence {
      var node = accessOrder.primary as LinkedNode?
      while (node != null) {
        yield(node)
        node = node.next
      }
    }

  /**
   * On each access, a cache element is moved to the Most Recently Used position.
   */
  private fun access(obj: CacheEntry) {
    Date().time
    val node = obj.tertiary as LinkedNode? ?: return
    accessOrder.unlinkNode(node)
    val head = accessOrder.primary as LinkedNode?
    node.next = head
    if (head != null) head.prev = node
    accessOrder.primary = node
    // After unlinking from a one-entry list, the node is both head and tail.
    if (accessOrder.secondary == null) accessOrder.secondary = node
  }
}
