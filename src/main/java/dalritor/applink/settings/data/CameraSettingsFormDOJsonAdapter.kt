/*
 * Converts a JSON object to and from CameraSettingsFormDO, whose only key is data. Moshi's list
 * adapter reads it as a list of CameraFormSectionDO. fromJson clears bit 0 of a mask when data is
 * present and then uses the primary constructor. Otherwise it uses the cached Kotlin
 * default-arguments constructor, so the class default applies.
 */
package dalritor.applink.settings.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

public class CameraSettingsFormDOJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CameraSettingsFormDO>() {
  private val options: JsonReader.Options = JsonReader.Options.of("data")

  private val nullableListOfCameraFormSectionDOAdapter:
      JsonAdapter<List<CameraFormSectionDO>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, CameraFormSectionDO::class.java),
      emptySet(), "data")

  @Volatile
  private var constructorRef: Constructor<CameraSettingsFormDO>? = null

  override fun fromJson(reader: JsonReader): CameraSettingsFormDO {
    var data: List<CameraFormSectionDO>? = null
    // Starts as -1 (all absent); reading data turns it into 0xfffffffe, the value the check below
    // expects.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> {
          data = this.nullableListOfCameraFormSectionDOAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return if (mask0 == 0xfffffffe.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      CameraSettingsFormDO(
          data = data)
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val constructorRef = this.constructorRef ?:
          CameraSettingsFormDO::class.java.getDeclaredConstructor(List::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
      val localConstructor = constructorRef
      // When data is missing, mask0 stays -1, so bit 0 is set and the constructor falls back to
      // data's default of null.
      localConstructor.newInstance(
          data,
          mask0,
          null)
    }
  }

  override fun toJson(writer: JsonWriter, value: CameraSettingsFormDO?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    // A null list is handed to the list adapter too, so the writer's null handling decides whether
    // data appears.
    this.nullableListOfCameraFormSectionDOAdapter.toJson(writer, value.data)
    writer.endObject()
  }

  /**
   * Capacity 42 is the 21-character prefix, plus 20 for the class name, plus 1.
   */
  public override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("CameraSettingsFormDO").append(')') }
}
