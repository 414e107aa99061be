package app.locale

/**
 * A string with the resource key it was read under ([StringProvider.getStringWithKey]): it reads
 * as the string itself ([first]) wherever text is expected, and [second] is the key.
 */
class KeyedString(val first: String, val second: String) : CharSequence by first {
    override fun toString(): String = first
}
