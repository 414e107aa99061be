/*
 * Converts HdStatusDO to and from a JSON object whose photoLimit and photoCount are both optional
 * integers. One boxed Int adapter serves both keys. A JSON null or an absent key leaves its field
 * null, and no missing-property check runs after endObject.
 */
package dalritor.applink.hd.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class HdStatusDOJsonAdapter(moshi: Moshi) : JsonAdapter<HdStatusDO>() {
  private val options: JsonReader.Options = JsonReader.Options.of("photoLimit", "photoCount")

  /**
   * javaObjectType selects the boxed Integer adapter, which accepts null; a value outside Int
   * range such as 3000000000 still makes the reader throw.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "photoLimit")

  override fun fromJson(reader: JsonReader): HdStatusDO {
    reader.beginObject()
    var photoLimit: Int? = null
    var photoCount: Int? = null

    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          photoLimit = nullableIntAdapter.fromJson(reader)
        }
        1 -> {
          photoCount = nullableIntAdapter.fromJson(reader)
        }
        // Unknown property name: skip it together with its value.
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return HdStatusDO(photoLimit, photoCount)
  }

  override fun toJson(writer: JsonWriter, value: HdStatusDO?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("photoLimit")
    nullableIntAdapter.toJson(writer, value.photoLimit)
    writer.name("photoCount")
    // Both names are passed to the writer even when their values are null.
    nullableIntAdapter.toJson(writer, value.photoCount)
    writer.endObject()
  }

  override fun toString(): String {
    return "GeneratedJsonAdapter(HdStatusDO)"
  }
}
