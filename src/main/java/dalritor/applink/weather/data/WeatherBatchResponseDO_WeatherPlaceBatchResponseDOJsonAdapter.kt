/*
 * Converts a place batch reply to and from WeatherPlaceBatchResponseDO, with nullable success,
 * error and request values and a nested response object. fromJson records in a bit mask which keys
 * actually appeared, so properties whose key is missing can take the defaults declared in the
 * class. When every key was seen, it calls the primary constructor directly. Otherwise it looks up
 * the Kotlin default-arguments constructor by reflection, caches it in constructorRef and passes
 * it the mask. toJson writes all four keys unconditionally.
 */
package dalritor.applink.weather.data

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

public class WeatherBatchResponseDO_WeatherPlaceBatchResponseDOJsonAdapter(moshi: Moshi) :
    JsonAdapter<WeatherBatchResponseDO.WeatherPlaceBatchResponseDO>() {
  private val options: JsonReader.Options = JsonReader.Options.of("success", "error", "request",
      "response")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter<Boolean?>(Boolean::class.javaObjectType,
      emptySet(), "success")

  private val nullableWeatherErrorDOAdapter: JsonAdapter<WeatherErrorDO?> = moshi.adapter<WeatherErrorDO?>(WeatherErrorDO::class.java,
      emptySet(), "error")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "request")

  /**
   * Nested response objects are read and written by whatever adapter this Moshi instance supplies
   * for WeatherPlaceResponseDO.
   */
  private val nullableWeatherPlaceResponseDOAdapter:
      JsonAdapter<WeatherBatchResponseDO.WeatherPlaceBatchResponseDO.WeatherPlaceResponseDO?> =
      moshi.adapter<WeatherBatchResponseDO.WeatherPlaceBatchResponseDO.WeatherPlaceResponseDO?>(
      WeatherBatchResponseDO.WeatherPlaceBatchResponseDO.WeatherPlaceResponseDO::class.java, emptySet(),
      "response")

  @Volatile
  private var constructorRef:
      Constructor<WeatherBatchResponseDO.WeatherPlaceBatchResponseDO>? = null

  public override fun fromJson(reader: JsonReader): WeatherBatchResponseDO.WeatherPlaceBatchResponseDO? {
    reader.beginObject()
    var success: Boolean? = null
    var error: WeatherErrorDO? = null
    var request: String? = null
    var response_: WeatherBatchResponseDO.WeatherPlaceBatchResponseDO.WeatherPlaceResponseDO? = null
    // Starts with all bits set, and bit i is cleared when the key at options index i is read. For
    // example, a body with only success and response gives -1 and ~1 and ~8 = 0xfffffff6, so bits
    // 1 and 2 stay set.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null still clears the bit, so the property gets null rather than its
          // class default.
          success = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          error = nullableWeatherErrorDOAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          request = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          response_ = nullableWeatherPlaceResponseDOAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffff0 means bits 0 to 3 are all cleared, that is, all four keys appeared. No default is
    // needed, so the direct call skips reflection.
    return if (mask0 == 0xfffffff0.toInt()) {
      @Suppress("UNCHECKED_CAST")
      WeatherBatchResponseDO.WeatherPlaceBatchResponseDO(
          success = success,
          error = error,
          request = request,
          response = response_
      )
    } else {
      // The parameter types are the four properties, then the Int mask and
      // DefaultConstructorMarker that Kotlin appends to its default-arguments constructor. A set
      // bit makes that constructor use the declared default for the matching parameter.
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<WeatherBatchResponseDO.WeatherPlaceBatchResponseDO> = this.constructorRef
              ?: WeatherBatchResponseDO.WeatherPlaceBatchResponseDO::class.java.getDeclaredConstructor(Boolean::class.javaObjectType, WeatherErrorDO::class.java, String::class.java, WeatherBatchResponseDO.WeatherPlaceBatchResponseDO.WeatherPlaceResponseDO::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it 
        }
      // Locals for missing keys are still null here; the set bits make the constructor replace
      // them with defaults. The trailing null fills the marker parameter.
      localConstructor.newInstance(success, error, request, response_, mask0, null)
    }
  }

  public override fun toJson(writer: JsonWriter, value_: WeatherBatchResponseDO.WeatherPlaceBatchResponseDO?) {
    // Only the top-level value must be non-null; its null properties are handed to the nullable
    // delegates.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Every key is written in options order, including properties that were filled from a class
    // default when read.
    writer.name("success")
    nullableBooleanAdapter.toJson(writer, value_.success)
    writer.name("error")
    nullableWeatherErrorDOAdapter.toJson(writer, value_.error)
    writer.name("request")
    nullableStringAdapter.toJson(writer, value_.request)
    writer.name("response")
    nullableWeatherPlaceResponseDOAdapter.toJson(writer, value_.response)
    writer.endObject()
  }

  /**
   * The capacity only presizes the builder, which grows if the name is longer.
   */
  public override fun toString(): String = buildString(72) {
      append("GeneratedJsonAdapter(").append("WeatherBatchResponseDO.WeatherPlaceBatchResponseDO").append(')')
    }
}
