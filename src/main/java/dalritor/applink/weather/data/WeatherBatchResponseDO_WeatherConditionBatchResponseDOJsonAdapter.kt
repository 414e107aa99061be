/*
 * Converts WeatherConditionBatchResponseDO to and from JSON with the same three keys as
 * WeatherBatchResponseDO, plus "response", a list of WeatherConditionResponseDO objects. Only
 * "response" is tracked in the presence mask, at bit 3, which matches its fourth place among the
 * constructor parameters. When the key appears, the primary constructor is called directly.
 * Otherwise a reflective constructor, looked up once and kept in constructorRef, receives the mask
 * and a marker so that Kotlin substitutes the declared default for response.
 */
package dalritor.applink.weather.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types.newParameterizedType
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import dalritor.applink.weather.data.WeatherBatchResponseDO.WeatherConditionBatchResponseDO
import dalritor.applink.weather.data.WeatherBatchResponseDO.WeatherConditionBatchResponseDO.WeatherConditionResponseDO

public class WeatherBatchResponseDO_WeatherConditionBatchResponseDOJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<WeatherConditionBatchResponseDO>() {
  /**
   * This order fixes the indices 0 to 3 that selectName returns to the branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("success", "error", "request",
      "response")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "success")

  private val nullableWeatherErrorDOAdapter: JsonAdapter<WeatherErrorDO?> =
      moshi.adapter(WeatherErrorDO::class.java, emptySet(), "error")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "request")

  /**
   * newParameterizedType builds List<WeatherConditionResponseDO> as a runtime type, so Moshi can
   * find the element adapter despite erasure.
   */
  private val nullableListOfWeatherConditionResponseDOAdapter: JsonAdapter<List<WeatherConditionResponseDO>?>
      = moshi.adapter(newParameterizedType(List::class.java,
      WeatherConditionResponseDO::class.java), emptySet(), "response")

  /**
   * Volatile makes a stored constructor visible to other threads. A race at most repeats the
   * lookup, and each thread stores an equivalent Constructor.
   */
  @Volatile
  private var constructorRef: Constructor<WeatherConditionBatchResponseDO>? = null

  override fun toString(): String = buildString(76) {
      append("GeneratedJsonAdapter(").append("WeatherBatchResponseDO.WeatherConditionBatchResponseDO").append(')') }

  override fun fromJson(reader: JsonReader): WeatherConditionBatchResponseDO {
    var success: Boolean? = null
    var error: WeatherErrorDO? = null
    var request: String? = null
    var response: List<WeatherConditionResponseDO>? = null
    // Every bit starts set. Only bit 3, which stands for response, is ever cleared.
    var mask0 = -1
    reader.run {
      beginObject()
      while (hasNext()) {
        when (reader.selectName(options)) {
          0 -> success = nullableBooleanAdapter.fromJson(reader)
          1 -> error = nullableWeatherErrorDOAdapter.fromJson(reader)
          2 -> request = nullableStringAdapter.fromJson(reader)
          3 -> {
            // response
            response = nullableListOfWeatherConditionResponseDOAdapter.fromJson(reader)
            // -1 and 0xfffffff7 gives 0xfffffff7, so only bit 3 is cleared. An explicit JSON null
            // still clears it.
            mask0 = mask0 and 0xfffffff7.toInt()
          }
          -1 -> {
            // Unknown name, skip it.
            skipName()
            skipValue()
          }
        }
      }
      endObject()
    }
    // For example, if "response" is absent the mask stays -1, which differs from 0xfffffff7, so
    // the else branch runs and the default applies.
    return if (mask0 == 0xfffffff7.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      WeatherConditionBatchResponseDO(
        success = success,
        error = error,
        request = request,
        response = response
      )
    } else {
      // The parameter types mirror the defaults constructor: the four properties, then the int
      // mask and the marker class. Boolean uses the boxed class because success is nullable.
      @Suppress("UNCHECKED_CAST", "DEPRECATION")
      val localConstructor: Constructor<WeatherConditionBatchResponseDO> = this.constructorRef ?:
          WeatherConditionBatchResponseDO::class.java.getDeclaredConstructor(
          Boolean::class.javaObjectType,
          WeatherErrorDO::class.java,
          String::class.java,
          List::class.java,
          Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER
          ).also { this.constructorRef = it }
      // The mask is passed unchanged, and the trailing null fills the marker parameter.
      localConstructor.newInstance(
        success,
        error,
        request,
        response,
        mask0,
        null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: WeatherConditionBatchResponseDO?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.run {
      beginObject()
      writer.name("success")
      nullableBooleanAdapter.toJson(writer, value_.success)
      writer.name("error")
      nullableWeatherErrorDOAdapter.toJson(writer, value_.error)
      writer.name("request")
      nullableStringAdapter.toJson(writer, value_.request)
      // The list adapter writes the array and hands each element to the element adapter Moshi
      // resolved at construction.
      writer.name("response")
      nullableListOfWeatherConditionResponseDOAdapter.toJson(writer, value_.response)
      endObject()
    }
  }
}
