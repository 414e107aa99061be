/*
 * Reads and writes an AccountCheckPasswordDO as a JSON object with one member, "password", which
 * must be present and non-null. Any other members are skipped on read.
 */
package dalritor.applink.account.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AccountCheckPasswordDOJsonAdapter(moshi: Moshi) : JsonAdapter<AccountCheckPasswordDO>() {

    /**
     * selectName returns 0 for "password" and -1 for any other name. Those two results drive the
     * branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("password")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "password")

    /**
     * The capacity of 44 equals the exact length of the text produced.
     */
    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("AccountCheckPasswordDO").append(')')
    }

    override fun fromJson(
        reader: JsonReader,
    ): AccountCheckPasswordDO {
        var password: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                        password = stringAdapter.fromJson(reader)
                        // An explicit JSON null fails here with unexpectedNull. A member that
                        // never appears is caught after the loop by missingProperty instead.
                        if (password == null) {
                            throw Util.unexpectedNull("password", "password", reader)
                        }
                        
                    }
                -1 -> {
                        // Unknown name, skip it.
                        reader.skipName()
                        // Skipping both the name and its value consumes the whole unknown member.
                        // This keeps the loop positioned on the next name.
                        reader.skipValue()
                    }
            }
        }
        reader.endObject()
        return AccountCheckPasswordDO(
            password = password ?: throw Util.missingProperty("password", "password", reader)
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: AccountCheckPasswordDO?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("password")
        stringAdapter.toJson(writer, value_.password)
        writer.endObject()
    }
}
