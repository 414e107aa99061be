/*
 * Converts ShapeRequestDO to and from a JSON object with Moshi. fromJson collects shapeName,
 * coordinates and group into locals, and it records in a bit mask which of the two defaulted
 * parameters were seen. When both were read, it calls the ordinary constructor. Otherwise it calls
 * a reflected default-argument constructor, cached in constructorRef, that fills in defaults for
 * the unset bits. No field is required, so no missing-property checks occur.
 */
package dalritor.applink.maps.data

import com.squareup.moshi.Types
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ShapeRequestDOJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ShapeRequestDO>() {
  private val options: JsonReader.Options = JsonReader.Options.of("shapeName", "coordinates", "group")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "shapeName")

  /**
   * Reads and writes the coordinates array as a list of MarkerLocationDO, with each element
   * handled by whatever adapter Moshi supplies for that type.
   */
  private val nullableListOfMarkerLocationDOAdapter: JsonAdapter<List<MarkerLocationDO>?> = moshi.adapter(Types.newParameterizedType(List::class.java, MarkerLocationDO::class.java), emptySet(), "coordinates")

  @Volatile
  private var constructorRef: Constructor<ShapeRequestDO>? = null

  override fun toString(): String = buildString(36) {
    append("GeneratedJsonAdapter(").append("ShapeRequestDO").append(')')
  }

  override fun fromJson(reader: JsonReader): ShapeRequestDO {
    var shapeName: String? = null
    var coordinates: List<MarkerLocationDO>? = null
    var group: String? = null
    // Bit 0x2 tracks coordinates (second parameter) and bit 0x4 tracks group (third); a bit is
    // cleared only when its key is read, even if its value is null.
    var mask = -1

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          shapeName = nullableStringAdapter.fromJson(reader)
        }
        1 -> {
          coordinates = nullableListOfMarkerLocationDOAdapter.fromJson(reader)
          // $mask and 0x2 = 0x0
          mask = mask and 0x2.inv()
        }
        2 -> {
          group = nullableStringAdapter.fromJson(reader)
          // $mask and 0x4 = 0x0
          mask = mask and 0x4.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    // Example: an object with only "coordinates" leaves mask at 0x2.inv() (0xFFFFFFFD), which
    // differs from 0x6.inv(), so the else branch runs, and group gets its default from the
    // still-set 0x4 bit.
    if (mask == 0x6.inv()) {
      // Every parameter with a default value was present, so the primary constructor can be used.
      return ShapeRequestDO(
        shapeName = shapeName,
        coordinates = coordinates,
        group = group,
      )
    } else {
      // Some default values are needed: the synthetic constructor applies them from the mask.
      var localConstructor: Constructor<ShapeRequestDO>? = constructorRef
      if (localConstructor == null) {
        // The parameter list must match the default-argument constructor: three properties, the
        // int mask, then the marker.
        localConstructor = ShapeRequestDO::class.java.getDeclaredConstructor(
          String::class.java,
          MutableList::class.java,
          String::class.java,
          Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER,
        )
          .also { constructorRef = it }
      }
      return localConstructor.newInstance(
        shapeName,
        coordinates,
        group,
        mask,
        null,
      )
    }
  }

  /**
   * Writes all three names in constructor order; null values go through the nullable adapters.
   */
  override fun toJson(writer: JsonWriter, value_: ShapeRequestDO?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("shapeName")
    nullableStringAdapter.toJson(writer, value_.shapeName)

    writer.name("coordinates")
    nullableListOfMarkerLocationDOAdapter.toJson(writer, value_.coordinates)

    writer.name("group")
    nullableStringAdapter.toJson(writer, value_.group)

    writer.endObject()
  }
}
