package app.channel

/**
 * The access order of [LruCache] as a doubly linked list of [LinkedNode]s: [primary] is the most
 * recently used node (the head), [secondary] the least recently used one (the tail).
 */
class AccessOrder {
    var primary: Any? = null
    var secondary: Any? = null

    /** Takes [node] out of the list and joins its neighbours; the node keeps no links. */
    fun unlinkNode(node: LinkedNode) {
        val prev = node.prev
        val next = node.next
        if (prev == null) primary = next else prev.next = next
        if (next == null) secondary = prev else next.prev = prev
        node.prev = null
        node.next = null
    }
}
