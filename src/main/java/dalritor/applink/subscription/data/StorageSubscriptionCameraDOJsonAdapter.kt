/*
 * Converts StorageSubscriptionCameraDO to and from a JSON object with the keys "id" and "sim"
 * using Moshi. Reading matches each key against a prebuilt options table and skips keys it does
 * not know. Writing emits both keys in a fixed order through one shared nullable-String adapter.
 */
package dalritor.applink.subscription.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class StorageSubscriptionCameraDOJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<StorageSubscriptionCameraDO>() {
  private val options: JsonReader.Options =
    JsonReader.Options.of("id", "sim")

  private val nullableStringAdapter: JsonAdapter<String?> =
    moshi.adapter(String::class.java, emptySet(), "id")

  override fun fromJson(reader: JsonReader): StorageSubscriptionCameraDO {
    var id: String? = null
    var sim: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName gives the key's index in options, or -1 for any other key. A repeated key
      // overwrites the earlier value, and a missing key leaves its field null.
      when (reader.selectName(options)) {
        0 -> id = nullableStringAdapter.fromJson(reader)
        1 -> sim = nullableStringAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return StorageSubscriptionCameraDO(
        id = id,
        sim = sim,
    )
  }

  override fun toJson(writer: JsonWriter, value_: StorageSubscriptionCameraDO?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableStringAdapter.toJson(writer, value_.id)
    writer.name("sim")
    nullableStringAdapter.toJson(writer, value_.sim)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(StorageSubscriptionCameraDO)"
}
