/*
 * Reads and writes LoginDO as a JSON object with the keys uuid, token and refresh, each through
 * one nullable String adapter taken from the Moshi instance. Reading accepts keys in any order,
 * skips unknown keys and leaves missing ones null; writing emits the three names in a fixed order.
 */
package dalritor.applink.account.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class LoginDOJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<LoginDO>() {
  /**
   * selectName returns the index of a matched name in this list, or -1 when none matches, so this
   * order fixes the branch numbers used in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("uuid", "token", "refresh")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "uuid")

  /**
   * Capacity 29 is the 21 characters of the prefix, 7 of the class name and 1 for the closing
   * parenthesis.
   */
  public override fun toString(): String = buildString(29) {
      append("GeneratedJsonAdapter(").append("LoginDO").append(')') }

  public override fun fromJson(reader: JsonReader): LoginDO {
    var uuid: String? = null
    var token: String? = null
    var refresh: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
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
    return LoginDO(
      uuid = uuid,
      token = token,
      refresh = refresh,
    )
  }

  /**
   * A null value is rejected here; whether null fields appear in the output depends on the
   * writer's serializeNulls setting.
   */
  public override fun toJson(writer: JsonWriter, value_: LoginDO?) {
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
}
