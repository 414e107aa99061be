/*
 * Converts a JSON object to and from OptionDO, reading name, value and mandatoryWhen. The last is
 * a list whose elements Moshi decodes through its adapter for MandatoryOptionDO. fromJson clears
 * one mask bit for each key it sees and calls the primary constructor when all three were present.
 * Otherwise the cached Kotlin default-arguments constructor receives the mask and supplies null
 * defaults for the missing keys. toJson writes the three names in a fixed order.
 */
package dalritor.applink.settings.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

public class OptionDOJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<OptionDO>() {
  /**
   * Index order here fixes the when branches below: name is 0, value is 1, mandatoryWhen is 2.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name", "value", "mandatoryWhen")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "name")

  private val nullableAnyAdapter: JsonAdapter<Any?> = moshi.adapter(Any::class.java, emptySet(),
      "value")

  /**
   * Moshi resolves an element adapter for MandatoryOptionDO, so each nested object is read and
   * written by that type's own adapter.
   */
  private val nullableListOfMandatoryOptionDOAdapter: JsonAdapter<List<MandatoryOptionDO>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, MandatoryOptionDO::class.java),
      emptySet(), "mandatoryWhen")

  @Volatile
  private var constructorRef: Constructor<OptionDO>? = null

  override fun fromJson(reader: JsonReader): OptionDO {
    var name: String? = null
    var value: Any? = null
    var mandatoryWhen: List<MandatoryOptionDO>? = null
    // Starts at -1 (all three absent); each branch below clears the bit at its index.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> {
          name = this.nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          value = this.nullableAnyAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          mandatoryWhen = this.nullableListOfMandatoryOptionDOAdapter.fromJson(reader)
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
    // 0xfffffff8 means the low three bits are cleared. With name and mandatoryWhen present but
    // value missing, the mask is 0xfffffffa, so the default path runs and value becomes null.
    return if (mask0 == 0xfffffff8.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      OptionDO(
          name = name,
          value = value,
          mandatoryWhen = mandatoryWhen)
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val constructorRef = this.constructorRef ?:
          OptionDO::class.java.getDeclaredConstructor(String::class.java, Any::class.java,
          List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
      val localConstructor = constructorRef
      localConstructor.newInstance(
          name,
          value,
          mandatoryWhen,
          mask0,
          null)
    }
  }

  override fun toJson(writer: JsonWriter, value: OptionDO?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    this.nullableStringAdapter.toJson(writer, value.name)
    writer.name("value")
    // The untyped adapter writes value according to its runtime type, so a map goes out as an
    // object and a Double as a number.
    this.nullableAnyAdapter.toJson(writer, value.value)
    writer.name("mandatoryWhen")
    this.nullableListOfMandatoryOptionDOAdapter.toJson(writer, value.mandatoryWhen)
    writer.endObject()
  }

  /**
   * Capacity 30 is the 21-character prefix, plus 8 for the class name, plus 1.
   */
  public override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("OptionDO").append(')') }
}
