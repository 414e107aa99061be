/*
 * Reads and writes MarkerTypeDO as a JSON object with two optional string fields, sharing one
 * nullable String adapter for both. Because neither property is required or defaulted, fromJson
 * needs no presence mask and no reflection. Absent keys simply stay null, unknown keys are
 * skipped, and the object is built directly once the closing brace is consumed.
 */
package dalritor.applink.maps.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class MarkerTypeDOJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<MarkerTypeDO>() {
  private val options: JsonReader.Options = JsonReader.Options.of("nameId", "iconUrl")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "nameId")

  override fun toString(): String = buildString(34) {
    append("GeneratedJsonAdapter(").append("MarkerTypeDO").append(')')
  }

  /**
   * An empty object {} yields MarkerTypeDO(null, null); if a key repeats, the last occurrence wins
   * because each branch overwrites the local.
   */
  override fun fromJson(reader: JsonReader): MarkerTypeDO {
    var nameId: String? = null
    var iconUrl: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          nameId = nullableStringAdapter.fromJson(reader)
        }
        1 -> {
          iconUrl = nullableStringAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return MarkerTypeDO(
      nameId = nameId,
      iconUrl = iconUrl,
    )
  }

  /**
   * Writes both names in a fixed order, passing null values on to the shared nullable adapter.
   */
  override fun toJson(writer: JsonWriter, `value`: MarkerTypeDO?) {
    if (`value` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("nameId")
    nullableStringAdapter.toJson(writer, `value`.nameId)

    writer.name("iconUrl")
    nullableStringAdapter.toJson(writer, `value`.iconUrl)

    writer.endObject()
  }
}
