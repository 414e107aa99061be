// Part of the stand-in for the app's backend: JSON reading and writing (Moshi) and small accessors
// for the maps and lists that hold the stand-in's data.
package localbackend

import com.squareup.moshi.Moshi

internal object Json {
    private val adapter = Moshi.Builder().build().adapter(Any::class.java)

    /**
     * Parses to mutable maps and lists; whole numbers become Long so they are written back as such.
     * Null fields are left out when written, as a non-null field with a default reads a missing key
     * but refuses an explicit null.
     */
    fun parse(text: String): Any? = mutable(adapter.fromJson(text))

    fun write(value: Any?): String = adapter.toJson(value)

    /** A deep copy, so that stored data never shares a map or list with an answer. */
    fun copy(value: Any?): Any? = mutable(value)

    private fun mutable(value: Any?): Any? = when (value) {
        is Map<*, *> -> value.entries.associateTo(LinkedHashMap<String, Any?>()) { (k, v) -> k.toString() to mutable(v) }
        is List<*> -> value.mapTo(ArrayList()) { mutable(it) }
        is Double -> if (value == Math.rint(value) && !value.isInfinite() && Math.abs(value) < 1e15) value.toLong() else value
        else -> value
    }
}

typealias Entity = MutableMap<String, Any?>

internal fun Map<String, Any?>.str(key: String): String? = this[key]?.let { if (it is Long) it.toString() else it as? String }
internal fun Map<String, Any?>.bool(key: String): Boolean = this[key] == true
internal fun Map<String, Any?>.long(key: String): Long? = (this[key] as? Number)?.toLong()
internal fun Map<String, Any?>.double(key: String): Double? = (this[key] as? Number)?.toDouble()
internal fun Map<String, Any?>.strings(key: String): List<String> = (this[key] as? List<*>).orEmpty().mapNotNull { it?.toString() }
internal fun Map<String, Any?>.obj(key: String): Entity? = this[key] as? Entity
internal fun Map<String, Any?>.objects(key: String): MutableList<Entity> =
    (this[key] as? MutableList<Entity>) ?: ArrayList()

/** The named keys of [map] that it holds, in that order: the JSON shape of one DO class. */
internal fun pick(map: Map<String, Any?>, vararg keys: String): Entity {
    val out = LinkedHashMap<String, Any?>()
    for (key in keys) if (map.containsKey(key)) out[key] = Json.copy(map[key])
    return out
}

/** A required string field of a request body; 400 when it is missing or empty. */
internal fun Map<String, Any?>.required(key: String): String =
    str(key)?.takeIf { it.isNotEmpty() } ?: throw HttpError(400, "$key is required")
