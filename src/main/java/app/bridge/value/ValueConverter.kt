/*
 * Converts plain Kotlin objects into bindgen Value trees by recursion: maps and lists are
 * converted entry by entry, strings, Int, Long, Double and Boolean are wrapped directly, and
 * anything else becomes a null Value.
 */
package app.bridge.value

import com.mapbox.bindgen.Value

object ValueConverter {

    @JvmStatic
    fun toValue(javaObject: Any?): Value {
        if (javaObject is Map<*, *>) {
            return Value.valueOf(
                HashMap<String, Value>().apply {
                    for ((key, value) in javaObject) {
                        // Entries with non-String keys or null values are dropped, so {"a": 1, 2:
                        // "b", "c": null} becomes {"a": 1}.
                        if (key is String && value != null) {
                            put(key, toValue(value))
                        }
                    }
                }
            )
        } else if (javaObject is List<*>) {
            return Value.valueOf(
                buildList {
                    for (element in javaObject) {
                        // Null elements are dropped, so [1, null, "x"] becomes [1, "x"]. An
                        // unsupported element such as a Float is kept as a null Value because
                        // toValue never returns null.
                        val converted = element?.let(ValueConverter::toValue)
                        if (converted != null) {
                            add(converted)
                        }
                    }
                }
            )
        } else if (javaObject is String) {
            return Value.valueOf(javaObject)
        } else if (javaObject is Int) {
            // Int is widened to Long. Short, Byte and Float match no branch and end as a null
            // Value.
            return Value.valueOf(javaObject.toLong())
        } else if (javaObject is Double) {
            return Value.valueOf(javaObject.toDouble())
        } else if (javaObject is Long) {
            return Value.valueOf(javaObject.toLong())
        } else if (javaObject is Boolean) {
            return Value.valueOf(javaObject)
        }
        return Value.nullValue()
    }
}
