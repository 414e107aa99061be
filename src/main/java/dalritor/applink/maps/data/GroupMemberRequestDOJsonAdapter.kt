/*
 * Converts GroupMemberRequestDO to and from a JSON object with one "email" key, reading and
 * writing the value through a nullable String adapter taken from the Moshi instance at
 * construction.
 */
package dalritor.applink.maps.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class GroupMemberRequestDOJsonAdapter(moshi: Moshi) : JsonAdapter<GroupMemberRequestDO>() {

    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter")
        append('(')
        append("GroupMemberRequestDO")
        append(')')
    }

    /**
     * selectName matches a key against this table and returns its index, so 0 means "email" and -1
     * means any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("email")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(), "email",
    )

    override fun fromJson(reader: JsonReader): GroupMemberRequestDO {
        var email: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated "email" key overwrites the earlier value, so the last one wins.
                0 -> email = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If "email" never appears, the object is built with a null email.
        return GroupMemberRequestDO(
            email = email,
        )
    }

    override fun toJson(writer: JsonWriter, value_: GroupMemberRequestDO?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        writer.beginObject()
        writer.name("email")
        nullableStringAdapter.toJson(writer, value_.email)
        writer.endObject()
    }
}
