/*
 * Converts WeatherConditionResponseDO to and from a JSON object whose only recognised key,
 * "periods", holds a list of WeatherConditionPeriodDO entries, which are delegated to a list
 * adapter obtained from Moshi at construction. The key's presence is recorded in bit 0 of a mask.
 * When the key is present the constructor is called directly. When it is absent, a reflective call
 * to the defaults constructor, cached in constructorRef after its first lookup, lets Kotlin use
 * the declared default for periods.
 */
package dalritor.applink.weather.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types.newParameterizedType
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import dalritor.applink.weather.data.WeatherBatchResponseDO.WeatherConditionBatchResponseDO.WeatherConditionResponseDO
import dalritor.applink.weather.data.WeatherBatchResponseDO.WeatherConditionBatchResponseDO.WeatherConditionResponseDO.WeatherConditionPeriodDO

public class WeatherBatchResponseDO_WeatherConditionBatchResponseDO_WeatherConditionResponseDOJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<WeatherConditionResponseDO>() {
  private val options: JsonReader.Options = JsonReader.Options.of("periods")

  /**
   * The parameterized List type keeps the element type at runtime, so each period is read with its
   * own adapter.
   */
  private val nullableListOfWeatherConditionPeriodDOAdapter: JsonAdapter<List<WeatherConditionPeriodDO>?>
      = moshi.adapter(newParameterizedType(List::class.java, WeatherConditionPeriodDO::class.java),
      emptySet(), "periods")

  @Volatile
  private var constructorRef: Constructor<WeatherConditionResponseDO>? = null

  override fun toString(): String = buildString(103) {
      append("GeneratedJsonAdapter(").append("WeatherBatchResponseDO.WeatherConditionBatchResponseDO.WeatherConditionResponseDO").append(')') }

  override fun fromJson(reader: JsonReader): WeatherConditionResponseDO {
    var periods: List<WeatherConditionPeriodDO>? = null
    // All bits start set, and bit 0 stands for periods.
    var mask0 = -1
    reader.run {
      beginObject()
      while (hasNext()) {
        when (reader.selectName(options)) {
          0 -> {
            // periods
            periods = nullableListOfWeatherConditionPeriodDOAdapter.fromJson(reader)
            // For example, -1 and 0xfffffffe gives 0xfffffffe. A JSON null for "periods" also
            // clears the bit, so the result holds null instead of the default.
            mask0 = mask0 and 0xfffffffe.toInt()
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
    // Equality means the key was read, so no default is needed and reflection is avoided.
    return if (mask0 == 0xfffffffe.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      WeatherConditionResponseDO(
        periods = periods
      )
    } else {
      @Suppress("UNCHECKED_CAST", "DEPRECATION")
      val localConstructor: Constructor<WeatherConditionResponseDO> = this.constructorRef ?:
          WeatherConditionResponseDO::class.java.getDeclaredConstructor(List::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      // With the mask still -1, bit 0 is set, so the constructor ignores the null periods and
      // applies the default.
      localConstructor.newInstance(
        periods,
        mask0,
        null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: WeatherConditionResponseDO?) {
    if (value_ == null) {
      // Nulls have to be handled by wrapping the adapter with nullSafe; this one rejects them.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.run {
      beginObject()
      // The name is written every time. A null list is dropped with its name unless the writer
      // serializes nulls.
      writer.name("periods")
      nullableListOfWeatherConditionPeriodDOAdapter.toJson(writer, value_.periods)
      endObject()
    }
  }
}
