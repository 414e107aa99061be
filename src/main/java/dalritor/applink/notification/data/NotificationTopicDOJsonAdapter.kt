/*
 * Converts NotificationTopicDO to and from JSON with Moshi, where topics is a required non-null
 * string array. fromJson reads only the topics key and skips all others. It fails when the array
 * is missing or null. toJson writes the array under the same key.
 */
package dalritor.applink.notification.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class NotificationTopicDOJsonAdapter(moshi: Moshi) : JsonAdapter<NotificationTopicDO>() {
    private val options: JsonReader.Options
    private val arrayOfStringAdapter: JsonAdapter<Array<String>>

    init {
        val of = JsonReader.Options.of("topics")
        this.options = of
        val adapter =
            moshi.adapter<Array<String>>(
                Types.arrayOf(String::class.java),
                emptySet<Annotation>(),
                "topics"
            )
        this.arrayOfStringAdapter = adapter
    }

    override fun fromJson(reader: JsonReader): NotificationTopicDO? {
        reader.beginObject()
        var topics: Array<String>? = null
        var index: Int

        while (reader.hasNext()) {

            // Only topics maps to 0; every other name gives -1 and is skipped along with its
            // value.
            index = reader.selectName(options)
            if (index == -1) {
                reader.skipName()
                reader.skipValue()
            } else {
                if (index == 0) {
                    val fromJson = arrayOfStringAdapter.fromJson(reader)
                    // A repeated topics key overwrites the earlier array, so the last one wins.
                    topics = fromJson
                    // An explicit JSON null fails here, before the missing-property check is
                    // reached.
                    if (fromJson == null) {
                        throw Util.unexpectedNull("topics", "topics", reader)
                    }
                }
            }
        }
        reader.endObject()
        // Null here only when no topics key appeared, for example in an empty object.
        val v = topics ?: throw Util.missingProperty("topics", "topics", reader)
        return NotificationTopicDO(v)
    }

    override fun toJson(writer: JsonWriter, value_: NotificationTopicDO?) {
        // Null values are rejected here; the adapter must be wrapped with nullSafe() to handle
        // them.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("topics")
        arrayOfStringAdapter.toJson(writer, value_.topics)
        writer.endObject()
    }

    override fun toString(): String {
        val sb = StringBuilder(41)
        sb.append("GeneratedJsonAdapter(").append("NotificationTopicDO").append(')')
        return sb.toString()
    }
}
