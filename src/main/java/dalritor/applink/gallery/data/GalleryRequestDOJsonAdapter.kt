/*
 * Converts GalleryRequestDO to and from JSON, reusing one adapter per value type across the nine
 * names. fromJson fills local variables as names arrive, skipping unknown names and letting a
 * repeated name overwrite the earlier value. It then calls the constructor directly, since no
 * property is left to a default. limit and cellularOnly are required: a null from their adapters
 * fails at once, and absence fails once the object has been closed. The other seven properties
 * accept null or absence and end up null. toJson writes all nine names in declaration order.
 */
package dalritor.applink.gallery.data

import app.account.AccountHelpers
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.Types

class GalleryRequestDOJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<GalleryRequestDO>() {
  private val options: JsonReader.Options = JsonReader.Options.of(
      "dateStart",
      "dateEnd",
      "limit",
      "cellularOnly",
      "favorite",
      "hd",
      "camera",
      "tag",
      "customTags",
  )

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "dateStart")

  /**
   * The primitive int adapter yields a non-null Int, unlike the boxed adapters used for the
   * optional flags.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "limit")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "cellularOnly")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(),
      "favorite")

  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> = moshi.adapter(
      Types.newParameterizedType(List::class.java, String::class.java),
      emptySet(), "camera")

  override fun fromJson(reader: JsonReader): GalleryRequestDO {
    var dateStart: String? = null
    var dateEnd: String? = null
    // Boxed so that null can mean the name never appeared; the constructor call checks this after
    // the loop, and the same holds for cellularOnly.
    var limit: Int? = null

    var cellularOnly: Boolean? = null
    var favorite: Boolean? = null

    var hd: Boolean? = null
    var camera: List<String>? = null
    var tag: List<String>? = null

    var customTags: List<String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> dateStart = nullableStringAdapter.fromJson(reader)

        1 -> dateEnd = nullableStringAdapter.fromJson(reader)

        // Util.unexpectedNull builds a JsonDataException naming the property and the reader's
        // path. It is thrown here, so parsing stops at the first offending value.
        2 -> limit = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("limit", "limit", reader)

        3 -> cellularOnly = booleanAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("cellularOnly", "cellularOnly", reader)

        4 -> favorite = nullableBooleanAdapter.fromJson(reader)

        5 -> hd = nullableBooleanAdapter.fromJson(reader)

        6 -> camera = nullableListOfStringAdapter.fromJson(reader)

        7 -> tag = nullableListOfStringAdapter.fromJson(reader)

        8 -> customTags = nullableListOfStringAdapter.fromJson(reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"limit":20,"cellularOnly":false} yields limit 20, cellularOnly false and null
    // for the other seven properties. Leaving out limit throws from missingProperty here, only
    // after the whole object has been read.
    return GalleryRequestDO(dateStart, dateEnd, limit ?: throw Util.missingProperty("limit", "limit", reader),
        cellularOnly ?: throw Util.missingProperty("cellularOnly", "cellularOnly", reader), favorite, hd,
        camera, tag, customTags)
  }

  /**
   * A null object is rejected rather than written as JSON null. Null optional values are dropped
   * by Moshi's JsonWriter unless serializeNulls is on.
   */
  override fun toJson(
    writer: JsonWriter,
    value: GalleryRequestDO?
  ) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("dateStart")
    nullableStringAdapter.toJson(writer, value.dateStart)

    writer.name("dateEnd")
    nullableStringAdapter.toJson(writer, value.dateEnd)

    writer.name("limit")
    intAdapter.toJson(writer, value.limit)

    writer.name("cellularOnly")
    booleanAdapter.toJson(writer, value.cellularOnly)

    writer.name("favorite")
    nullableBooleanAdapter.toJson(writer, value.favorite)

    writer.name("hd")
    nullableBooleanAdapter.toJson(writer, value.hd)

    writer.name("camera")
    nullableListOfStringAdapter.toJson(writer, value.camera)

    writer.name("tag")
    nullableListOfStringAdapter.toJson(writer, value.tag)

    writer.name("customTags")
    nullableListOfStringAdapter.toJson(writer, value.customTags)

    writer.endObject()
  }

  /**
   * 38 is the label's length: 21 characters for "GeneratedJsonAdapter(", 16 for the class name and
   * 1 for the closing parenthesis.
   */
  override fun toString(): String = AccountHelpers.newSizedBuilder(38, "GeneratedJsonAdapter(GalleryRequestDO)")
}
