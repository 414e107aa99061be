/*
 * Converts JSON objects to WeatherConditionPeriodDO and back with Moshi, and hands the per-field
 * work to one shared adapter per value type. fromJson matches each name against a fixed option
 * list and reads its value with the adapter for that type. It also records in a bit mask which of
 * the eleven properties appeared. If all eleven were seen, it calls the constructor directly;
 * otherwise it looks up, caches and invokes a reflective constructor that takes the mask and fills
 * in defaults for the absent properties.
 */
package dalritor.applink.weather.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor
import dalritor.applink.weather.data.WeatherBatchResponseDO.WeatherConditionBatchResponseDO.WeatherConditionResponseDO.WeatherConditionPeriodDO

class WeatherBatchResponseDO_WeatherConditionBatchResponseDO_WeatherConditionResponseDO_WeatherConditionPeriodDOJsonAdapter(
  moshi: Moshi
) : JsonAdapter<WeatherConditionPeriodDO>() {
  /**
   * The position of each name here is both the index that selectName returns and the bit cleared
   * in mask0, so reordering or inserting a name must be matched in the when branches and in the
   * 0xfffff800 check.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("dateTimeISO", "weatherCoded",
      "icon", "tempC", "tempF", "windDir", "windSpeedKPH", "windSpeedMPH", "pressureMB",
      "pressureIN", "pop")

  /**
   * Each adapter serves every property of its type: the String adapter handles dateTimeISO,
   * weatherCoded, icon and windDir, and the Float adapter handles the six numeric readings other
   * than pop.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "dateTimeISO")

  private val nullableFloatAdapter: JsonAdapter<Float?> = moshi.adapter<Float?>(Float::class.javaObjectType,
      emptySet(), "tempC")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
      emptySet(), "pop")

  @Volatile
  private var constructorRef: Constructor<WeatherConditionPeriodDO>? = null

  override fun fromJson(reader: JsonReader): WeatherConditionPeriodDO {
    var dateTimeISO: String? = null
    var weatherCoded: String? = null
    var icon: String? = null
    var tempC: Float? = null
    var tempF: Float? = null
    var windDir: String? = null
    var windSpeedKPH: Float? = null
    var windSpeedMPH: Float? = null
    var pressureMB: Float? = null
    var pressureIN: Float? = null
    var pop: Int? = null
    // A set bit marks a parameter that was not read, so its default value applies.
    var mask0 = -1

    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the index of a known name, or -1 for any other; a name that appears
      // twice is read twice and the later value wins.
      when (reader.selectName(options)) {
        0 -> {
          dateTimeISO = nullableStringAdapter.fromJson(reader)
          // The bit is cleared even when the value is JSON null, so an explicit null yields null
          // while an absent name leaves its default to the constructor.
          mask0 = mask0 and (1 shl 0).inv()
        }
        1 -> {
          weatherCoded = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 1).inv()
        }
        2 -> {
          icon = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 2).inv()
        }
        3 -> {
          tempC = nullableFloatAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 3).inv()
        }
        4 -> {
          tempF = nullableFloatAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 4).inv()
        }
        5 -> {
          windDir = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 5).inv()
        }
        6 -> {
          windSpeedKPH = nullableFloatAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 6).inv()
        }
        7 -> {
          windSpeedMPH = nullableFloatAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 7).inv()
        }
        8 -> {
          pressureMB = nullableFloatAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 8).inv()
        }
        9 -> {
          pressureIN = nullableFloatAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 9).inv()
        }
        10 -> {
          pop = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 10).inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffff800 is -1 with bits 0 through 10 cleared, meaning all eleven names were seen. For
    // example, an object with only tempC and pop clears bits 3 and 10 and gives 0xfffffbf7, so the
    // reflective path is taken.
    if (mask0 == 0xfffff800.toInt()) {
      return WeatherConditionPeriodDO(
          dateTimeISO = dateTimeISO,
          weatherCoded = weatherCoded,
          icon = icon,
          tempC = tempC,
          tempF = tempF,
          windDir = windDir,
          windSpeedKPH = windSpeedKPH,
          windSpeedMPH = windSpeedMPH,
          pressureMB = pressureMB,
          pressureIN = pressureIN,
          pop = pop
      )
    } else {
      // Some values are missing: the synthetic constructor fills in their defaults.
      val localConstructor: Constructor<WeatherConditionPeriodDO> = this.constructorRef ?:
          WeatherConditionPeriodDO::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, Float::class.javaObjectType,
          Float::class.javaObjectType, String::class.java, Float::class.javaObjectType,
          Float::class.javaObjectType, Float::class.javaObjectType, Float::class.javaObjectType,
          Int::class.javaObjectType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The argument order must match the parameter types given to getDeclaredConstructor: the
      // eleven values, then mask0, then null for the marker parameter.
      return localConstructor.newInstance(
          dateTimeISO,
          weatherCoded,
          icon,
          tempC,
          tempF,
          windDir,
          windSpeedKPH,
          windSpeedMPH,
          pressureMB,
          pressureIN,
          pop,
          mask0,
          null
      )
    }
  }

  /**
   * Writes every property in option order, including null ones; how a null value appears in the
   * output is left to the writer's null handling.
   */
  override fun toJson(writer: JsonWriter, value_: WeatherConditionPeriodDO?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("dateTimeISO")
    nullableStringAdapter.toJson(writer, value_.dateTimeISO)
    writer.name("weatherCoded")
    nullableStringAdapter.toJson(writer, value_.weatherCoded)
    writer.name("icon")
    nullableStringAdapter.toJson(writer, value_.icon)
    writer.name("tempC")
    nullableFloatAdapter.toJson(writer, value_.tempC)
    writer.name("tempF")
    nullableFloatAdapter.toJson(writer, value_.tempF)
    writer.name("windDir")
    nullableStringAdapter.toJson(writer, value_.windDir)
    writer.name("windSpeedKPH")
    nullableFloatAdapter.toJson(writer, value_.windSpeedKPH)
    writer.name("windSpeedMPH")
    nullableFloatAdapter.toJson(writer, value_.windSpeedMPH)
    writer.name("pressureMB")
    nullableFloatAdapter.toJson(writer, value_.pressureMB)
    writer.name("pressureIN")
    nullableFloatAdapter.toJson(writer, value_.pressureIN)
    writer.name("pop")
    nullableIntAdapter.toJson(writer, value_.pop)
    writer.endObject()
  }

  override fun toString(): String = buildString(128) {
      append("GeneratedJsonAdapter(").append("WeatherBatchResponseDO.WeatherConditionBatchResponseDO.WeatherConditionResponseDO.WeatherConditionPeriodDO")
      append(')') } 
}
