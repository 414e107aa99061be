/*
 * Reads and writes ZalsatixFilterModel as a JSON object with the keys viewData, dateTime, cameras
 * and tags. viewData and dateTime share one non-null string adapter and must be present and
 * non-null, or fromJson throws. cameras and tags share one nullable list adapter and stay null
 * when absent. Unknown keys are skipped.
 */
package dalritor.applink.zalsatix.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ZalsatixFilterModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ZalsatixFilterModel>() {

 private val options: JsonReader.Options = JsonReader.Options.of("viewData", "dateTime",
      "cameras", "tags")

 private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "viewData")

 private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "cameras")

 @Suppress("DEPRECATION")
 override fun fromJson(reader: JsonReader): ZalsatixFilterModel {
  var viewData: String? = null
  var dateTime: String? = null
  var cameras: List<String>? = null
  var tags: List<String>? = null

  reader.beginObject()
  while (reader.hasNext()) {
   when (reader.selectName(options)) {
     // An explicit JSON null fails here at once, with the key's path, instead of reaching the
     // missing-property check after the loop.
     0 -> viewData = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("viewData",
         "viewData", reader)
     1 -> dateTime = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dateTime",
         "dateTime", reader)
     2 -> cameras = nullableListOfStringAdapter.fromJson(reader)
     3 -> tags = nullableListOfStringAdapter.fromJson(reader)
     -1 -> {
      // Unknown name, skip it.
      reader.skipName()
      reader.skipValue()
     }
   }
  }
  reader.endObject()
  // A key that never appeared leaves its local variable null, so this error is raised only after
  // the whole object has been consumed.
  return ZalsatixFilterModel(
      viewData = viewData ?: throw Util.missingProperty("viewData", "viewData", reader),
      dateTime = dateTime ?: throw Util.missingProperty("dateTime", "dateTime", reader),
      cameras = cameras,
      tags = tags
  )
 }

 /**
  * Writes all four keys in a fixed order; null lists are handed to the nullable adapter instead of
  * being left out.
  */
 override fun toJson(writer: JsonWriter, value: ZalsatixFilterModel?) {
  if (value == null) {
   throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
  }

  writer.beginObject()
  writer.name("viewData")
  stringAdapter.toJson(writer, value.viewData)

  writer.name("dateTime")
  stringAdapter.toJson(writer, value.dateTime)

  writer.name("cameras")
  nullableListOfStringAdapter.toJson(writer, value.cameras)

  writer.name("tags")
  nullableListOfStringAdapter.toJson(writer, value.tags)
  writer.endObject()
 }

 override fun toString(): String = buildString(42) {
   append("GeneratedJsonAdapter").append('(').append("ZalsatixFilterModel").append(')')
 }
}
