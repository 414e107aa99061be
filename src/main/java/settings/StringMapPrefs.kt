/*
 * Keeps a map of string sets in SharedPreferences as one JSON string, written and read back by
 * Gson with the shared type token.
 */
package settings

import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

private val stringMapType = object : TypeToken<Map<String, Set<String>>>() {}.type

/**
 * A map of string sets, stored as JSON under [key].
 */
fun SharedPreferences.getStringMap(key: String, default: Map<String, Set<String>>): Map<String, Set<String>> {
    // A missing key, or JSON read as null, gives default.
    val json = getString(key, null) ?: return default
    return Gson().fromJson<Map<String, Set<String>>>(json, stringMapType) ?: default
}

fun SharedPreferences.Editor.putStringMap(key: String, map: Map<String, Set<String>>): SharedPreferences.Editor =
    putString(key, Gson().toJson(map))
