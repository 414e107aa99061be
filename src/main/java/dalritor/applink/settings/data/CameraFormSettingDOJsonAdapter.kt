/*
 * Converts a JSON object to and from CameraFormSettingDO using eight known keys, with the value
 * adapters built once from the Moshi instance and shared across calls. fromJson records which keys
 * it saw in a bitmask. When every key arrived it calls the primary constructor; otherwise it
 * passes the mask to the Kotlin default-arguments constructor so that missing keys take the class
 * defaults. toJson writes the same eight names in a fixed order.
 */
package dalritor.applink.settings.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

public class CameraFormSettingDOJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CameraFormSettingDO>() {
  /**
   * Position in this list is the index selectName returns, so the order must match the when
   * branches in fromJson, with name as 0 and disabledUntil as 7.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name", "label", "type", "options",
      "requires", "isSet", "disabled", "disabledUntil")

  /**
   * One String adapter serves name, label and type; the last argument only labels the field in
   * Moshi error messages.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "name")

  private val nullableListOfOptionDOAdapter: JsonAdapter<List<OptionDO>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, OptionDO::class.java), emptySet(),
      "options")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isSet")

  private val nullableLongAdapter: JsonAdapter<Long?> =
      moshi.adapter(Long::class.javaObjectType, emptySet(), "disabledUntil")

  /**
   * Filled lazily by fromJson; if two threads race, each looks up the same constructor and either
   * write is kept.
   */
  @Volatile
  private var constructorRef: Constructor<CameraFormSettingDO>? = null

  override fun fromJson(reader: JsonReader): CameraFormSettingDO {
    var name: String? = null
    var label: String? = null
    var type: String? = null
    var options: List<OptionDO>? = null
    var requires: List<OptionDO>? = null
    var isSet: Boolean? = null
    var disabled: Boolean? = null
    var disabledUntil: Long? = null
    // Bit i stands for constructor parameter i; starting at -1 marks every parameter absent, and
    // each branch clears its own bit.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // An explicit JSON null still clears the bit, so null replaces the default; a repeated key
      // overwrites the earlier value.
      when (reader.selectName(this.options)) {
        0 -> {
          name = this.nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          label = this.nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          type = this.nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          options = this.nullableListOfOptionDOAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          requires = this.nullableListOfOptionDOAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          isSet = this.nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          disabled = this.nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          disabledUntil = this.nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffff00 means all eight low bits are cleared, so every key was read. If only name and
    // type were seen, the mask is 0xfffffffa and the defaults path runs.
    return if (mask0 == 0xffffff00.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      CameraFormSettingDO(
          name = name,
          label = label,
          type = type,
          options = options,
          requires = requires,
          isSet = isSet,
          disabled = disabled,
          disabledUntil = disabledUntil)
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val constructorRef = this.constructorRef ?:
          CameraFormSettingDO::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, List::class.java, List::class.java,
          Boolean::class.javaObjectType, Boolean::class.javaObjectType,
          Long::class.javaObjectType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
      val localConstructor = constructorRef
      // The int argument tells the synthetic constructor which parameters to default (its set
      // bits), and the trailing null fills the marker parameter.
      localConstructor.newInstance(
          name,
          label,
          type,
          options,
          requires,
          isSet,
          disabled,
          disabledUntil,
          mask0,
          null)
    }
  }

  override fun toJson(writer: JsonWriter, value: CameraFormSettingDO?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Null properties are still passed to the value adapters; whether they appear as null or are
    // dropped depends on the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("name")
    this.nullableStringAdapter.toJson(writer, value.name)
    writer.name("label")
    this.nullableStringAdapter.toJson(writer, value.label)
    writer.name("type")
    this.nullableStringAdapter.toJson(writer, value.type)
    writer.name("options")
    this.nullableListOfOptionDOAdapter.toJson(writer, value.options)
    writer.name("requires")
    this.nullableListOfOptionDOAdapter.toJson(writer, value.requires)
    writer.name("isSet")
    this.nullableBooleanAdapter.toJson(writer, value.isSet)
    writer.name("disabled")
    this.nullableBooleanAdapter.toJson(writer, value.disabled)
    writer.name("disabledUntil")
    this.nullableLongAdapter.toJson(writer, value.disabledUntil)
    writer.endObject()
  }

  /**
   * Capacity 41 is the 21-character prefix, plus 19 for the class name, plus the closing
   * parenthesis.
   */
  public override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("CameraFormSettingDO").append(')') }
}
