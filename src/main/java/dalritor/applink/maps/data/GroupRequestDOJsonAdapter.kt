/*
 * Converts GroupRequestDO to and from a JSON object with one "groupName" key. fromJson fills a
 * local variable while it scans the keys and builds the object after endObject, and toJson writes
 * the same key back.
 */
package dalritor.applink.maps.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class GroupRequestDOJsonAdapter(moshi: Moshi) : JsonAdapter<GroupRequestDO>() {

    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter")
        append('(')
        append("GroupRequestDO")
        append(')')
    }

    /**
     * Index 0 of this table stands for "groupName", and selectName returns -1 for any key not
     * listed.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("groupName")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(), "groupName",
    )

    override fun fromJson(reader: JsonReader): GroupRequestDO {
        var groupName: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> groupName = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue drops the whole value, including nested objects or arrays, so
                    // extra keys in the input are tolerated.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return GroupRequestDO(
            groupName = groupName,
        )
    }

    override fun toJson(writer: JsonWriter, value_: GroupRequestDO?) {
        // A null value throws here, so callers that need null output must call nullSafe() on this
        // adapter.
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        writer.beginObject()
        writer.name("groupName")
        nullableStringAdapter.toJson(writer, value_.groupName)
        writer.endObject()
    }
}
