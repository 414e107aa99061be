/*
 * Reads and writes a ScheduleSlotModel as a JSON object with weekDay, startTime and endTime. The
 * number goes through Moshi's Double adapter, and each time goes through the ScheduleValue adapter
 * that the same Moshi instance supplies. fromJson accepts the fields in any order and skips
 * unknown ones. It builds the model only after closing the object, and throws when any field is
 * absent. toJson always writes all three fields, in a fixed order.
 */
package app.camera.settings2

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/** Moshi's adapter for [ScheduleSlotModel]: {"weekDay": 1, "startTime": {...}, "endTime": {...}}. */
class ScheduleSlotModelJsonAdapter(moshi: Moshi) : JsonAdapter<ScheduleSlotModel>() {
  /**
   * The positions 0, 1 and 2 of these names are the branches of fromJson's when, so reordering
   * them would put values into the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("weekDay", "startTime", "endTime")

  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java)

  private val valueAdapter: JsonAdapter<ScheduleValue> = moshi.adapter(ScheduleValue::class.java)

  override fun fromJson(reader: JsonReader): ScheduleSlotModel {
    var weekDay: Double? = null
    var startTime: ScheduleValue? = null
    var endTime: ScheduleValue? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName gives -1 for a name not in options. A repeated name overwrites the earlier
      // value, so the last one wins.
      when (reader.selectName(options)) {
        0 -> weekDay = doubleAdapter.fromJson(reader)
        1 -> startTime = valueAdapter.fromJson(reader)
        2 -> endTime = valueAdapter.fromJson(reader)
        else -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ScheduleSlotModel(
      weekDay ?: throw JsonDataException("Required value 'weekDay' missing at ${reader.path}"),
      startTime ?: throw JsonDataException("Required value 'startTime' missing at ${reader.path}"),
      endTime ?: throw JsonDataException("Required value 'endTime' missing at ${reader.path}"),
    )
  }

  override fun toJson(writer: JsonWriter, value_: ScheduleSlotModel?) {
    if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    writer.name("weekDay")
    doubleAdapter.toJson(writer, value_.weekDay)
    writer.name("startTime")
    valueAdapter.toJson(writer, value_.startTime)
    writer.name("endTime")
    valueAdapter.toJson(writer, value_.endTime)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(ScheduleSlotModel)"
}
