/*
 * Reads and writes CommandDO as a JSON object with three optional string keys and one optional
 * boolean key, using a nullable String adapter and a nullable Boolean adapter from the supplied
 * Moshi. fromJson tracks which keys appeared in a bit mask and skips unknown names. toJson always
 * emits name, label, type and isSet in that order. Missing keys send construction through the
 * defaults constructor, which is found by reflection the first time it is needed and cached in a
 * volatile field.
 */
package dalritor.applink.cameralist.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CommandDOJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CommandDO>() {
  /**
   * Positions 0 to 3 select the when branches below and match mask bits 0 to 3.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name", "label", "type", "isSet")

  private val nullableStringAdapter: JsonAdapter<String?> =
    moshi.adapter(String::class.java, emptySet(), "name")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
    moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isSet")

  @Volatile
  private var constructorRef: Constructor<CommandDO>? = null

  override fun toString(): String = "GeneratedJsonAdapter(${"CommandDO"})"

  override fun fromJson(reader: JsonReader): CommandDO {
    var name: String? = null
    var label: String? = null
    var type: String? = null
    var isSet: Boolean? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          // An unrecognised key has its name and whole value consumed, so parsing continues at the
          // next key.
          reader.skipValue()
        }
        0 -> {
          name = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          label = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          type = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          isSet = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
      }
    }
    reader.endObject()
    // The mask equals this value only when all four keys were read; for example, JSON holding just
    // "name" leaves the mask at 0xfffffffe and takes the reflective branch.
    return if (mask0 == 0xfffffff0.toInt()) {
      CommandDO(
        name = name,
        label = label,
        type = type,
        isSet = isSet,
      )
    } else {
      // Some fields were absent: let the defaults constructor fill them from the mask.
      val localConstructor: Constructor<CommandDO> = this.constructorRef ?:
          CommandDO::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, Boolean::class.javaObjectType,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The trailing null fills the marker parameter that the defaults constructor requires after
      // the mask.
      localConstructor.newInstance(
        name,
        label,
        type,
        isSet,
        mask0,
        null
      )
    }
  }

  override fun toJson(writer: JsonWriter, `value`: CommandDO?) {
    if (`value` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    nullableStringAdapter.toJson(writer, `value`.name)
    writer.name("label")
    nullableStringAdapter.toJson(writer, `value`.label)
    writer.name("type")
    nullableStringAdapter.toJson(writer, `value`.type)
    writer.name("isSet")
    nullableBooleanAdapter.toJson(writer, `value`.isSet)
    writer.endObject()
  }
}
