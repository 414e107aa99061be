/*
 * Parses and writes one forecast period, WeatherForecastPeriodDO, with ten nullable fields such as
 * dateTimeISO, temperatures, pop and wind values. fromJson records in a bit mask which keys were
 * present. When all ten appear it calls the ordinary constructor. Otherwise it calls, through
 * reflection, the Kotlin constructor that takes a default-argument mask and a marker, so that
 * absent fields take the class's own defaults rather than null. The reflected constructor is
 * cached in a field shared by all calls on this adapter.
 */
package dalritor.applink.weather.data

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

/**
 * Generated adapter for
 * [WeatherBatchResponseDO.WeatherForecastBatchResponseDO.WeatherForecastResponseDO.WeatherForecastPeriodDO].
 */
public
    class WeatherBatchResponseDO_WeatherForecastBatchResponseDO_WeatherForecastResponseDO_WeatherForecastPeriodDOJsonAdapter(
  moshi: Moshi
) :
    JsonAdapter<WeatherBatchResponseDO.WeatherForecastBatchResponseDO.WeatherForecastResponseDO.WeatherForecastPeriodDO>() {
  /**
   * Each name's index here is also the bit number cleared in mask0 when that key is read, so order
   * matters both for selectName and for the mask.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("dateTimeISO",
      "maxTempC", "maxTempF", "minTempC", "minTempF", "icon", "pop", "windDir", "windSpeedKPH",
      "windSpeedMPH")

  /**
   * This one String delegate serves dateTimeISO, icon and windDir alike; the name passed is only
   * the first property that uses it.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "dateTimeISO")

  /**
   * All six Float fields, both temperatures and wind speeds, share this boxed Float delegate.
   */
  private val nullableFloatAdapter: JsonAdapter<Float?> =
      moshi.adapter(Float::class.javaObjectType, emptySet(), "maxTempC")

  private val nullableIntAdapter: JsonAdapter<Int?> =
      moshi.adapter(Int::class.javaObjectType, emptySet(), "pop")

  /**
   * Holds the reflected defaults constructor after the first lookup; volatile makes one thread's
   * stored reference visible to the others.
   */
  @Volatile
  private var constructorRef:
      Constructor<WeatherBatchResponseDO.WeatherForecastBatchResponseDO.WeatherForecastResponseDO.WeatherForecastPeriodDO>?
      = null

  @Suppress("DEPRECATION")
  @OptIn(ExperimentalStdlibApi::class)
  override fun
      fromJson(reader: JsonReader):
      WeatherBatchResponseDO.WeatherForecastBatchResponseDO.WeatherForecastResponseDO.WeatherForecastPeriodDO
      {
    var dateTimeISO: String? = null
    var maxTempC: Float? = null
    var maxTempF: Float? = null
    var minTempC: Float? = null
    var minTempF: Float? = null
    var icon: String? = null
    var pop: Int? = null
    var windDir: String? = null
    var windSpeedKPH: Float? = null
    var windSpeedMPH: Float? = null
    // mask0 starts as -1, every bit set, meaning every parameter still uses its default until its
    // key is seen.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          dateTimeISO = nullableStringAdapter.fromJson(reader)
          // Bit 0 is cleared because the key was present, even if its value was JSON null, so a
          // present null overrides any default.
          mask0 = mask0 and 0x00000001.inv()
        }
        1 -> {
          maxTempC = nullableFloatAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000002.inv()
        }
        2 -> {
          maxTempF = nullableFloatAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000004.inv()
        }
        3 -> {
          minTempC = nullableFloatAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000008.inv()
        }
        4 -> {
          minTempF = nullableFloatAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000010.inv()
        }
        5 -> {
          icon = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000020.inv()
        }
        6 -> {
          pop = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000040.inv()
        }
        7 -> {
          windDir = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000080.inv()
        }
        8 -> {
          windSpeedKPH = nullableFloatAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000100.inv()
        }
        9 -> {
          windSpeedMPH = nullableFloatAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000200.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Ten keys clear bits 0 to 9, leaving 0xfffffc00 only when every key was read. Example: input
    // with just dateTimeISO and pop clears 0x1 and 0x40, giving 0xffffffbe, which takes the
    // reflective branch.
    if (mask0 == 0xfffffc00.toInt()) {
      return WeatherBatchResponseDO.WeatherForecastBatchResponseDO.WeatherForecastResponseDO.WeatherForecastPeriodDO(
          dateTimeISO = dateTimeISO,
          maxTempC = maxTempC,
          maxTempF = maxTempF,
          minTempC = minTempC,
          minTempF = minTempF,
          icon = icon,
          pop = pop,
          windDir = windDir,
          windSpeedKPH = windSpeedKPH,
          windSpeedMPH = windSpeedMPH
      )
    } else {
      // The parameter types must match the defaults constructor exactly: ten field types, then the
      // primitive Int mask, then the marker class.
      @Suppress("UNCHECKED_CAST")
      val localConstructor:
          Constructor<WeatherBatchResponseDO.WeatherForecastBatchResponseDO.WeatherForecastResponseDO.WeatherForecastPeriodDO>
          = constructorRef
          ?:
          WeatherBatchResponseDO.WeatherForecastBatchResponseDO.WeatherForecastResponseDO.WeatherForecastPeriodDO::class.java.getDeclaredConstructor(String::class.java,
              Float::class.javaObjectType, Float::class.javaObjectType, Float::class.javaObjectType, Float::class.javaObjectType,
              String::class.java, Integer::class.java, String::class.java, Float::class.javaObjectType,
              Float::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              // On first use the lookup result is stored; concurrent first calls may each look it
              // up and store it, and later calls reuse it.
              constructorRef = it }
      // Twelve slots: the ten field values, then the mask, then the marker argument, which is
      // passed as null.
      val arguments = arrayOfNulls<Any?>(12)
      arguments[0] = dateTimeISO
      arguments[1] = maxTempC
      arguments[2] = maxTempF
      arguments[3] = minTempC
      arguments[4] = minTempF
      arguments[5] = icon
      arguments[6] = pop
      arguments[7] = windDir
      arguments[8] = windSpeedKPH
      arguments[9] = windSpeedMPH
      // Bits still set in mask0 tell the constructor which parameters to replace with their
      // declared defaults.
      arguments[10] = mask0
      arguments[11] = null
      return localConstructor.newInstance(*arguments)
    }
  }

  @Suppress("DEPRECATION")
  @OptIn(ExperimentalStdlibApi::class)
  override fun toJson(writer: JsonWriter,
      `value`: WeatherBatchResponseDO.WeatherForecastBatchResponseDO.WeatherForecastResponseDO.WeatherForecastPeriodDO?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All ten names are always written in options order, whatever the values hold.
    writer.beginObject()
    writer.name("dateTimeISO")
    nullableStringAdapter.toJson(writer, value.dateTimeISO)
    writer.name("maxTempC")
    nullableFloatAdapter.toJson(writer, value.maxTempC)
    writer.name("maxTempF")
    nullableFloatAdapter.toJson(writer, value.maxTempF)
    writer.name("minTempC")
    nullableFloatAdapter.toJson(writer, value.minTempC)
    writer.name("minTempF")
    nullableFloatAdapter.toJson(writer, value.minTempF)
    writer.name("icon")
    nullableStringAdapter.toJson(writer, value.icon)
    writer.name("pop")
    nullableIntAdapter.toJson(writer, value.pop)
    writer.name("windDir")
    nullableStringAdapter.toJson(writer, value.windDir)
    writer.name("windSpeedKPH")
    nullableFloatAdapter.toJson(writer, value.windSpeedKPH)
    writer.name("windSpeedMPH")
    nullableFloatAdapter.toJson(writer, value.windSpeedMPH)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(WeatherBatchResponseDO.WeatherForecastBatchResponseDO.WeatherForecastResponseDO.WeatherForecastPeriodDO)"
}
