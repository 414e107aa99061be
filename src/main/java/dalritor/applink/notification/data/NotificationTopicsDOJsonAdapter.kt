/*
 * Converts NotificationTopicsDO to and from JSON with Moshi, where topics is an optional string
 * array. Unlike the non-null topic adapter, fromJson never fails over topics. A missing key and an
 * explicit null both give an object with null topics. Unknown keys are skipped.
 */
package dalritor.applink.notification.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class NotificationTopicsDOJsonAdapter(moshi: Moshi) : JsonAdapter<NotificationTopicsDO>() {
    private val options: JsonReader.Options
    private val nullableArrayOfStringAdapter: JsonAdapter<Array<String>?>

    init {
        val of = JsonReader.Options.of("topics")
        this.options = of
        val adapter =
            moshi.adapter<Array<String>?>(
                Types.arrayOf(String::class.java),
                emptySet<Annotation>(),
                "topics"
            )
        this.nullableArrayOfStringAdapter = adapter
    }

    override fun fromJson(reader: JsonReader): NotificationTopicsDO? {
        // Starts as null, so an object without a topics key, such as {}, gives null topics.
        var topics: Array<String>? = null
        reader.beginObject()
        var index: Int

        while (reader.hasNext()) {

            index = reader.selectName(options)
            if (index == -1) {
                reader.skipName()
                reader.skipValue()
            } else {
                if (index == 0) {
                    // No null check: a JSON null is stored as is, and a later topics key
                    // overwrites an earlier one.
                    topics = nullableArrayOfStringAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        return NotificationTopicsDO(topics)
    }

    override fun toJson(writer: JsonWriter, value_: NotificationTopicsDO?) {
        // Only the wrapper object itself must be non-null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("topics")
        // A null topics value is passed to the adapter rather than being skipped here.
        nullableArrayOfStringAdapter.toJson(writer, value_.topics)
        writer.endObject()
    }

    override fun toString(): String {
        val sb = StringBuilder(42)
        sb.append("GeneratedJsonAdapter(").append("NotificationTopicsDO").append(')')
        return sb.toString()
    }
}
