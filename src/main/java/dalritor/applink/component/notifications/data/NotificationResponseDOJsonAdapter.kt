/*
 * Converts NotificationResponseDO to and from JSON with Moshi. Each field is handed to another
 * adapter from the same Moshi instance: a List<NotificationDO> adapter for items and a
 * NotificationMetaDO adapter for meta. fromJson accepts the keys in any order, skips unknown ones,
 * and requires both to be present and non-null. toJson writes items, then meta.
 */
package dalritor.applink.component.notifications.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.Types

class NotificationResponseDOJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<NotificationResponseDO>() {
  private val options: JsonReader.Options = JsonReader.Options.of("items", "meta")

  /**
   * Types.newParameterizedType builds the generic List<NotificationDO> type, so Moshi can resolve
   * a list adapter that reads each element as a NotificationDO.
   */
  private val listOfNotificationDOAdapter: JsonAdapter<List<NotificationDO>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, NotificationDO::class.java), emptySet(),
      "items")

  private val notificationMetaDOAdapter: JsonAdapter<NotificationMetaDO> =
      moshi.adapter(NotificationMetaDO::class.java, emptySet(), "meta")

  override fun fromJson(reader: JsonReader): NotificationResponseDO {
    var items: List<NotificationDO>? = null
    var meta: NotificationMetaDO? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // An empty array is accepted as an empty list. Only null or a missing key fails.
        0 -> items = listOfNotificationDOAdapter.fromJson(reader) ?: throw Util.unexpectedNull("items", "items", reader)
        1 -> meta = notificationMetaDOAdapter.fromJson(reader) ?: throw Util.unexpectedNull("meta", "meta", reader)
      }
    }
    reader.endObject()
    // Example: {"items":[],"meta":{"unread":0}} gives an empty list and unread 0. Leaving out meta
    // throws here.
    return NotificationResponseDO(
        items = items ?: throw Util.missingProperty("items", "items", reader),
        meta = meta ?: throw Util.missingProperty("meta", "meta", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: NotificationResponseDO?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("items")
    listOfNotificationDOAdapter.toJson(writer, value_.items)
    writer.name("meta")
    notificationMetaDOAdapter.toJson(writer, value_.meta)
    writer.endObject()
  }

  /**
   * 44 is the exact length of GeneratedJsonAdapter(NotificationResponseDO): 21 + 22 + 1.
   */
  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("NotificationResponseDO").append(')') }
}
