/*
 * Converts PowerSourcesDO to and from a JSON object with five optional keys. One nullable String
 * adapter serves location, type and level, and separate Int and Long adapters serve percentage and
 * voltage. fromJson clears one mask bit per key it sees. It calls the constructor directly when
 * all five keys appeared, and otherwise calls the cached defaults constructor, passing the mask so
 * unset fields take their null defaults.
 */
package dalritor.applink.cameralist.data

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

public class PowerSourcesDOJsonAdapter(moshi: Moshi) : JsonAdapter<PowerSourcesDO>() {
  /**
   * Set lazily and reused. The defaults constructor takes the five fields, then the mask, then a
   * marker argument.
   */
  @Volatile
  private var constructorRef: Constructor<PowerSourcesDO>? = null

  /**
   * The index order here must match the when branches below: 0 location, 1 type, 2 percentage, 3
   * voltage, 4 level.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("location", "type", "percentage",
      "voltage", "level")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "location")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "percentage")

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "voltage")

  public override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("PowerSourcesDO").append(')') }

  public override fun fromJson(reader: JsonReader): PowerSourcesDO {
    reader.beginObject()
    var location: String? = null
    var type: String? = null
    var percentage: Int? = null
    var voltage: Long? = null
    var level: String? = null
    // Bits 0 to 4 follow the option indexes. If only percentage and level appear, bits 2 and 4 are
    // cleared, giving 0xffffffeb. That differs from 0xffffffe0, so the defaults constructor
    // supplies null for the other three fields.
    var mask0 = -1

    while (reader.hasNext()) {
      // A repeated key overwrites the earlier value, and its bit is already clear.
      when (reader.selectName(options)) {
        0 -> {
          // location
          location = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          // type
          type = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          // percentage
          percentage = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          // voltage
          voltage = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          // level
          level = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    if (mask0 == 0xffffffe0.toInt()) {
      // All parameters with defaults are set, invoke the constructor.
      return PowerSourcesDO(
          location = location,
          type = type,
          percentage = percentage,
          voltage = voltage,
          level = level
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor.
      val localConstructor: Constructor<PowerSourcesDO> =
          this.constructorRef ?:
          PowerSourcesDO::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          Int::class.javaObjectType, Long::class.javaObjectType, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it }
      return localConstructor.newInstance(location, type, percentage, voltage, level, mask0, null)
    }
  }

  /**
   * Always writes all five names in fixed order. Whether null fields appear in the output depends
   * on the writer's serializeNulls setting.
   */
  public override fun toJson(writer: JsonWriter, value: PowerSourcesDO?): Unit {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("location")
    nullableStringAdapter.toJson(writer, value.location)
    writer.name("type")
    nullableStringAdapter.toJson(writer, value.type)
    writer.name("percentage")
    nullableIntAdapter.toJson(writer, value.percentage)
    writer.name("voltage")
    nullableLongAdapter.toJson(writer, value.voltage)
    writer.name("level")
    nullableStringAdapter.toJson(writer, value.level)
    writer.endObject()
  }
}
