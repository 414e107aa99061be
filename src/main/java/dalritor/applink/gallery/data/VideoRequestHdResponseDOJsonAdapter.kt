/*
 * Reads and writes VideoRequestHdResponseDO as a JSON object with no fields. Parsing skips every
 * key and value and returns a new empty instance, and writing always emits {}.
 */
package dalritor.applink.gallery.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class VideoRequestHdResponseDOJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<VideoRequestHdResponseDO>() {
  private val options: JsonReader.Options = JsonReader.Options.of()

  override fun fromJson(reader: JsonReader): VideoRequestHdResponseDO {
    reader.beginObject()
    while (reader.hasNext()) {
      // The options list is empty, so selectName never matches and every key falls to the else
      // branch, where the name and its value are skipped.
      when (reader.selectName(options)) {
        else -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return VideoRequestHdResponseDO()
  }

  override fun toJson(writer: JsonWriter, value_: VideoRequestHdResponseDO?) {
    // Null is rejected here rather than written as a JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.endObject()
  }

  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("VideoRequestHdResponseDO").append(')')
    }
}
