/*
 * Reads and writes CameraStatusCoordinatesDO as a JSON object with the keys "dateTime" and
 * "position", passing each value to a nullable adapter obtained from the supplied Moshi. fromJson
 * accepts the keys in any order, skips unknown ones and records in a bit mask which of the two it
 * saw. toJson always writes both keys in a fixed order. When a key was missing, the object is
 * built through the class's defaults constructor, which is looked up by reflection once and kept
 * in a volatile field for later calls.
 */
package dalritor.applink.cameralist.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import dalritor.applink.base.data.LocationPositionDO
import java.lang.reflect.Constructor

class CameraStatusCoordinatesDOJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CameraStatusCoordinatesDO>() {
  /**
   * Index order here must match the when branches in fromJson: 0 is dateTime and 1 is position.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("dateTime", "position")

  private val nullableStringAdapter: JsonAdapter<String?> =
    moshi.adapter(String::class.java, emptySet(), "dateTime")

  private val nullableLocationPositionDOAdapter: JsonAdapter<LocationPositionDO?> =
    moshi.adapter(LocationPositionDO::class.java, emptySet(), "position")

  @Volatile
  private var constructorRef: Constructor<CameraStatusCoordinatesDO>? = null

  override fun toString(): String = "GeneratedJsonAdapter(${"CameraStatusCoordinatesDO"})"

  override fun fromJson(reader: JsonReader): CameraStatusCoordinatesDO {
    var dateTime: String? = null
    var position: LocationPositionDO? = null
    // Starts with all bits set; reading dateTime clears bit 0 and reading position clears bit 1,
    // so a repeated key overwrites the earlier value without changing the mask again.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          dateTime = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          position = nullableLocationPositionDOAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
      }
    }
    reader.endObject()
    return if (mask0 == 0xfffffffc.toInt()) {
      CameraStatusCoordinatesDO(
        dateTime = dateTime,
        position = position,
      )
    } else {
      // Some fields were absent: let the defaults constructor fill them from the mask.
      val localConstructor: Constructor<CameraStatusCoordinatesDO> = this.constructorRef ?:
          CameraStatusCoordinatesDO::class.java.getDeclaredConstructor(String::class.java,
          LocationPositionDO::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      localConstructor.newInstance(
        dateTime,
        position,
        mask0,
        null
      )
    }
  }

  override fun toJson(writer: JsonWriter, `value`: CameraStatusCoordinatesDO?) {
    if (`value` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("dateTime")
    nullableStringAdapter.toJson(writer, `value`.dateTime)
    writer.name("position")
    nullableLocationPositionDOAdapter.toJson(writer, `value`.position)
    writer.endObject()
  }
}
