/*
 * Converts a place entry with non-null name, stateFull and countryFull strings to and from
 * WeatherPlaceDO. One shared non-null String adapter serves all three keys. If a key holds JSON
 * null, reading fails at once instead of storing null. As in the batch adapter, fromJson clears
 * one mask bit per key it sees. If any key was absent, it builds the object through the cached
 * reflective default-arguments constructor, so the class defaults fill the gaps.
 */
package dalritor.applink.weather.data

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

public class WeatherBatchResponseDO_WeatherPlaceBatchResponseDO_WeatherPlaceDOJsonAdapter(moshi: Moshi) :
    JsonAdapter<WeatherBatchResponseDO.WeatherPlaceBatchResponseDO.WeatherPlaceDO>() {
  private val options: JsonReader.Options = JsonReader.Options.of("name", "stateFull", "countryFull")

  /**
   * The trailing "name" is only the property name given to the lookup; the same instance is reused
   * for stateFull and countryFull.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(),
      "name")

  @Volatile
  private var constructorRef:
      Constructor<WeatherBatchResponseDO.WeatherPlaceBatchResponseDO.WeatherPlaceDO>? = null

  public override fun fromJson(reader: JsonReader): WeatherBatchResponseDO.WeatherPlaceBatchResponseDO.WeatherPlaceDO? {
    reader.beginObject()
    var name: String? = null
    var stateFull: String? = null
    var countryFull: String? = null
    // Bits 0, 1 and 2 track name, stateFull and countryFull. A body lacking countryFull ends at
    // 0xfffffffc, leaving bit 2 set.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null throws the JsonDataException that Util.unexpectedNull builds, naming the
          // property and the reader path, so null never reaches a non-null property.
          name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
              reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          stateFull = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("stateFull",
              "stateFull", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          countryFull = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("countryFull",
              "countryFull", reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffff8 means all three keys were read. Each local was then assigned a non-null string,
    // so the casts below hold.
    return if (mask0 == 0xfffffff8.toInt()) {
      @Suppress("UNCHECKED_CAST")
      WeatherBatchResponseDO.WeatherPlaceBatchResponseDO.WeatherPlaceDO(
          name = name as String,
          stateFull = stateFull as String,
          countryFull = countryFull as String
      )
    } else {
      // Looks up the constructor taking three Strings, the Int mask and the marker, once; later
      // bodies with a missing key reuse the cached value.
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<WeatherBatchResponseDO.WeatherPlaceBatchResponseDO.WeatherPlaceDO> = this.constructorRef
              ?: WeatherBatchResponseDO.WeatherPlaceBatchResponseDO.WeatherPlaceDO::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it 
        }
      // Locals for missing keys are still null here; their set mask bits make the constructor
      // substitute the declared defaults.
      localConstructor.newInstance(name, stateFull, countryFull, mask0, null)
    }
  }

  public override fun toJson(writer: JsonWriter, value_: WeatherBatchResponseDO.WeatherPlaceBatchResponseDO.WeatherPlaceDO?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // The non-null adapter writes each string directly, since none of these properties can be
    // null.
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("stateFull")
    stringAdapter.toJson(writer, value_.stateFull)
    writer.name("countryFull")
    stringAdapter.toJson(writer, value_.countryFull)
    writer.endObject()
  }

  /**
   * The capacity only presizes the builder; it grows if the text is longer.
   */
  public override fun toString(): String = buildString(87) {
      append("GeneratedJsonAdapter(").append("WeatherBatchResponseDO.WeatherPlaceBatchResponseDO.WeatherPlaceDO").append(')')
    }
}
