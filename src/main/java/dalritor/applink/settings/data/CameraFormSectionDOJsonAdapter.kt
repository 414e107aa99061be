/*
 * Converts CameraFormSectionDO to and from JSON for Moshi. fromJson reads the object's keys and
 * hands each known value to a nested adapter, recording in a bit mask which keys appeared. It then
 * builds the object directly or through the defaults constructor. toJson always writes both keys.
 */
package dalritor.applink.settings.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util
import com.squareup.moshi.Types

class CameraFormSectionDOJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CameraFormSectionDO>() {
  /**
   * selectName returns an index into this list, so the when branches in fromJson depend on this
   * order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("section", "settings")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
      String::class.java, emptySet(), "section"
  )

  private val nullableListOfCameraFormSettingDOAdapter: JsonAdapter<List<CameraFormSettingDO>?> =
      moshi.adapter(
          Types.newParameterizedType(List::class.java, CameraFormSettingDO::class.java),
          emptySet(), "settings"
      )

  @Volatile
  private var constructorRef: Constructor<CameraFormSectionDO>? = null

  override fun toString(): String = buildString(41) {
    append("GeneratedJsonAdapter(").append("CameraFormSectionDO").append(')')
  }

  override fun fromJson(reader: JsonReader): CameraFormSectionDO {
    // Bit 0 stands for section and bit 1 for settings. A cleared bit means the key was present,
    // even if its value was JSON null.
    var mask0 = -1
    reader.beginObject()
    var section: String? = null
    var settings: List<CameraFormSettingDO>? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          section = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          settings = nullableListOfCameraFormSettingDOAdapter.fromJson(reader)
          mask0 = mask0 and 2.inv()
        }
        -1 -> {
          // Unknown name, skip.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // This constant has only the two low bits cleared, meaning both keys were seen. If only
    // section was seen, the mask is -2 and the reflective path runs.
    if (mask0 == 0xfffffffc.toInt()) {
      // All parameters were read, call the primary constructor
      return CameraFormSectionDO(
          section = section,
          settings = settings
      )
    } else {
      // Some parameters are missing, reflectively invoke the synthetic defaults constructor so
      // that they take their default values
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?: CameraFormSectionDO::class.java.getDeclaredConstructor(
          String::class.java, List::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER
      ).also { this.constructorRef = it }
      // Set bits in mask0 tell the synthetic constructor which parameters take their declared
      // defaults, and the trailing null fills the marker parameter.
      return localConstructor.newInstance(
          section,
          settings,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: CameraFormSectionDO?) {
    if (value == null) {
      // Null values are rejected instead of written as JSON null, and the message points callers
      // to nullSafe for that case.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("section")
    nullableStringAdapter.toJson(writer, value.section)
    writer.name("settings")
    nullableListOfCameraFormSettingDOAdapter.toJson(writer, value.settings)
    writer.endObject()
  }
}
