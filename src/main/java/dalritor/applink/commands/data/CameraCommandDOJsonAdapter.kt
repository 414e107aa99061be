/*
 * Converts CameraCommandDO to and from a JSON object with the keys name, label, isSet and
 * disabled. Reading walks the object once. It stores each known key's value in a local and clears
 * that key's bit in a mask, and it skips unknown keys. When all four keys were seen, the primary
 * constructor builds the result. Otherwise the mask goes to Kotlin's defaults constructor, which
 * is looked up once by reflection and then cached. Writing emits all four keys in a fixed order.
 */
package dalritor.applink.commands.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CameraCommandDOJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CameraCommandDO>() {
  /**
   * The key order fixes the indexes that selectName returns (name 0, label 1, isSet 2, disabled
   * 3), and each index is also the key's bit position in the mask.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name", "label", "isSet",
      "disabled")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "name")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isSet")

  @Volatile
  private var constructorRef: Constructor<CameraCommandDO>? = null

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("CameraCommandDO").append(')') }

  override fun fromJson(reader: JsonReader): CameraCommandDO {
    var name: String? = null
    var label: String? = null
    var isSet: Boolean? = null
    var disabled: Boolean? = null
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
          // A JSON null still counts as present, so the value becomes null and bit 0 is cleared; a
          // repeated key overwrites the earlier value.
          mask = mask and (0xfffffffe).toInt()
        }
        1 -> {
          label = this.nullableStringAdapter.fromJson(reader)
          mask = mask and (0xfffffffd).toInt()
        }
        2 -> {
          isSet = this.nullableBooleanAdapter.fromJson(reader)
          mask = mask and (0xfffffffb).toInt()
        }
        3 -> {
          disabled = this.nullableBooleanAdapter.fromJson(reader)
          mask = mask and (0xfffffff7).toInt()
        }
      }
    }
    reader.endObject()
    // Seeing all four keys clears the low four bits, which gives 0xfffffff0. With only name and
    // isSet present, mask is 0xfffffffa and the else branch runs.
    return if (mask == (0xfffffff0).toInt()) {
      CameraCommandDO(
        name = name,
        label = label,
        isSet = isSet,
        disabled = disabled
      )
    } else {
      // Missing fields: use the synthetic defaults constructor
      val localConstructor = this.constructorRef ?:
          CameraCommandDO::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          Boolean::class.javaObjectType, Boolean::class.javaObjectType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER)
              .also { this.constructorRef = it }
      // The defaults constructor takes the mask, where a set bit means the property uses its
      // default, followed by a null marker; for 0xfffffffa, label and disabled take their
      // defaults.
      localConstructor.newInstance(
          name,
          label,
          isSet,
          disabled,
          mask,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: CameraCommandDO?) {
    // Accepts non-null values only; wrap the adapter with nullSafe() to write null.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    this.nullableStringAdapter.toJson(writer, value.name)
    writer.name("label")
    this.nullableStringAdapter.toJson(writer, value.label)
    writer.name("isSet")
    this.nullableBooleanAdapter.toJson(writer, value.isSet)
    writer.name("disabled")
    this.nullableBooleanAdapter.toJson(writer, value.disabled)
    writer.endObject()
  }
}
