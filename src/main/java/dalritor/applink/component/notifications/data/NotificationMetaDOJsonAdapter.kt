/*
 * Converts NotificationMetaDO to and from JSON with Moshi. fromJson reads only the unread key and
 * skips all others. It fails if unread is absent or null, since that field has no default. toJson
 * writes that one key.
 */
package dalritor.applink.component.notifications.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class NotificationMetaDOJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<NotificationMetaDO>() {
  private val options: JsonReader.Options = JsonReader.Options.of("unread")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "unread")

  override fun fromJson(reader: JsonReader): NotificationMetaDO {
    var unread: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // An explicit null fails here. A missing key fails after endObject. Either way the
        // exception comes before any object is built.
        0 -> unread = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("unread", "unread", reader)
      }
    }
    reader.endObject()
    return NotificationMetaDO(
        unread = unread ?: throw Util.missingProperty("unread", "unread", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: NotificationMetaDO?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("unread")
    intAdapter.toJson(writer, value_.unread)
    writer.endObject()
  }

  /**
   * 40 is the exact length of GeneratedJsonAdapter(NotificationMetaDO): 21 + 18 + 1.
   */
  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("NotificationMetaDO").append(')') }
}
