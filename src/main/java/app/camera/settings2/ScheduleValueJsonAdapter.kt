/*
 * Reads and writes a ScheduleValue as an object with hour and minute, both through Moshi's Int
 * adapter. fromJson accepts the keys in any order and skips any other key together with its value.
 * A missing key throws JsonDataException naming the reader's path.
 */
package app.camera.settings2

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/** Moshi's adapter for [ScheduleValue]: {"hour": 9, "minute": 30}. */
class ScheduleValueJsonAdapter(moshi: Moshi) : JsonAdapter<ScheduleValue>() {
  private val options: JsonReader.Options = JsonReader.Options.of("hour", "minute")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java)

  override fun fromJson(reader: JsonReader): ScheduleValue {
    var hour: Int? = null
    var minute: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> hour = intAdapter.fromJson(reader)
        1 -> minute = intAdapter.fromJson(reader)
        else -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // The required-field checks run only after endObject, so an object lacking hour or minute is
    // read to its closing brace before it fails.
    reader.endObject()
    return ScheduleValue(
      hour ?: throw JsonDataException("Required value 'hour' missing at ${reader.path}"),
      minute ?: throw JsonDataException("Required value 'minute' missing at ${reader.path}"),
    )
  }

  override fun toJson(writer: JsonWriter, value_: ScheduleValue?) {
    if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    writer.name("hour")
    intAdapter.toJson(writer, value_.hour)
    writer.name("minute")
    intAdapter.toJson(writer, value_.minute)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(ScheduleValue)"
}
