/*
 * Serializes CreateAccountDO to and from a JSON object with four string keys and one boolean.
 * fromJson collects each key into a nullable local as it appears, in any order. It constructs the
 * object only after endObject, throwing if any of the five keys was absent. toJson writes the keys
 * in declaration order: email, password, country, cell, marketingEmail.
 */
package dalritor.applink.account.data

import app.account.AccountHelpers
import com.squareup.moshi.internal.Util
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

class CreateAccountDOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CreateAccountDO>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("email", "password", "country", "cell", "marketingEmail")
    /**
     * One non-null String adapter is reused for all four string fields.
     */
    private val stringAdapter: JsonAdapter<String> =
        AccountHelpers.adapterForClass(moshi, String::class.java, "email", "adapter(...)")
    /**
     * Uses the primitive boolean type, matching the non-null marketingEmail property.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        AccountHelpers.adapterForClass(moshi, java.lang.Boolean.TYPE, "marketingEmail", "adapter(...)")

    override fun fromJson(reader: JsonReader): CreateAccountDO {
        // Locals start null, so after the loop a null means the key never appeared; the order of
        // these declarations does not affect parsing.
        var cell: String? = null
        var email: String? = null
        var country: String? = null
        var password: String? = null
        var marketingEmail: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Indices 0 to 4 follow the order in options: email, password, country, cell,
            // marketingEmail; -1 skips any key that is not listed, together with its value.
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A key that is present with an explicit null fails here with unexpectedNull,
                    // which names the field and the reader's path.
                    email = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "email",
                        "email",
                        reader
                    )
                }
                1 -> {
                    password = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "password",
                        "password",
                        reader
                    )
                }
                2 -> {
                    country = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "country",
                        "country",
                        reader
                    )
                }
                3 -> {
                    cell = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "cell",
                        "cell",
                        reader
                    )
                }
                4 -> {
                    marketingEmail = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "marketingEmail",
                        "marketingEmail",
                        reader
                    )
                }
            }
        }
        reader.endObject()
        // Any key absent from the input throws missingProperty; for example, an object lacking
        // "cell" fails here even if the other four were valid.
        return CreateAccountDO(
            email = email ?: throw Util.missingProperty("email", "email", reader),
            password = password ?: throw Util.missingProperty("password", "password", reader),
            country = country ?: throw Util.missingProperty("country", "country", reader),
            cell = cell ?: throw Util.missingProperty("cell", "cell", reader),
            marketingEmail = marketingEmail
                ?: throw Util.missingProperty("marketingEmail", "marketingEmail", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: CreateAccountDO?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("email")
        stringAdapter.toJson(writer, value_.email)
        writer.name("password")
        stringAdapter.toJson(writer, value_.password)
        writer.name("country")
        stringAdapter.toJson(writer, value_.country)
        writer.name("cell")
        stringAdapter.toJson(writer, value_.cell)
        writer.name("marketingEmail")
        // The Boolean is boxed because the adapter's type parameter takes an object.
        booleanAdapter.toJson(writer, java.lang.Boolean.valueOf(value_.marketingEmail))
        writer.endObject()
    }

    override fun toString(): String {
        return AccountHelpers.newSizedBuilder(37, "GeneratedJsonAdapter(CreateAccountDO)")
    }
}
