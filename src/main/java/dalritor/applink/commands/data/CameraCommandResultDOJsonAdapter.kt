/*
 * Converts CameraCommandResultDO to and from a JSON object with eleven keys. fromJson reads each
 * known key's value into a local through a string, Boolean or Long adapter, clears that key's bit
 * in a mask and skips unknown keys. If every key was seen, the primary constructor builds the
 * result. Otherwise Kotlin's defaults constructor, found once by reflection and cached in
 * constructorRef, receives the mask so that absent properties take their defaults. toJson writes
 * all eleven keys in declaration order.
 */
package dalritor.applink.commands.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CameraCommandResultDOJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CameraCommandResultDO>() {
  /**
   * The position in this list is both the selectName result and the mask bit, from name at 0 to
   * cancelable at 10. Adding a key needs a new index, a mask bit, a constructor parameter and a
   * new full-mask value.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name", "label", "type", "isSet",
      "disabled", "disabledUntil", "command", "success", "message", "error", "cancelable")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "name")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isSet")

  /**
   * Uses the boxed Long type so that the adapter can return null for a JSON null.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "disabledUntil")

  @Volatile
  private var constructorRef: Constructor<CameraCommandResultDO>? = null

  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("CameraCommandResultDO").append(')') }

  override fun fromJson(reader: JsonReader): CameraCommandResultDO {
    var name: String? = null
    var label: String? = null
    var type: String? = null
    var isSet: Boolean? = null
    var disabled: Boolean? = null
    var disabledUntil: Long? = null
    var command: String? = null
    var success: Boolean? = null
    var message: String? = null
    var error: String? = null
    var cancelable: Boolean? = null
    // Each cleared bit marks a field that was present in the JSON
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          name = this.nullableStringAdapter.fromJson(reader)
          mask = mask and (0xfffffffe).toInt()
        }
        1 -> {
          label = this.nullableStringAdapter.fromJson(reader)
          mask = mask and (0xfffffffd).toInt()
        }
        2 -> {
          type = this.nullableStringAdapter.fromJson(reader)
          mask = mask and (0xfffffffb).toInt()
        }
        3 -> {
          isSet = this.nullableBooleanAdapter.fromJson(reader)
          mask = mask and (0xfffffff7).toInt()
        }
        4 -> {
          disabled = this.nullableBooleanAdapter.fromJson(reader)
          mask = mask and (0xffffffef).toInt()
        }
        5 -> {
          // Bit 5 (0x20) is cleared whenever the key is present, even if its value is null.
          disabledUntil = this.nullableLongAdapter.fromJson(reader)
          mask = mask and (0xffffffdf).toInt()
        }
        6 -> {
          command = this.nullableStringAdapter.fromJson(reader)
          mask = mask and (0xffffffbf).toInt()
        }
        7 -> {
          success = this.nullableBooleanAdapter.fromJson(reader)
          mask = mask and (0xffffff7f).toInt()
        }
        8 -> {
          message = this.nullableStringAdapter.fromJson(reader)
          mask = mask and (0xfffffeff).toInt()
        }
        9 -> {
          error = this.nullableStringAdapter.fromJson(reader)
          mask = mask and (0xfffffdff).toInt()
        }
        10 -> {
          cancelable = this.nullableBooleanAdapter.fromJson(reader)
          mask = mask and (0xfffffbff).toInt()
        }
      }
    }
    reader.endObject()
    // 0xfffff800 has bits 0 to 10 cleared. An object holding only success and message clears bits
    // 7 and 8, which gives 0xfffffe7f, so the else branch runs.
    return if (mask == (0xfffff800).toInt()) {
      CameraCommandResultDO(
        name = name,
        label = label,
        type = type,
        isSet = isSet,
        disabled = disabled,
        disabledUntil = disabledUntil,
        command = command,
        success = success,
        message = message,
        error = error,
        cancelable = cancelable
      )
    } else {
      // Missing fields: use the synthetic defaults constructor
      val localConstructor = this.constructorRef ?:
          CameraCommandResultDO::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, Boolean::class.javaObjectType,
          Boolean::class.javaObjectType, Long::class.javaObjectType, String::class.java,
          Boolean::class.javaObjectType, String::class.java, String::class.java,
          Boolean::class.javaObjectType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Arguments follow the declared property order, then the mask and a null marker. For
      // 0xfffffe7f, bits 0 to 6, 9 and 10 are set, so those nine properties take their defaults.
      localConstructor.newInstance(
          name,
          label,
          type,
          isSet,
          disabled,
          disabledUntil,
          command,
          success,
          message,
          error,
          cancelable,
          mask,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: CameraCommandResultDO?) {
    // Writes non-null values only; wrap the adapter with nullSafe() to write null.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Every property is written, including null ones; whether a null key appears in the output
    // depends on the writer's serializeNulls setting.
    writer.name("name")
    this.nullableStringAdapter.toJson(writer, value.name)
    writer.name("label")
    this.nullableStringAdapter.toJson(writer, value.label)
    writer.name("type")
    this.nullableStringAdapter.toJson(writer, value.type)
    writer.name("isSet")
    this.nullableBooleanAdapter.toJson(writer, value.isSet)
    writer.name("disabled")
    this.nullableBooleanAdapter.toJson(writer, value.disabled)
    writer.name("disabledUntil")
    this.nullableLongAdapter.toJson(writer, value.disabledUntil)
    writer.name("command")
    this.nullableStringAdapter.toJson(writer, value.command)
    writer.name("success")
    this.nullableBooleanAdapter.toJson(writer, value.success)
    writer.name("message")
    this.nullableStringAdapter.toJson(writer, value.message)
    writer.name("error")
    this.nullableStringAdapter.toJson(writer, value.error)
    writer.name("cancelable")
    this.nullableBooleanAdapter.toJson(writer, value.cancelable)
    writer.endObject()
  }
}
