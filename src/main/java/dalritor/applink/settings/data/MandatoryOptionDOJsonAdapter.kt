/*
 * Converts a JSON object to and from MandatoryOptionDO, reading name as a string and value as
 * untyped JSON. fromJson tracks the two keys in the low two bits of a mask. It uses the primary
 * constructor only when both keys were present; otherwise it uses the cached default-arguments
 * constructor, which fills in the null defaults.
 */
package dalritor.applink.settings.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

public class MandatoryOptionDOJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<MandatoryOptionDO>() {
  private val options: JsonReader.Options = JsonReader.Options.of("name", "value")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "name")

  /**
   * Moshi's adapter for Any yields plain JSON shapes: maps, lists, strings, doubles, booleans or
   * null. A number in value therefore comes back as a Double.
   */
  private val nullableAnyAdapter: JsonAdapter<Any?> = moshi.adapter(Any::class.java, emptySet(),
      "value")

  @Volatile
  private var constructorRef: Constructor<MandatoryOptionDO>? = null

  override fun fromJson(reader: JsonReader): MandatoryOptionDO {
    var name: String? = null
    var value: Any? = null
    // Starts at -1 so that both parameters count as absent until their keys are read.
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
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffffc has bits 0 and 1 cleared, meaning both keys were read. If only name came, mask0
    // is 0xfffffffe and value falls back to its null default.
    return if (mask0 == 0xfffffffc.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      MandatoryOptionDO(
          name = name,
          value = value)
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val constructorRef = this.constructorRef ?:
          MandatoryOptionDO::class.java.getDeclaredConstructor(String::class.java, Any::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        // Cached so the reflective lookup happens only on the first call that needs defaults.
        this.constructorRef = it
      }
      val localConstructor = constructorRef
      localConstructor.newInstance(
          name,
          value,
          mask0,
          null)
    }
  }

  override fun toJson(writer: JsonWriter, value: MandatoryOptionDO?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    this.nullableStringAdapter.toJson(writer, value.name)
    writer.name("value")
    // The untyped adapter chooses how to write value from its runtime type.
    this.nullableAnyAdapter.toJson(writer, value.value)
    writer.endObject()
  }

  /**
   * Capacity 39 is the 21-character prefix, plus 17 for the class name, plus 1.
   */
  public override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("MandatoryOptionDO").append(')') }
}
