package app.channel

/**
 * One entry of [LruCache]: its key ([primary]), its value ([secondary]) and the [LinkedNode] that
 * holds it in the cache's access order ([tertiary]).
 */
class CacheEntry(var primary: Any?, var secondary: Any?) : MutableMap.MutableEntry<Any?, Any?> {
    var tertiary: Any? = null

    override val key: Any?
        get() = primary

    override val value: Any?
        get() = secondary

    override fun setValue(newValue: Any?): Any? {
        val old = secondary
        secondary = newValue
        return old
    }
}
