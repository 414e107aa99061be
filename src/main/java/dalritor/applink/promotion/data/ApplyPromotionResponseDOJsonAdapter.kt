/*
 * Converts ApplyPromotionResponseDO to and from a JSON object with four optional string fields.
 * fromJson starts every field at null and fills those whose names match the options table by
 * index. It skips unknown names, so an empty object reads as all nulls. toJson passes all four
 * fields in a fixed order. One nullable String adapter serves every field.
 */
package dalritor.applink.promotion.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ApplyPromotionResponseDOJsonAdapter(moshi: Moshi) :
    JsonAdapter<ApplyPromotionResponseDO>() {
  /**
   * Positions 0 to 3 map to id, status, startDate and endDate in the when below; reordering
   * requires updating both.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "status", "startDate",
      "endDate")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "id")

  override fun fromJson(reader: JsonReader): ApplyPromotionResponseDO {
    var id: String? = null
    var status: String? = null
    var startDate: String? = null
    var endDate: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // JSON null is stored as is with no exception, unlike the request adapter.
        0 -> id = nullableStringAdapter.fromJson(reader)
        1 -> status = nullableStringAdapter.fromJson(reader)
        2 -> startDate = nullableStringAdapter.fromJson(reader)
        3 -> endDate = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ApplyPromotionResponseDO(
        id = id,
        status = status,
        startDate = startDate,
        endDate = endDate
    )
  }

  override fun toJson(writer: JsonWriter, value: ApplyPromotionResponseDO?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    // Whether a null value appears in the output depends on the writer's null-serialization
    // setting.
    nullableStringAdapter.toJson(writer, value.id)
    writer.name("status")
    nullableStringAdapter.toJson(writer, value.status)
    writer.name("startDate")
    nullableStringAdapter.toJson(writer, value.startDate)
    writer.name("endDate")
    nullableStringAdapter.toJson(writer, value.endDate)
    writer.endObject()
  }

  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("ApplyPromotionResponseDO").append(')') }
}
