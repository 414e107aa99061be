/*
 * Converts CustomTagDO to and from a JSON object whose required string keys are id and name. One
 * string adapter serves both fields. fromJson fails rather than build a tag when either value is
 * absent or null.
 */
package dalritor.applink.component.customtags.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

class CustomTagDOJsonAdapter(moshi: Moshi) : JsonAdapter<CustomTagDO>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    override fun fromJson(reader: JsonReader): CustomTagDO {
        var id: String? = null
        var name: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit null fails here and the error names the key. If a key repeats,
                    // the later value overwrites the earlier one.
                    id = stringAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id", reader)
                }
                1 -> {
                    name = stringAdapter.fromJson(reader) ?: throw unexpectedNull("name", "name", reader)
                }
            }
        }
        reader.endObject()
        // A missing key is reported only after the whole object has been read. Because id is
        // checked first, the error names id when both keys are missing.
        if (id == null) {
            throw missingProperty("id", "id", reader)
        }
        if (name != null) {
            return CustomTagDO(id = id, name = name)
        }
        throw missingProperty("name", "name", reader)
    }

    override fun toJson(writer: JsonWriter, `value`: CustomTagDO?) {
        // Writing a null tag throws, so callers that need to write nulls must wrap this adapter
        // with nullSafe().
        if (`value` == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, `value`.id)
        writer.name("name")
        stringAdapter.toJson(writer, `value`.name)
        writer.endObject()
    }

    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("CustomTagDO").append(')')
    }

}
