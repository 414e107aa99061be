/*
 * Reads and writes the cached shared-camera model as one JSON object. fromJson walks the object's
 * keys, stores each known key by its index in the options table, skips the rest, and then checks
 * that every required field arrived. toJson writes all seven fields in a fixed order, unwrapping
 * the camera id to its string, which is the reverse of fromJson wrapping that string in a
 * CameraId.
 */
package app.lanravan

import app.model.CameraId
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * Moshi's adapter for [ZalmeVexModel], as the shared-camera cache stores it; the camera id is
 * written as its string: {"id": "cam-1", "deviceName": ..., "permissions": [...]}.
 */
class ZalmeVexModelJsonAdapter(moshi: Moshi) : JsonAdapter<ZalmeVexModel>() {
  /**
   * The order of these names sets the indexes that selectName returns in fromJson: 0 is "id" and 6
   * is "permissions". Reordering this list without changing the when branches would put values
   * into the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
    "id", "deviceName", "ownerName", "ownerId", "iconUrl", "cameraModel", "permissions")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java)

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java)

  private val listOfStringAdapter: JsonAdapter<List<String>> =
    moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java))

  /**
   * Every local starts as null, so a key missing from the JSON is still null after the loop and is
   * caught by the required-value checks.
   */
  override fun fromJson(reader: JsonReader): ZalmeVexModel {
    var id: String? = null
    var deviceName: String? = null
    var ownerName: String? = null
    var ownerId: String? = null
    var iconUrl: String? = null
    var cameraModel: String? = null
    var permissions: List<String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = stringAdapter.fromJson(reader)
        1 -> deviceName = stringAdapter.fromJson(reader)
        2 -> ownerName = stringAdapter.fromJson(reader)
        3 -> ownerId = stringAdapter.fromJson(reader)
        4 -> iconUrl = nullableStringAdapter.fromJson(reader)
        5 -> cameraModel = stringAdapter.fromJson(reader)
        6 -> permissions = listOfStringAdapter.fromJson(reader)
        else -> {
          // selectName returns -1 for a name not in options, so the name and then its value are
          // both skipped. This leaves the reader on the next key.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only iconUrl may be absent. The arguments are checked in order, so {"id": "cam-1"} passes
    // the id check and then throws JsonDataException for 'deviceName' at the reader's path.
    return ZalmeVexModel(
      id = CameraId(id ?: throw JsonDataException("Required value 'id' missing at ${reader.path}")),
      deviceName = deviceName ?: throw JsonDataException("Required value 'deviceName' missing at ${reader.path}"),
      ownerName = ownerName ?: throw JsonDataException("Required value 'ownerName' missing at ${reader.path}"),
      ownerId = ownerId ?: throw JsonDataException("Required value 'ownerId' missing at ${reader.path}"),
      iconUrl = iconUrl,
      cameraModel = cameraModel ?: throw JsonDataException("Required value 'cameraModel' missing at ${reader.path}"),
      permissions = permissions ?: throw JsonDataException("Required value 'permissions' missing at ${reader.path}"),
    )
  }

  override fun toJson(writer: JsonWriter, value_: ZalmeVexModel?) {
    // A null model is refused here, so a nullable value must go through a nullSafe() wrapper of
    // this adapter.
    if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id.value)
    writer.name("deviceName")
    stringAdapter.toJson(writer, value_.deviceName)
    writer.name("ownerName")
    stringAdapter.toJson(writer, value_.ownerName)
    writer.name("ownerId")
    stringAdapter.toJson(writer, value_.ownerId)
    writer.name("iconUrl")
    // The key is written even when iconUrl is null, so the field is always present in the output.
    nullableStringAdapter.toJson(writer, value_.iconUrl)
    writer.name("cameraModel")
    stringAdapter.toJson(writer, value_.cameraModel)
    writer.name("permissions")
    listOfStringAdapter.toJson(writer, value_.permissions)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(ZalmeVexModel)"
}
