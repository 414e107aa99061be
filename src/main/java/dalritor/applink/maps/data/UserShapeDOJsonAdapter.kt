/*
 * Converts UserShapeDO to and from a JSON object with Moshi. A String adapter and a list adapter
 * for MarkerLocationDO are built once in the constructor. fromJson collects keys in any order into
 * locals and constructs the shape after endObject, and toJson emits all eight keys in a fixed
 * order.
 */
package dalritor.applink.maps.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class UserShapeDOJsonAdapter(
   moshi: Moshi
) : JsonAdapter<UserShapeDO>() {
   /**
    * Indices 0 to 7 follow this order and must match the when branches in fromJson.
    */
   private val options: JsonReader.Options =
      JsonReader.Options.of("id", "shapeName", "user", "group", "coordinates",
         "updatedAt", "createdAt", "createdBy")

   private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "id")

   /**
    * newParameterizedType describes List<MarkerLocationDO>, so Moshi returns a collection adapter
    * that decodes each element with MarkerLocationDO's adapter.
    */
   private val nullableListOfMarkerLocationDOAdapter: JsonAdapter<List<MarkerLocationDO>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, MarkerLocationDO::class.java),
         emptySet(), "coordinates")

   override fun fromJson(reader: JsonReader): UserShapeDO {
      var id: String? = null
      var shapeName: String? = null
      var user: String? = null
      var group: String? = null
      var coordinates: List<MarkerLocationDO>? = null
      var updatedAt: String? = null
      var createdAt: String? = null
      var createdBy: String? = null

      reader.beginObject()
      while (reader.hasNext()) {
         // Unknown keys give -1 and are skipped; repeated keys overwrite earlier values, and
         // absent ones stay null.
         when (reader.selectName(options)) {
            0 -> id = nullableStringAdapter.fromJson(reader)
            1 -> shapeName = nullableStringAdapter.fromJson(reader)
            2 -> user = nullableStringAdapter.fromJson(reader)
            3 -> group = nullableStringAdapter.fromJson(reader)
            // A JSON null here gives a null list, while [] gives an empty list.
            4 -> coordinates = nullableListOfMarkerLocationDOAdapter.fromJson(reader)
            5 -> updatedAt = nullableStringAdapter.fromJson(reader)
            6 -> createdAt = nullableStringAdapter.fromJson(reader)
            7 -> createdBy = nullableStringAdapter.fromJson(reader)
            -1 -> {
               // Unknown name, skip it.
               reader.skipName()
               reader.skipValue()
            }
         }
      }
      reader.endObject()

      // Explicit nulls replace the constructor defaults for user, group, coordinates and the three
      // timestamp or author fields.
      return UserShapeDO(
         id, shapeName, user, group, coordinates, updatedAt, createdAt, createdBy
      )
   }

   override fun toJson(writer: JsonWriter, value: UserShapeDO?) {
      // A null shape is rejected; callers who need JSON null must wrap this adapter with
      // nullSafe().
      if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      writer.beginObject()
      writer.name("id")
      nullableStringAdapter.toJson(writer, value.id)
      writer.name("shapeName")
      nullableStringAdapter.toJson(writer, value.shapeName)
      writer.name("user")
      nullableStringAdapter.toJson(writer, value.user)
      writer.name("group")
      nullableStringAdapter.toJson(writer, value.group)
      writer.name("coordinates")
      nullableListOfMarkerLocationDOAdapter.toJson(writer, value.coordinates)
      writer.name("updatedAt")
      nullableStringAdapter.toJson(writer, value.updatedAt)
      writer.name("createdAt")
      nullableStringAdapter.toJson(writer, value.createdAt)
      writer.name("createdBy")
      nullableStringAdapter.toJson(writer, value.createdBy)
      writer.endObject()
   }

   override fun toString(): String {
      // 33 matches the text length: 21 for the prefix, 11 for the class name, 1 for ')'.
      return buildString(33) {
         append("GeneratedJsonAdapter(").append("UserShapeDO").append(')')
      }
   }
}
