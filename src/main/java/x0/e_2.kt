package x0

/**
 * A Map that also offers h, returning a d_2 of the same types.
 */
interface e_2<K, V> : Map<K, V> {
    fun h(): d_2<K, V>
}
