/*
 * Stores a map of string sets in SharedPreferences as one JSON string through Moshi, and reads it
 * back, falling back to a default when nothing usable is stored.
 */
package app.settings.ui

import android.content.SharedPreferences
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

fun SharedPreferences.getValue(
    key: String,
    defaultValue: Map<String, Set<String>>
): Map<String, Set<String>> {
    var result = defaultValue
    try {
        val string = getString(key, null)
        // A missing or empty stored string, a JSON null, or any exception while parsing all return
        // defaultValue unchanged.
        if (!string.isNullOrEmpty()) {
            val adapter: JsonAdapter<Map<String, Set<String>>> = Moshi.Builder().build()
                .adapter(Types.newParameterizedType(Map::class.java, String::class.java, Set::class.java))
            val map = adapter.fromJson(string)
            if (map != null) {
                result = map
            }
        }
    } catch (e: Exception) {
        // Unreadable stored JSON falls back to the default value.
    }
    return result
}

fun SharedPreferences.Editor.putValue(key: String, mapOfSets: Map<String, Set<String>>) {
    val adapter: JsonAdapter<Map<String, Set<String>>> = Moshi.Builder().build()
        .adapter(Types.newParameterizedType(Map::class.java, String::class.java, Set::class.java))
    // Only the editor is changed here. The caller must still call apply or commit for the value to
    // be saved.
    putString(key, adapter.toJson(mapOfSets))
}
