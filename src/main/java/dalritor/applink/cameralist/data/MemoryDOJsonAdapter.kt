/*
 * Converts MemoryDO to and from a JSON object with used and size keys, both passed through one
 * nullable Int adapter taken from the supplied Moshi. fromJson records in a bit mask which keys
 * appeared. If any key is missing, it builds the result through a cached reflective constructor
 * that fills the absent ones with their defaults.
 */
package dalritor.applink.cameralist.data

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

public class MemoryDOJsonAdapter(moshi: Moshi) : JsonAdapter<MemoryDO>() {
  /**
   * Filled on the first read that lacks a key, and reused after that.
   */
  @Volatile
  private var constructorRef: Constructor<MemoryDO>? = null

  private val options: JsonReader.Options = JsonReader.Options.of("used", "size")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "used")

  public override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("MemoryDO").append(')') }

  public override fun fromJson(reader: JsonReader): MemoryDO {
    reader.beginObject()
    var used: Int? = null
    var size: Int? = null
    // Starts with all bits set. Reading used clears bit 0 and reading size clears bit 1, even when
    // the value is a JSON null, so an explicit null overrides a default. With only used present
    // the mask ends as 0xfffffffe rather than 0xfffffffc, so the reflective path runs.
    var mask0 = -1

    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // used
          used = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          // size
          size = nullableIntAdapter.fromJson(reader)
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

    if (mask0 == 0xfffffffc.toInt()) {
      // All parameters with defaults are set, invoke the constructor.
      return MemoryDO(
          used = used,
          size = size
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor.
      val localConstructor: Constructor<MemoryDO> = this.constructorRef ?:
          MemoryDO::class.java.getDeclaredConstructor(Int::class.javaObjectType,
          Int::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it }
      return localConstructor.newInstance(used, size, mask0, null)
    }
  }

  public override fun toJson(writer: JsonWriter, value: MemoryDO?): Unit {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("used")
    nullableIntAdapter.toJson(writer, value.used)
    writer.name("size")
    nullableIntAdapter.toJson(writer, value.size)
    writer.endObject()
  }
}
