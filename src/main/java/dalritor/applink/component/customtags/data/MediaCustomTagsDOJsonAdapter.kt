/*
 * Converts MediaCustomTagsDO to and from a JSON object with one required tagIds array of strings.
 * fromJson throws instead of returning an object without a list.
 */
package dalritor.applink.component.customtags.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types.newParameterizedType
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

class MediaCustomTagsDOJsonAdapter(moshi: Moshi) : JsonAdapter<MediaCustomTagsDO>() {
    private val options: JsonReader.Options = JsonReader.Options.of("tagIds")
    private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter(newParameterizedType(List::class.java, String::class.java), emptySet(), "tagIds")

    override fun fromJson(reader: JsonReader): MediaCustomTagsDO {
        var tagIds: List<String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys other than tagIds are skipped along with their values.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null for tagIds fails here. An empty array passes and gives an empty
                    // list.
                    tagIds = listOfStringAdapter.fromJson(reader) ?: throw unexpectedNull("tagIds", "tagIds", reader)
                }
            }
        }
        reader.endObject()
        // If the loop never saw tagIds, the variable is still null and missingProperty reports it.
        if (tagIds != null) {
            return MediaCustomTagsDO(tagIds = tagIds)
        }
        throw missingProperty("tagIds", "tagIds", reader)
    }

    override fun toJson(writer: JsonWriter, `value`: MediaCustomTagsDO?) {
        // A null MediaCustomTagsDO throws a NullPointerException. Wrap this adapter with
        // nullSafe() to allow nulls.
        if (`value` == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("tagIds")
        listOfStringAdapter.toJson(writer, `value`.tagIds)
        writer.endObject()
    }

    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("MediaCustomTagsDO").append(')')
    }

}
