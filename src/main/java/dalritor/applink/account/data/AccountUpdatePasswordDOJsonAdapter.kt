/*
 * Converts an AccountUpdatePasswordDO to and from a JSON object with the keys "current" and "new".
 * fromJson matches names against a prebuilt options table and stores values in local variables. It
 * builds the object only after the whole object has been read. toJson writes both keys in a fixed
 * order, and one String adapter serves both fields.
 */
package dalritor.applink.account.data

import app.account.AccountHelpers
import com.squareup.moshi.internal.Util
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

class AccountUpdatePasswordDOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AccountUpdatePasswordDO>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("current", "new")
    /**
     * One non-null String adapter handles both "current" and "new", since both properties are
     * non-null strings.
     */
    private val stringAdapter: JsonAdapter<String> = AccountHelpers.adapterForClass(
        moshi,
        String::class.java, "current", "adapter(...)"
    )

    override fun fromJson(reader: JsonReader): AccountUpdatePasswordDO {
        var password: String? = null
        var `new`: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the index of the matched key in options, or -1 for a key that is
            // not listed; such keys are skipped together with their values, so extra fields do not
            // fail parsing.
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null fails here, while an absent key is caught only after
                    // the loop.
                    password = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "current",
                        "current",
                        reader
                    )
                }
                1 -> {
                    `new` = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "new",
                        "new",
                        reader
                    )
                }
            }
        }
        reader.endObject()
        // A key that never appeared leaves its local null and throws missingProperty; if a key
        // repeats, the last value wins.
        return AccountUpdatePasswordDO(
            current = password
                ?: throw Util.missingProperty("current", "current", reader),
            new = `new`
                ?: throw Util.missingProperty("new", "new", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: AccountUpdatePasswordDO?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("current")
        stringAdapter.toJson(writer, value_.current)
        writer.name("new")
        stringAdapter.toJson(writer, value_.new)
        writer.endObject()
    }

    override fun toString(): String {
        return AccountHelpers.newSizedBuilder(45, "GeneratedJsonAdapter(AccountUpdatePasswordDO)")
    }
}
