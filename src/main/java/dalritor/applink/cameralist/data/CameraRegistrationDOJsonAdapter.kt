/*
 * Converts CameraRegistrationDO to and from a JSON object with one "camera" field. The nested
 * value goes to whatever adapter Moshi resolves for CameraDO. fromJson records whether that field
 * appeared in a bit mask, which chooses between the plain constructor and the cached defaults
 * constructor.
 */
package dalritor.applink.cameralist.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class CameraRegistrationDOJsonAdapter(moshi: Moshi) : JsonAdapter<CameraRegistrationDO>() {
  private val options: JsonReader.Options = JsonReader.Options.of("camera")

  private val nullableCameraDOAdapter: JsonAdapter<CameraDO?> = moshi.adapter(CameraDO::class.java,
      emptySet(), "camera")

  @Volatile
  private var constructorRef: Constructor<CameraRegistrationDO>? = null

  override fun fromJson(reader: JsonReader): CameraRegistrationDO? {
    reader.beginObject()
    var camera: CameraDO? = null
    // Bit 0 tracks "camera". Reading it turns -1 into 0xFFFFFFFE, the value the plain-constructor
    // check looks for. A repeated "camera" name just overwrites the earlier value.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          camera = nullableCameraDOAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000001.inv()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Without a "camera" field, the synthetic defaults constructor supplies the default value.
    return if (mask0 == 0xfffffffe.toInt()) {
      CameraRegistrationDO(camera)
    } else {
      val localConstructor = constructorRef ?:
          CameraRegistrationDO::class.java.getDeclaredConstructor(CameraDO::class.java, Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java)
          .also { constructorRef = it }
      // Called with mask0 still at -1 when "camera" was absent, so the set bit 0 makes the
      // defaults constructor supply the default value.
      localConstructor.newInstance(camera, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: CameraRegistrationDO?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("camera")
    nullableCameraDOAdapter.toJson(writer, value_.camera)
    writer.endObject()
  }

  override fun toString(): String = buildString(42) {
    append("GeneratedJsonAdapter(").append("CameraRegistrationDO").append(')')
  }
}
