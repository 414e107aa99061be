/*
 * Converts WeatherBatchResponseDO to and from a JSON object with the keys "success", "error" and
 * "request", each handled by a nullable adapter obtained from Moshi at construction. Unlike the
 * other adapters here, it keeps no presence mask. A missing key leaves its local variable null,
 * and the primary constructor is called every time.
 */
package dalritor.applink.weather.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class WeatherBatchResponseDOJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<WeatherBatchResponseDO>() {
  /**
   * selectName returns a matched key's position in this list, so this order fixes the branches 0,
   * 1 and 2 below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("success", "error", "request")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "success")

  private val nullableWeatherErrorDOAdapter: JsonAdapter<WeatherErrorDO?> =
      moshi.adapter(WeatherErrorDO::class.java, emptySet(), "error")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "request")

  /**
   * The capacity of 44 is the exact result length: 21 characters for the prefix, 22 for the type
   * name and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("WeatherBatchResponseDO").append(')') }

  override fun fromJson(reader: JsonReader): WeatherBatchResponseDO {
    var success: Boolean? = null
    var error: WeatherErrorDO? = null
    var request: String? = null
    reader.run {
      beginObject()
      while (hasNext()) {
        when (reader.selectName(options)) {
          0 -> success = nullableBooleanAdapter.fromJson(reader)
          1 -> error = nullableWeatherErrorDOAdapter.fromJson(reader)
          2 -> request = nullableStringAdapter.fromJson(reader)
          -1 -> {
            // Unknown name, skip it.
            skipName()
            skipValue()
          }
        }
      }
      endObject()
    }
    return WeatherBatchResponseDO(
      success = success,
      error = error,
      request = request,
    )
  }

  override fun toJson(writer: JsonWriter, value_: WeatherBatchResponseDO?) {
    if (value_ == null) {
      // Null values are left to a wrapping nullSafe adapter; this adapter refuses them.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.run {
      beginObject()
      // All three names are written. On a writer that does not serialize nulls, a null field is
      // dropped along with its name.
      writer.name("success")
      nullableBooleanAdapter.toJson(writer, value_.success)
      writer.name("error")
      nullableWeatherErrorDOAdapter.toJson(writer, value_.error)
      writer.name("request")
      nullableStringAdapter.toJson(writer, value_.request)
      endObject()
    }
  }
}
