/*
 * Converts MarkerRequestDO to and from a JSON object with Moshi, delegating each field to an
 * adapter obtained once from the Moshi instance when the adapter is built. fromJson reads every
 * key into a local, skips unknown keys, and then builds the result. It uses the ordinary
 * constructor when "group" was read, and otherwise a reflected default-argument constructor cached
 * in constructorRef. markerName, markerType and coordinates are required; camera and group may be
 * null. toJson writes the five fields in one fixed order.
 */
package dalritor.applink.maps.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MarkerRequestDOJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<MarkerRequestDO>() {
  /**
   * selectName returns the position of a matched key in this list (0 for "camera" through 4 for
   * "coordinates"), which the when branches in fromJson rely on, so reordering these strings
   * breaks the mapping.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("camera", "markerName", "markerType", "group", "coordinates")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "camera")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "markerName")

  private val markerLocationDOAdapter: JsonAdapter<MarkerLocationDO> = moshi.adapter(MarkerLocationDO::class.java, emptySet(), "coordinates")

  /**
   * Caches the reflected constructor after its first lookup; if two threads race, each finds the
   * same constructor, and only the cache write repeats.
   */
  @Volatile
  private var constructorRef: Constructor<MarkerRequestDO>? = null

  /**
   * The capacity 37 is the exact length of "GeneratedJsonAdapter(MarkerRequestDO)": 21 + 15 + 1.
   */
  override fun toString(): String = buildString(37) {
    append("GeneratedJsonAdapter(").append("MarkerRequestDO").append(')')
  }

  override fun fromJson(reader: JsonReader): MarkerRequestDO {
    var camera: String? = null
    var markerName: String? = null
    var markerType: String? = null
    var group: String? = null
    var coordinates: MarkerLocationDO? = null
    // All bits start set; bit 0x8 stands for the fourth constructor parameter, group, and is
    // cleared only when that key is read.
    var mask = -1

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          camera = nullableStringAdapter.fromJson(reader)
        }
        1 -> {
          // An explicit JSON null fails here with unexpectedNull, while a missing key passes the
          // loop and fails later with missingProperty; a repeated key simply overwrites the
          // earlier value.
          markerName = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("markerName", "markerName", reader)
        }
        2 -> {
          markerType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "markerType",
            "markerType",
            reader,
          )
        }
        3 -> {
          group = nullableStringAdapter.fromJson(reader)
          // $mask and 0x8 = 0x0
          mask = mask and 0x8.inv()
        }
        4 -> {
          coordinates = markerLocationDOAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "coordinates",
            "coordinates",
            reader,
          )
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    // Example: -1 with 0x8 cleared is 0xFFFFFFF7, which equals 0x8.inv(), so this branch runs only
    // when the "group" key appeared at least once.
    if (mask == 0x8.inv()) {
      // "group" was present, so the primary constructor can be used.
      val localMarkerName: String = markerName ?: throw Util.missingProperty("markerName", "markerName", reader)
      val localMarkerType: String = markerType ?: throw Util.missingProperty("markerType", "markerType", reader)
      val localCoordinates = coordinates ?: throw Util.missingProperty("coordinates", "coordinates", reader)
      return MarkerRequestDO(
        camera = camera,
        markerName = localMarkerName,
        markerType = localMarkerType,
        group = group,
        coordinates = localCoordinates,
      )
    } else {
      // "group" was absent: the synthetic constructor applies its default value.
      var localConstructor: Constructor<MarkerRequestDO>? = constructorRef
      if (localConstructor == null) {
        // The default-argument constructor takes the five properties, then an int mask and a
        // marker argument, in exactly this order.
        localConstructor = MarkerRequestDO::class.java.getDeclaredConstructor(
          String::class.java,
          String::class.java,
          String::class.java,
          String::class.java,
          MarkerLocationDO::class.java,
          Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER,
        )
          .also { constructorRef = it }
      }
      val localMarkerName: String = markerName ?: throw Util.missingProperty("markerName", "markerName", reader)
      val localMarkerType: String = markerType ?: throw Util.missingProperty("markerType", "markerType", reader)
      val localCoordinates = coordinates ?: throw Util.missingProperty("coordinates", "coordinates", reader)
      // The mask still holds all its bits here, and the trailing null fills the marker parameter.
      return localConstructor.newInstance(
        camera,
        localMarkerName,
        localMarkerType,
        group,
        localCoordinates,
        mask,
        null,
      )
    }
  }

  /**
   * Only a non-null value is accepted, and every name is always emitted; whether null values
   * appear in the output depends on the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value_: MarkerRequestDO?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("camera")
    nullableStringAdapter.toJson(writer, value_.camera)

    writer.name("markerName")
    stringAdapter.toJson(writer, value_.markerName)

    writer.name("markerType")
    stringAdapter.toJson(writer, value_.markerType)

    writer.name("group")
    nullableStringAdapter.toJson(writer, value_.group)

    writer.name("coordinates")
    markerLocationDOAdapter.toJson(writer, value_.coordinates)

    writer.endObject()
  }
}
