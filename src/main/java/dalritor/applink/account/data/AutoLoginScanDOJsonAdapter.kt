/*
 * Maps AutoLoginScanDO to and from a JSON object with the keys "uuid" and "token". Both fields are
 * nullable strings, so a null or missing key just leaves that field null instead of throwing.
 * toJson writes both names in order, using one shared nullable String adapter.
 */
package dalritor.applink.account.data

import app.account.AccountHelpers
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

class AutoLoginScanDOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AutoLoginScanDO>() {
    private val options: JsonReader.Options = JsonReader.Options.of("uuid", "token")

    private val nullableStringAdapter: JsonAdapter<String?> = AccountHelpers.adapterForClass(
        moshi,
        String::class.java,
        "uuid",
        "adapter(...)"
    )

    override fun fromJson(reader: JsonReader): AutoLoginScanDO {
        var uuid: String? = null
        var token: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Index 0 is "uuid" and 1 is "token", matching the order in options; -1 means a key
            // that is not listed, which is skipped with its value.
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    uuid = nullableStringAdapter.fromJson(reader)
                }
                1 -> {
                    token = nullableStringAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        // Example: {"uuid":"a"} yields uuid "a" and token null.
        return AutoLoginScanDO(
            uuid = uuid,
            token = token
        )
    }

    override fun toJson(writer: JsonWriter, value_: AutoLoginScanDO?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("uuid")
        nullableStringAdapter.toJson(writer, value_.uuid)
        writer.name("token")
        nullableStringAdapter.toJson(writer, value_.token)
        writer.endObject()
    }

    override fun toString(): String {
        return AccountHelpers.newSizedBuilder(37, "GeneratedJsonAdapter(AutoLoginScanDO)")
    }
}
