/*
 * Converts OwnershipRequestDO to and from a JSON object with one optional string field,
 * "newOwnerId". fromJson consumes the object's keys, keeps the value of the matching key, and
 * discards everything else. toJson emits the same single name.
 */
package dalritor.applink.maps.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class OwnershipRequestDOJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<OwnershipRequestDO>() {
  private val options: JsonReader.Options = JsonReader.Options.of("newOwnerId")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "newOwnerId")

  override fun toString(): String = buildString(40) {
    append("GeneratedJsonAdapter(").append("OwnershipRequestDO").append(')')
  }

  /**
   * Never fails for a missing field: {} or an object with only unknown keys produces
   * OwnershipRequestDO(null).
   */
  override fun fromJson(reader: JsonReader): OwnershipRequestDO {
    var newOwnerId: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          newOwnerId = nullableStringAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return OwnershipRequestDO(
      newOwnerId = newOwnerId,
    )
  }

  /**
   * A null argument throws immediately; callers that need to write null must wrap the adapter with
   * nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: OwnershipRequestDO?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("newOwnerId")
    nullableStringAdapter.toJson(writer, value_.newOwnerId)

    writer.endObject()
  }
}
