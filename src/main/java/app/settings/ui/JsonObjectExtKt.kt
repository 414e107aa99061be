/*
 * Reads a field and casts it unchecked to T, returning null only when the key is absent.
 */
package app.settings.ui

import org.json.JSONObject

fun <T> JSONObject.getOrNull(fieldName: String): T? =
    if (!has(fieldName)) null else get(fieldName) as T
