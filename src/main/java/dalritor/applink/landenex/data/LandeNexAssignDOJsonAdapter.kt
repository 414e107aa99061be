/*
 * Reads and writes LandeNexAssignDO as a JSON object with two required string fields. Unknown
 * names are skipped, and a field given as JSON null fails at once. A field missing from the object
 * fails only after the object is closed. Writing emits both names in order.
 */
package dalritor.applink.landenex.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
class LandeNexAssignDOJsonAdapter(
  moshi: Moshi
) : JsonAdapter<LandeNexAssignDO>() {
  private val options: JsonReader.Options = JsonReader.Options.of("subscriptionId",
      "cameraId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "subscriptionId")

  override fun fromJson(reader: JsonReader): LandeNexAssignDO {
    // These are kept nullable so that a value still null after the loop marks an absent key; when
    // a key repeats, the last value wins.
    var subscriptionId: String? = null
    var cameraId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }

        0 -> {
          subscriptionId = this.stringAdapter.fromJson(reader)
          if (subscriptionId == null) {
            throw Util.unexpectedNull("subscriptionId", "subscriptionId", reader)
          }
        }

        1 -> {
          cameraId = this.stringAdapter.fromJson(reader)
          if (cameraId == null) {
            throw Util.unexpectedNull("cameraId", "cameraId", reader)
          }
        }
      }
    }
    reader.endObject()
    // For example, {"cameraId":"c1"} ends the loop with subscriptionId null, so missingProperty is
    // thrown for subscriptionId.
    return LandeNexAssignDO(
        subscriptionId = subscriptionId ?: throw Util.missingProperty("subscriptionId",
            "subscriptionId", reader),
        cameraId = cameraId ?: throw Util.missingProperty("cameraId", "cameraId", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: LandeNexAssignDO?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("subscriptionId")
    this.stringAdapter.toJson(writer, value_.subscriptionId)
    writer.name("cameraId")
    this.stringAdapter.toJson(writer, value_.cameraId)
    writer.endObject()
  }

  override fun toString(): String = buildString(45) { append("GeneratedJsonAdapter(LandeNexAssignDO)") }
}
