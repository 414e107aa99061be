/*
 * Converts NotificationDO to and from JSON with Moshi. fromJson reads each known key through a
 * per-type adapter and skips unknown keys. A bit mask records whether the defaulted read field
 * appeared. If it did, the data class constructor is called directly. If not, a cached reflective
 * defaults constructor fills read with false. toJson writes all nine fields in a fixed order.
 */
package dalritor.applink.component.notifications.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

class NotificationDOJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<NotificationDO>() {
  /**
   * Key order fixes the indices that selectName returns below, from id at 0 to createdAt at 8.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "content", "category", "level",
      "read", "icon", "target", "createdAt")

  /**
   * This non-null string adapter is used only for id. The nullable adapter below serves the other
   * string fields.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "title")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "read")

  private val nullableTargetDataDOAdapter: JsonAdapter<TargetDataDO?> =
      moshi.adapter(TargetDataDO::class.java, emptySet(), "target")

  @Volatile
  private var constructorRef: Constructor<NotificationDO>? = null

  override fun fromJson(reader: JsonReader): NotificationDO {
    var id: String? = null
    var title: String? = null
    var content: String? = null
    var category: String? = null
    var level: String? = null
    var read: Boolean? = false
    var icon: String? = null
    var target: TargetDataDO? = null
    var createdAt: String? = null
    // A set bit n means parameter n should take its default. All bits start set, and only bit 5,
    // for read, is ever cleared.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // selectName leaves an unmatched name unconsumed, so both the name and its value are
          // skipped.
          reader.skipName()
          reader.skipValue()
        }
        // A JSON null for id fails here. An absent id fails later as a missing property.
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> title = nullableStringAdapter.fromJson(reader)
        2 -> content = nullableStringAdapter.fromJson(reader)
        3 -> category = nullableStringAdapter.fromJson(reader)
        4 -> level = nullableStringAdapter.fromJson(reader)
        5 -> {
          read = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("read", "read", reader)
          // -33 is ~32, so this clears bit 5. Example: {"id":"a","read":true} leaves mask0 at -33.
          mask0 = mask0 and -33
        }
        6 -> {
          icon = nullableStringAdapter.fromJson(reader)
        }
        7 -> {
          target = nullableTargetDataDOAdapter.fromJson(reader)
        }
        8 -> {
          createdAt = nullableStringAdapter.fromJson(reader)
        }
      }
    }
    reader.endObject()
    // 0xffffffdf equals -33, so this holds only when read was present. Example: {"id":"a"} with no
    // read leaves mask0 at -1, so the else branch runs and the defaults constructor supplies
    // false.
    if (mask0 == 0xffffffdf.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      @Suppress("UNCHECKED_CAST")
      return NotificationDO(
          id = id ?: throw Util.missingProperty("id", "id", reader),
          title = title,
          content = content,
          category = category,
          level = level,
          read = read!!,
          icon = icon,
          target = target,
          createdAt = createdAt
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor, using the DefaultConstructorMarker
      val localConstructor: Constructor<NotificationDO> = this.constructorRef ?:
          NotificationDO::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, Boolean::class.javaPrimitiveType,
          String::class.java, TargetDataDO::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
      // The trailing mask0 and null fill the Int and DefaultConstructorMarker parameters looked up
      // above.
      return localConstructor.newInstance(
          id ?: throw Util.missingProperty("id", "id", reader),
          title,
          content,
          category,
          level,
          read,
          icon,
          target,
          createdAt,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: NotificationDO?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Fields are written in the same order as the options list. Nullable ones go through their
    // nullable adapters.
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value_.title)
    writer.name("content")
    nullableStringAdapter.toJson(writer, value_.content)
    writer.name("category")
    nullableStringAdapter.toJson(writer, value_.category)
    writer.name("level")
    nullableStringAdapter.toJson(writer, value_.level)
    writer.name("read")
    booleanAdapter.toJson(writer, value_.read)
    writer.name("icon")
    nullableStringAdapter.toJson(writer, value_.icon)
    writer.name("target")
    nullableTargetDataDOAdapter.toJson(writer, value_.target)
    writer.name("createdAt")
    nullableStringAdapter.toJson(writer, value_.createdAt)
    writer.endObject()
  }

  /**
   * Capacity 36 is the exact length of GeneratedJsonAdapter(NotificationDO): 21 + 14 + 1
   * characters.
   */
  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("NotificationDO").append(')') }
}
