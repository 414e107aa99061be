/*
 * Converts ProcessedDO to and from a JSON object keyed percentage, bar, lowSignal and level, using
 * nullable Int, Boolean and String adapters from the supplied Moshi. Keys not in the options list
 * are skipped, so extra fields in the input are tolerated. When any of the four keys is missing,
 * fromJson builds the result reflectively through a cached constructor that applies defaults for
 * the unset fields.
 */
package dalritor.applink.cameralist.data

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

public class ProcessedDOJsonAdapter(moshi: Moshi) : JsonAdapter<ProcessedDO>() {
  @Volatile
  private var constructorRef: Constructor<ProcessedDO>? = null

  private val options: JsonReader.Options = JsonReader.Options.of("percentage", "bar", "lowSignal",
      "level")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "percentage")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "lowSignal")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "level")

  public override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("ProcessedDO").append(')') }

  public override fun fromJson(reader: JsonReader): ProcessedDO {
    reader.beginObject()
    var percentage: Int? = null
    var bar: Int? = null
    var lowSignal: Boolean? = null
    var level: String? = null
    // Bits 0 to 3 map to the four option indexes. An object with only bar and lowSignal clears
    // bits 1 and 2, leaving 0xfffffff9, so the reflective branch fills percentage and level with
    // defaults. An object with all four keys gives 0xfffffff0.
    var mask0 = -1

    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // percentage
          percentage = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          // bar
          bar = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          // lowSignal
          lowSignal = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          // level
          level = nullableStringAdapter.fromJson(reader)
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

    if (mask0 == 0xfffffff0.toInt()) {
      // All parameters with defaults are set, invoke the constructor.
      return ProcessedDO(
          percentage = percentage,
          bar = bar,
          lowSignal = lowSignal,
          level = level
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor.
      val localConstructor: Constructor<ProcessedDO> =
          this.constructorRef ?: ProcessedDO::class.java.getDeclaredConstructor(Int::class.javaObjectType,
          Int::class.javaObjectType, Boolean::class.javaObjectType, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(percentage, bar, lowSignal, level, mask0, null)
    }
  }

  public override fun toJson(writer: JsonWriter, value: ProcessedDO?): Unit {
    // Null is rejected here. Callers that need a null written must use this adapter's nullSafe
    // wrapper.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("percentage")
    nullableIntAdapter.toJson(writer, value.percentage)
    writer.name("bar")
    nullableIntAdapter.toJson(writer, value.bar)
    writer.name("lowSignal")
    nullableBooleanAdapter.toJson(writer, value.lowSignal)
    writer.name("level")
    nullableStringAdapter.toJson(writer, value.level)
    writer.endObject()
  }
}
