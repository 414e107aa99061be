/*
 * Converts JSON objects to WeatherConditionHistoryPeriodDO and back with Moshi, handling only
 * pressureMB. fromJson reads that value with a nullable Float adapter, skips any other name, and
 * clears bit 0 of a mask when the name appears. A present name uses the regular constructor, even
 * if its value is null. An absent name goes through a cached reflective constructor that receives
 * the mask, so the property's default applies.
 */
package dalritor.applink.weather.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor
import dalritor.applink.weather.data.WeatherBatchResponseDO.WeatherConditionHistoryBatchResponseDO.WeatherConditionHistoryResponseDO.WeatherConditionHistoryPeriodDO

class WeatherBatchResponseDO_WeatherConditionHistoryBatchResponseDO_WeatherConditionHistoryResponseDO_WeatherConditionHistoryPeriodDOJsonAdapter(
  moshi: Moshi
) : JsonAdapter<WeatherConditionHistoryPeriodDO>() {
  private val options: JsonReader.Options = JsonReader.Options.of("pressureMB")

  private val nullableFloatAdapter: JsonAdapter<Float?> = moshi.adapter<Float?>(Float::class.javaObjectType,
      emptySet(), "pressureMB")

  /**
   * Filled on the first object without pressureMB and reused for later ones.
   */
  @Volatile
  private var constructorRef: Constructor<WeatherConditionHistoryPeriodDO>? = null

  override fun fromJson(reader: JsonReader): WeatherConditionHistoryPeriodDO {
    var pressureMB: Float? = null
    // A set bit marks a parameter that was not read, so its default value applies.
    var mask0 = -1

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          pressureMB = nullableFloatAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 0).inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffffe is -1 with bit 0 cleared: {"pressureMB": 1013.2} produces it, while {} leaves
    // mask0 at -1 and takes the else branch.
    if (mask0 == 0xfffffffe.toInt()) {
      return WeatherConditionHistoryPeriodDO(
          pressureMB = pressureMB
      )
    } else {
      // The value is missing: the synthetic constructor fills in its default.
      val localConstructor: Constructor<WeatherConditionHistoryPeriodDO> = this.constructorRef ?:
          WeatherConditionHistoryPeriodDO::class.java.getDeclaredConstructor(
          Float::class.javaObjectType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Arguments follow the getDeclaredConstructor order: the value, then the mask, then null for
      // the marker.
      return localConstructor.newInstance(
          pressureMB,
          mask0,
          null
      )
    }
  }

  /**
   * Always writes the pressureMB name, even when its value is null.
   */
  override fun toJson(writer: JsonWriter, value_: WeatherConditionHistoryPeriodDO?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("pressureMB")
    nullableFloatAdapter.toJson(writer, value_.pressureMB)
    writer.endObject()
  }

  override fun toString(): String = buildString(149) {
      append("GeneratedJsonAdapter(").append("WeatherBatchResponseDO.WeatherConditionHistoryBatchResponseDO.WeatherConditionHistoryResponseDO.WeatherConditionHistoryPeriodDO")
      append(')') } 
}
