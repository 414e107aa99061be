/*
 * Reads and writes WeatherBatchResponseDO.WeatherForecastBatchResponseDO as a JSON object with the
 * keys success, error, request and response. Delegate adapters are looked up once from the
 * supplied Moshi and reused. fromJson fills four nullable locals while scanning keys in any order
 * and constructs the result after endObject. toJson emits the keys in the order of options, and
 * the response list's elements go through whatever adapter Moshi resolves for
 * WeatherForecastResponseDO.
 */
package dalritor.applink.weather.data

import com.squareup.moshi.Types
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Generated adapter for [WeatherBatchResponseDO.WeatherForecastBatchResponseDO].
 */
public class WeatherBatchResponseDO_WeatherForecastBatchResponseDOJsonAdapter(
  moshi: Moshi
) : JsonAdapter<WeatherBatchResponseDO.WeatherForecastBatchResponseDO>() {
  /**
   * The indexes 0 to 3 used in fromJson come from this order, so adding or moving a name means
   * renumbering the branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("success",
      "error", "request", "response")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "success")

  private val nullableWeatherErrorDOAdapter: JsonAdapter<WeatherErrorDO?> =
      moshi.adapter(WeatherErrorDO::class.java, emptySet(), "error")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "request")

  /**
   * This delegate serialises the whole list, and its elements are handed on to the adapter Moshi
   * finds for the nested response type.
   */
  private val nullableListOfWeatherForecastResponseDOAdapter:
      JsonAdapter<List<WeatherBatchResponseDO.WeatherForecastBatchResponseDO.WeatherForecastResponseDO>?>
      = moshi.adapter(Types.newParameterizedType(List::class.java,
      WeatherBatchResponseDO.WeatherForecastBatchResponseDO.WeatherForecastResponseDO::class.java), emptySet(), "response")

  @Suppress("UNCHECKED_CAST", "DEPRECATION")
  @OptIn(ExperimentalStdlibApi::class)
  override fun fromJson(reader: JsonReader):
      WeatherBatchResponseDO.WeatherForecastBatchResponseDO? {
    // beginObject makes the input reject anything other than a JSON object at this position, a
    // bare null included.
    reader.beginObject()
    var success: Boolean? = null
    var error: WeatherErrorDO? = null
    var request: String? = null
    var response: List<WeatherBatchResponseDO.WeatherForecastBatchResponseDO.WeatherForecastResponseDO>?
        = null
    while (reader.hasNext()) {
      // Known keys can arrive in any order; each assignment replaces the previous one, so a
      // repeated key keeps its last value.
      when (reader.selectName(options)) {
        0 -> success = nullableBooleanAdapter.fromJson(reader)
        1 -> error = nullableWeatherErrorDOAdapter.fromJson(reader)
        2 -> request = nullableStringAdapter.fromJson(reader)
        3 -> response = nullableListOfWeatherForecastResponseDOAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // endObject must follow the loop so the reader leaves this object and the caller can read
    // whatever comes next.
    reader.endObject()
    return WeatherBatchResponseDO.WeatherForecastBatchResponseDO(
        success = success,
        error = error,
        request = request,
        response = response
    )
  }

  @Suppress("DEPRECATION")
  @OptIn(ExperimentalStdlibApi::class)
  override fun toJson(writer: JsonWriter,
      `value`: WeatherBatchResponseDO.WeatherForecastBatchResponseDO?) {
    // Passing null here is rejected with an exception instead of producing a JSON null.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Names are written in the same order as options, so serialised output always lists success,
    // error, request, response.
    writer.name("success")
    nullableBooleanAdapter.toJson(writer, value.success)
    writer.name("error")
    nullableWeatherErrorDOAdapter.toJson(writer, value.error)
    writer.name("request")
    nullableStringAdapter.toJson(writer, value.request)
    writer.name("response")
    nullableListOfWeatherForecastResponseDOAdapter.toJson(writer, value.response)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(WeatherBatchResponseDO.WeatherForecastBatchResponseDO)"
}
