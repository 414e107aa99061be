/*
 * Moshi adapter that converts between a JSON object and LoginResponseDO. Reading matches each key
 * to its index in options, so the order of options must line up with the when branches. Unknown
 * keys are skipped, a missing or null key leaves its field null, and a repeated key keeps its last
 * value. Writing emits the three names in a fixed order and passes every value through the string
 * adapter, including nulls.
 */
package dalritor.applink.base.network.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class LoginResponseDOJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<LoginResponseDO>() {
  private val options: JsonReader.Options = JsonReader.Options.of("uuid", "token", "refresh")
  private val nullableStringAdapter: JsonAdapter<String?> =
    moshi.adapter(String::class.java, emptySet(), "uuid")

  override fun fromJson(reader: JsonReader): LoginResponseDO {
    var uuid: String? = null
    var token: String? = null
    var refresh: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // For {"token":"a","x":1}, token matches index 1 and x returns -1 and is skipped, so the
      // result has uuid and refresh null.
      when (reader.selectName(options)) {
        0 -> uuid = nullableStringAdapter.fromJson(reader)
        1 -> token = nullableStringAdapter.fromJson(reader)
        2 -> refresh = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return LoginResponseDO(uuid, token, refresh)
  }

  override fun toJson(writer: JsonWriter, value_: LoginResponseDO?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("uuid")
    nullableStringAdapter.toJson(writer, value_.uuid)
    writer.name("token")
    nullableStringAdapter.toJson(writer, value_.token)
    writer.name("refresh")
    nullableStringAdapter.toJson(writer, value_.refresh)
    writer.endObject()
  }

  override fun toString(): String {
    return StringBuilder(37).append("GeneratedJsonAdapter(LoginResponseDO)").toString()
  }
}
