/*
 * Converts JSON objects to WeatherConditionHistoryBatchResponseDO and back with Moshi, and passes
 * the error object and the list of responses to adapters that Moshi supplies for those types.
 * fromJson reads success, error, request and response in any order and skips other names, but
 * tracks only response in the bit mask. If response was present, the regular constructor is used;
 * otherwise a cached reflective constructor receives the mask so that the default for response
 * applies. toJson always writes the four names in order.
 */
package dalritor.applink.weather.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor
import dalritor.applink.weather.data.WeatherBatchResponseDO.WeatherConditionHistoryBatchResponseDO
import dalritor.applink.weather.data.WeatherBatchResponseDO.WeatherConditionHistoryBatchResponseDO.WeatherConditionHistoryResponseDO

class WeatherBatchResponseDO_WeatherConditionHistoryBatchResponseDOJsonAdapter(
  moshi: Moshi
) : JsonAdapter<WeatherConditionHistoryBatchResponseDO>() {
  private val options: JsonReader.Options = JsonReader.Options.of("success", "error", "request",
      "response")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(), "success")

  private val nullableWeatherErrorDOAdapter: JsonAdapter<WeatherErrorDO?> =
      moshi.adapter<WeatherErrorDO?>(WeatherErrorDO::class.java, emptySet(), "error")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "request")

  /**
   * Parses a JSON array into a List and runs each element through whatever adapter Moshi resolves
   * for WeatherConditionHistoryResponseDO.
   */
  private val nullableListOfWeatherConditionHistoryResponseDOAdapter:
      JsonAdapter<List<WeatherConditionHistoryResponseDO>?> =
      moshi.adapter<List<WeatherConditionHistoryResponseDO>?>(Types.newParameterizedType(List::class.java,
      WeatherConditionHistoryResponseDO::class.java), emptySet(), "response")

  /**
   * Looked up on the first object that lacks response, then reused.
   */
  @Volatile
  private var constructorRef: Constructor<WeatherConditionHistoryBatchResponseDO>? = null

  override fun fromJson(reader: JsonReader): WeatherConditionHistoryBatchResponseDO {
    var success: Boolean? = null
    var error: WeatherErrorDO? = null
    var request: String? = null
    var response: List<WeatherConditionHistoryResponseDO>? = null
    // A set bit marks a parameter that was not read, so its default value applies.
    var mask0 = -1

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Success, error and request leave mask0 untouched, so a missing one stays null and is
        // passed to the constructor as null.
        0 -> success = nullableBooleanAdapter.fromJson(reader)
        1 -> error = nullableWeatherErrorDOAdapter.fromJson(reader)
        2 -> request = nullableStringAdapter.fromJson(reader)
        3 -> {
          response = nullableListOfWeatherConditionHistoryResponseDOAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 3).inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffff7 is -1 with only bit 3 cleared, which happens exactly when a response name was
    // read, even as JSON null; since no other branch changes mask0, the else branch always passes
    // -1.
    if (mask0 == 0xfffffff7.toInt()) {
      return WeatherConditionHistoryBatchResponseDO(
          success = success,
          error = error,
          request = request,
          response = response
      )
    } else {
      // The response is missing: the synthetic constructor fills in its default.
      val localConstructor: Constructor<WeatherConditionHistoryBatchResponseDO> = this.constructorRef ?:
          WeatherConditionHistoryBatchResponseDO::class.java.getDeclaredConstructor(
          Boolean::class.javaObjectType, WeatherErrorDO::class.java, String::class.java,
          List::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Argument order matches the getDeclaredConstructor parameter list: the four values, then
      // the mask, then null for the marker.
      return localConstructor.newInstance(
          success,
          error,
          request,
          response,
          mask0,
          null
      )
    }
  }

  /**
   * Output always contains success, error, request and response in that order, and the list is
   * written element by element through the list adapter.
   */
  override fun toJson(writer: JsonWriter, value_: WeatherConditionHistoryBatchResponseDO?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("success")
    nullableBooleanAdapter.toJson(writer, value_.success)
    writer.name("error")
    nullableWeatherErrorDOAdapter.toJson(writer, value_.error)
    writer.name("request")
    nullableStringAdapter.toJson(writer, value_.request)
    writer.name("response")
    nullableListOfWeatherConditionHistoryResponseDOAdapter.toJson(writer, value_.response)
    writer.endObject()
  }

  override fun toString(): String = buildString(83) {
      append("GeneratedJsonAdapter(").append("WeatherBatchResponseDO.WeatherConditionHistoryBatchResponseDO")
      append(')') } 
}
