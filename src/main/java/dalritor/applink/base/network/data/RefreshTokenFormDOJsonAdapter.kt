/*
 * Moshi adapter that reads and writes RefreshTokenFormDO as JSON. Both deviceID and refresh are
 * required. An explicit JSON null fails at once inside the loop, but a key that never appears
 * fails only after the whole object is read, when the constructor arguments are checked. Unknown
 * keys are skipped, and a repeated key keeps its last value, so a key that repeats with a null
 * still throws.
 */
package dalritor.applink.base.network.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RefreshTokenFormDOJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<RefreshTokenFormDO>() {
  private val options: JsonReader.Options = JsonReader.Options.of("deviceID", "refresh")
  private val stringAdapter: JsonAdapter<String> =
    moshi.adapter(String::class.java, emptySet(), "deviceID")

  override fun fromJson(reader: JsonReader): RefreshTokenFormDO {
    var deviceID: String? = null
    var refresh: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          deviceID = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("deviceID", "deviceID", reader)
        }

        1 -> {
          refresh = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("refresh", "refresh", reader)
        }

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For {"deviceID":"d1"} the loop ends with refresh still null, so missingProperty is thrown
    // for refresh.
    return RefreshTokenFormDO(
      deviceID = deviceID ?: throw Util.missingProperty("deviceID", "deviceID", reader),
      refresh = refresh ?: throw Util.missingProperty("refresh", "refresh", reader),
    )
  }

  override fun toJson(writer: JsonWriter, value_: RefreshTokenFormDO?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("deviceID")
    // No null checks are needed on write because both properties are non-null.
    stringAdapter.toJson(writer, value_.deviceID)
    writer.name("refresh")
    stringAdapter.toJson(writer, value_.refresh)
    writer.endObject()
  }

  override fun toString(): String {
    return StringBuilder(40).append("GeneratedJsonAdapter(RefreshTokenFormDO)").toString()
  }
}
