/*
 * Maps one WeatherForecastResponseDO to a JSON object whose only recognised key is periods, a list
 * of forecast periods. fromJson keeps the list from that key and skips every other key. toJson
 * writes the object back with just that key. Each list element is handled by the adapter Moshi
 * resolves for WeatherForecastPeriodDO.
 */
package dalritor.applink.weather.data

import com.squareup.moshi.Types
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Generated adapter for
 * [WeatherBatchResponseDO.WeatherForecastBatchResponseDO.WeatherForecastResponseDO].
 */
public
    class WeatherBatchResponseDO_WeatherForecastBatchResponseDO_WeatherForecastResponseDOJsonAdapter(
  moshi: Moshi
) :
    JsonAdapter<WeatherBatchResponseDO.WeatherForecastBatchResponseDO.WeatherForecastResponseDO>() {
  /**
   * A single name, so selectName returns 0 for periods and -1 for anything else.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("periods")

  /**
   * Elements of the list are parsed and written by the period adapter that Moshi supplies for the
   * element type.
   */
  private val nullableListOfWeatherForecastPeriodDOAdapter:
      JsonAdapter<List<WeatherBatchResponseDO.WeatherForecastBatchResponseDO.WeatherForecastResponseDO.WeatherForecastPeriodDO>?>
      = moshi.adapter(Types.newParameterizedType(List::class.java,
      WeatherBatchResponseDO.WeatherForecastBatchResponseDO.WeatherForecastResponseDO.WeatherForecastPeriodDO::class.java), emptySet(), "periods")

  @Suppress("DEPRECATION")
  @OptIn(ExperimentalStdlibApi::class)
  override fun fromJson(reader: JsonReader):
      WeatherBatchResponseDO.WeatherForecastBatchResponseDO.WeatherForecastResponseDO? {
    // An empty object, or one without periods, yields a result whose periods is null.
    reader.beginObject()
    var periods: List<WeatherBatchResponseDO.WeatherForecastBatchResponseDO.WeatherForecastResponseDO.WeatherForecastPeriodDO>?
        = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> periods = nullableListOfWeatherForecastPeriodDOAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both name and value keeps the reader aligned, since an unknown value may
          // itself be a large nested structure.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return WeatherBatchResponseDO.WeatherForecastBatchResponseDO.WeatherForecastResponseDO(
        periods = periods
    )
  }

  @Suppress("DEPRECATION")
  @OptIn(ExperimentalStdlibApi::class)
  override fun toJson(writer: JsonWriter,
      `value`: WeatherBatchResponseDO.WeatherForecastBatchResponseDO.WeatherForecastResponseDO?) {
    // Null input is refused; serialising a nullable reference requires the nullSafe() wrapper.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("periods")
    nullableListOfWeatherForecastPeriodDOAdapter.toJson(writer, value.periods)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(WeatherBatchResponseDO.WeatherForecastBatchResponseDO.WeatherForecastResponseDO)"
}
