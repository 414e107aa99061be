/*
 * Maps CustomTagUpdateRequestDO to and from JSON, where the object must hold a non-null tags
 * array. Every element goes through Moshi's CustomTagDO adapter, so each tag needs both an id and
 * a name.
 */
package dalritor.applink.component.customtags.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types.newParameterizedType
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

class CustomTagUpdateRequestDOJsonAdapter(moshi: Moshi) : JsonAdapter<CustomTagUpdateRequestDO>() {
    private val options: JsonReader.Options = JsonReader.Options.of("tags")
    private val listOfCustomTagDOAdapter: JsonAdapter<List<CustomTagDO>> = moshi.adapter(newParameterizedType(List::class.java, CustomTagDO::class.java), emptySet(), "tags")

    override fun fromJson(reader: JsonReader): CustomTagUpdateRequestDO {
        var tags: List<CustomTagDO>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra fields in the
                    // input are tolerated.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A null tags value throws at once. If the key repeats, the later list
                    // replaces the earlier one.
                    tags = listOfCustomTagDOAdapter.fromJson(reader) ?: throw unexpectedNull("tags", "tags", reader)
                }
            }
        }
        reader.endObject()
        // A missing key is detected only after endObject, so the whole object is read first.
        if (tags != null) {
            return CustomTagUpdateRequestDO(tags = tags)
        }
        throw missingProperty("tags", "tags", reader)
    }

    override fun toJson(writer: JsonWriter, `value`: CustomTagUpdateRequestDO?) {
        if (`value` == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("tags")
        // The list is written back under the same key, so fromJson can read this output again.
        listOfCustomTagDOAdapter.toJson(writer, `value`.tags)
        writer.endObject()
    }

    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("CustomTagUpdateRequestDO").append(')')
    }

}
