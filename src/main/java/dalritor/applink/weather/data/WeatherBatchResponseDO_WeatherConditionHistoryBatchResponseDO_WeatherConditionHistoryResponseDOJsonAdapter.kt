/*
 * Converts JSON objects to WeatherConditionHistoryResponseDO and back with Moshi, handling the
 * single periods property. fromJson reads periods with a list adapter, skips any other name, and
 * always builds the object with the regular constructor. It keeps no mask and no cached
 * constructor, so a missing periods just stays null. toJson writes the periods name followed by
 * the list.
 */
package dalritor.applink.weather.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import dalritor.applink.weather.data.WeatherBatchResponseDO.WeatherConditionHistoryBatchResponseDO.WeatherConditionHistoryResponseDO
import dalritor.applink.weather.data.WeatherBatchResponseDO.WeatherConditionHistoryBatchResponseDO.WeatherConditionHistoryResponseDO.WeatherConditionHistoryPeriodDO

class WeatherBatchResponseDO_WeatherConditionHistoryBatchResponseDO_WeatherConditionHistoryResponseDOJsonAdapter(
  moshi: Moshi
) : JsonAdapter<WeatherConditionHistoryResponseDO>() {
  private val options: JsonReader.Options = JsonReader.Options.of("periods")

  /**
   * Each element is parsed by the adapter Moshi resolves for WeatherConditionHistoryPeriodDO; an
   * empty JSON array gives an empty list, and JSON null gives null.
   */
  private val nullableListOfWeatherConditionHistoryPeriodDOAdapter:
      JsonAdapter<List<WeatherConditionHistoryPeriodDO>?> =
      moshi.adapter<List<WeatherConditionHistoryPeriodDO>?>(Types.newParameterizedType(List::class.java,
      WeatherConditionHistoryPeriodDO::class.java), emptySet(), "periods")

  override fun fromJson(reader: JsonReader): WeatherConditionHistoryResponseDO {
    var periods: List<WeatherConditionHistoryPeriodDO>? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> periods = nullableListOfWeatherConditionHistoryPeriodDOAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An empty object, or one without periods, reaches here with periods still null.
    return WeatherConditionHistoryResponseDO(
        periods = periods
    )
  }

  override fun toJson(writer: JsonWriter, value_: WeatherConditionHistoryResponseDO?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("periods")
    nullableListOfWeatherConditionHistoryPeriodDOAdapter.toJson(writer, value_.periods)
    writer.endObject()
  }

  override fun toString(): String = buildString(117) {
      append("GeneratedJsonAdapter(").append("WeatherBatchResponseDO.WeatherConditionHistoryBatchResponseDO.WeatherConditionHistoryResponseDO")
      append(')') } 
}
