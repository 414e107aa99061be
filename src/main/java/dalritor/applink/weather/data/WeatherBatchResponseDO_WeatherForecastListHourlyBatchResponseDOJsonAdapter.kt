/*
 * Converts an hourly forecast-list batch reply to and from
 * WeatherForecastListHourlyBatchResponseDO. Its four properties (success, error, request and
 * response) are all nullable. Each property gets its own delegate adapter from the Moshi instance
 * once, at construction, and both fromJson and toJson send every value through these delegates.
 * Keys that never appear just leave their local as null, because the constructor is always called
 * with all four arguments.
 */
package dalritor.applink.weather.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

public class WeatherBatchResponseDO_WeatherForecastListHourlyBatchResponseDOJsonAdapter(moshi: Moshi) :
    JsonAdapter<WeatherBatchResponseDO.WeatherForecastListHourlyBatchResponseDO>() {
  /**
   * The position of each name here is the branch number selectName returns in fromJson, so
   * reordering this list means renumbering those branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("success", "error", "request",
      "response")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter<Boolean?>(Boolean::class.javaObjectType,
      emptySet(), "success")

  private val nullableWeatherErrorDOAdapter: JsonAdapter<WeatherErrorDO?> = moshi.adapter<WeatherErrorDO?>(WeatherErrorDO::class.java,
      emptySet(), "error")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "request")

  /**
   * Types.newParameterizedType builds the generic List type, so Moshi can supply an adapter that
   * knows the element class of the response array.
   */
  private val nullableListOfWeatherForecastResponseDOAdapter:
      JsonAdapter<List<WeatherBatchResponseDO.WeatherForecastBatchResponseDO.WeatherForecastResponseDO>?> =
      moshi.adapter<List<WeatherBatchResponseDO.WeatherForecastBatchResponseDO.WeatherForecastResponseDO>?>(Types.newParameterizedType(List::class.java,
      WeatherBatchResponseDO.WeatherForecastBatchResponseDO.WeatherForecastResponseDO::class.java),
      emptySet(), "response")

  public override fun fromJson(reader: JsonReader): WeatherBatchResponseDO.WeatherForecastListHourlyBatchResponseDO? {
    reader.beginObject()
    var success: Boolean? = null
    var error: WeatherErrorDO? = null
    var request: String? = null
    var response_: List<WeatherBatchResponseDO.WeatherForecastBatchResponseDO.WeatherForecastResponseDO>? = null
    while (reader.hasNext()) {
      // selectName returns the index in options of the next key, or -1 for a key not listed there;
      // a repeated key simply overwrites the earlier value.
      when (reader.selectName(options)) {
        0 -> success = nullableBooleanAdapter.fromJson(reader)
        1 -> error = nullableWeatherErrorDOAdapter.fromJson(reader)
        2 -> request = nullableStringAdapter.fromJson(reader)
        3 -> response_ = nullableListOfWeatherForecastResponseDOAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Every argument is passed explicitly, so no constructor default ever applies: a missing key
    // and an explicit JSON null both end up as null.
    return WeatherBatchResponseDO.WeatherForecastListHourlyBatchResponseDO(
        success = success,
        error = error,
        request = request,
        response = response_
    )
  }

  public override fun toJson(writer: JsonWriter, value_: WeatherBatchResponseDO.WeatherForecastListHourlyBatchResponseDO?) {
    // Null input is refused here; callers that need to write null wrap the adapter with
    // nullSafe(), as the message says.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // All four keys are written in fixed order. A null property goes through its nullable adapter,
    // so whether its key appears depends on the writer's serializeNulls setting.
    writer.name("success")
    nullableBooleanAdapter.toJson(writer, value_.success)
    writer.name("error")
    nullableWeatherErrorDOAdapter.toJson(writer, value_.error)
    writer.name("request")
    nullableStringAdapter.toJson(writer, value_.request)
    writer.name("response")
    nullableListOfWeatherForecastResponseDOAdapter.toJson(writer, value_.response)
    writer.endObject()
  }

  /**
   * The capacity only presizes the builder, which still grows if the text is longer.
   */
  public override fun toString(): String = buildString(85) {
      append("GeneratedJsonAdapter(").append("WeatherBatchResponseDO.WeatherForecastListHourlyBatchResponseDO").append(')')
    }
}
