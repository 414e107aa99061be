/*
 * Converts UserLineDO to and from a JSON object through Moshi. fromJson reads the known keys into
 * local variables and skips unknown ones. For each of the four defaulted parameters it sees, it
 * clears a mask bit. A fully cleared set of those bits uses the plain constructor, and any other
 * mask goes through the cached reflective defaults constructor. toJson emits all six properties,
 * writing coordinates as a nested array.
 */
package dalritor.applink.maps.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import kotlin.jvm.internal.DefaultConstructorMarker
import java.lang.reflect.Constructor

internal class UserLineDOJsonAdapter(moshi: Moshi) : JsonAdapter<UserLineDO>() {
  /**
   * The position of each key is the index that the when branches in fromJson switch on.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "lineName", "user",
      "coordinates", "updatedAt", "createdAt")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "id")

  /**
   * Reads and writes coordinates as a JSON array, handing each element to the adapter that this
   * Moshi instance supplies for MarkerLocationDO.
   */
  private val nullableListOfMarkerLocationDOAdapter:
      JsonAdapter<List<MarkerLocationDO>?> = moshi.adapter(Types.newParameterizedType(List::class.java, MarkerLocationDO::class.java),
      emptySet(), "coordinates")

  @Volatile
  private var constructorRef: Constructor<UserLineDO>? = null

  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("UserLineDO").append(')') }

  override fun fromJson(reader: JsonReader): UserLineDO {
    var id: String? = null
    var lineName: String? = null
    var user: String? = null
    var coordinates: List<MarkerLocationDO>? = null
    var updatedAt: String? = null
    var createdAt: String? = null
    // Bits 2 to 5 stand for user, coordinates, updatedAt and createdAt. id and lineName have no
    // defaults, so bits 0 and 1 are never cleared.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> id = nullableStringAdapter.fromJson(reader)
        1 -> lineName = nullableStringAdapter.fromJson(reader)
        // Every key here accepts a JSON null, and the bit is cleared on presence alone, so an
        // explicit null still counts as set.
        2 -> {
          user = nullableStringAdapter.fromJson(reader)

          // Unset the mask bit to indicate this value was explicitly set
          mask = mask and 0xfffffffb.toInt()
        }
        3 -> {
          coordinates = nullableListOfMarkerLocationDOAdapter.fromJson(reader)

          // Unset the mask bit to indicate this value was explicitly set
          mask = mask and 0xfffffff7.toInt()
        }
        4 -> {
          updatedAt = nullableStringAdapter.fromJson(reader)

          // Unset the mask bit to indicate this value was explicitly set
          mask = mask and 0xffffffef.toInt()
        }
        5 -> {
          createdAt = nullableStringAdapter.fromJson(reader)

          // Unset the mask bit to indicate this value was explicitly set
          mask = mask and 0xffffffdf.toInt()
        }
      }
    }
    reader.endObject()
    // 0xffffffc3 clears bits 2 to 5, so the direct path needs all four defaulted keys present.
    // Example: an object with only id and user gives a mask of 0xfffffffb. coordinates, updatedAt
    // and createdAt then take their null defaults through the reflective call.
    return if (mask == 0xffffffc3.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      UserLineDO(
        id = id,
        lineName = lineName,
        user = user,
        coordinates = coordinates,
        updatedAt = updatedAt,
        createdAt = createdAt
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor = this.constructorRef ?:
          UserLineDO::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          String::class.java, List::class.java, String::class.java, String::class.java,
          Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java).also {
              this.constructorRef = it }

      localConstructor.newInstance(
        id,
        lineName,
        user,
        coordinates,
        updatedAt,
        createdAt,
        mask,
        null
      )
    }
  }

  /**
   * Writes all six names in declaration order, and throws on a null value instead of writing JSON
   * null.
   */
  override fun toJson(writer: JsonWriter, value: UserLineDO?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableStringAdapter.toJson(writer, value.id)

    writer.name("lineName")
    nullableStringAdapter.toJson(writer, value.lineName)

    writer.name("user")
    nullableStringAdapter.toJson(writer, value.user)

    writer.name("coordinates")
    nullableListOfMarkerLocationDOAdapter.toJson(writer, value.coordinates)

    writer.name("updatedAt")
    nullableStringAdapter.toJson(writer, value.updatedAt)

    writer.name("createdAt")
    nullableStringAdapter.toJson(writer, value.createdAt)

    writer.endObject()
  }
}
