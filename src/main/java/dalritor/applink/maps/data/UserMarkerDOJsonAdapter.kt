/*
 * Converts UserMarkerDO to and from a JSON object with Moshi. The constructor looks up a String
 * adapter and a MarkerLocationDO adapter once, and both directions reuse them. fromJson reads keys
 * in any order into local variables and builds the marker at the end, while toJson always writes
 * all nine keys in one fixed order.
 */
package dalritor.applink.maps.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class UserMarkerDOJsonAdapter(
   moshi: Moshi
) : JsonAdapter<UserMarkerDO>() {
   /**
    * The key order here fixes the indices 0 to 8 that fromJson switches on, so adding or moving a
    * name means renumbering those branches.
    */
   private val options: JsonReader.Options =
      JsonReader.Options.of("id", "user", "camera", "markerName", "markerType",
         "coordinates", "createdAt", "group", "createdBy")

   /**
    * One String adapter serves all eight string fields; the "id" argument only labels lookup
    * errors.
    */
   private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "id")

   private val nullableMarkerLocationDOAdapter: JsonAdapter<MarkerLocationDO?> =
      moshi.adapter(MarkerLocationDO::class.java, emptySet(), "coordinates")

   override fun fromJson(reader: JsonReader): UserMarkerDO {
      var id: String? = null
      var user: String? = null
      var camera: String? = null
      var markerName: String? = null
      var markerType: String? = null
      var coordinates: MarkerLocationDO? = null
      var createdAt: String? = null
      var group: String? = null
      var createdBy: String? = null

      reader.beginObject()
      while (reader.hasNext()) {
         // selectName gives the key's index in options, or -1 without consuming the name; a key
         // seen twice keeps its last value, and a missing key leaves null.
         when (reader.selectName(options)) {
            0 -> id = nullableStringAdapter.fromJson(reader)
            1 -> user = nullableStringAdapter.fromJson(reader)
            2 -> camera = nullableStringAdapter.fromJson(reader)
            3 -> markerName = nullableStringAdapter.fromJson(reader)
            4 -> markerType = nullableStringAdapter.fromJson(reader)
            5 -> coordinates = nullableMarkerLocationDOAdapter.fromJson(reader)
            6 -> createdAt = nullableStringAdapter.fromJson(reader)
            7 -> group = nullableStringAdapter.fromJson(reader)
            8 -> createdBy = nullableStringAdapter.fromJson(reader)
            -1 -> {
               // Unknown name, skip it.
               reader.skipName()
               // Drops the unknown key's value, including any nested object or array, so the loop
               // resumes at the next key.
               reader.skipValue()
            }
         }
      }
      reader.endObject()

      // Absent keys arrive as explicit nulls, so the constructor defaults never apply on this
      // path.
      return UserMarkerDO(
         id, user, camera, markerName, markerType, coordinates, createdAt, group, createdBy
      )
   }

   override fun toJson(writer: JsonWriter, value: UserMarkerDO?) {
      if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      writer.beginObject()
      // Null properties still go to the sub-adapters, which write JSON null; the writer's
      // serializeNulls setting decides whether those keys appear.
      writer.name("id")
      nullableStringAdapter.toJson(writer, value.id)
      writer.name("user")
      nullableStringAdapter.toJson(writer, value.user)
      writer.name("camera")
      nullableStringAdapter.toJson(writer, value.camera)
      writer.name("markerName")
      nullableStringAdapter.toJson(writer, value.markerName)
      writer.name("markerType")
      nullableStringAdapter.toJson(writer, value.markerType)
      writer.name("coordinates")
      nullableMarkerLocationDOAdapter.toJson(writer, value.coordinates)
      writer.name("createdAt")
      nullableStringAdapter.toJson(writer, value.createdAt)
      writer.name("group")
      nullableStringAdapter.toJson(writer, value.group)
      writer.name("createdBy")
      nullableStringAdapter.toJson(writer, value.createdBy)
      writer.endObject()
   }

   override fun toString(): String {
      // 34 is the exact text length: 21 for "GeneratedJsonAdapter(", 12 for the class name, 1 for
      // ')'.
      return buildString(34) {
         append("GeneratedJsonAdapter(").append("UserMarkerDO").append(')')
      }
   }
}
