/*
 * Converts EcommerceRefreshTokenDO to and from a one-key JSON object, matching
 * commerceRefreshToken exactly and ignoring every other key. Reading fills one local that stays
 * null if the key is missing, then builds the object. Writing always emits that single key.
 */
package dalritor.applink.ecommerce.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class EcommerceRefreshTokenDOJsonAdapter(moshi: Moshi) : JsonAdapter<EcommerceRefreshTokenDO>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("commerceRefreshToken")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "commerceRefreshToken")

    override fun fromJson(reader: JsonReader): EcommerceRefreshTokenDO {
        reader.beginObject()
        var commerceRefreshToken: String? = null
        while (reader.hasNext()) {
            // Index 0 is commerceRefreshToken, and any other name gives -1. Its name and value are
            // both skipped so that nested values don't derail the loop.
            when (reader.selectName(options)) {
                0 -> commerceRefreshToken = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return EcommerceRefreshTokenDO(
            commerceRefreshToken = commerceRefreshToken // Nullable
        )
    }

    override fun toJson(writer: JsonWriter, value: EcommerceRefreshTokenDO?) {
        // A non-null value is required here, whereas fromJson never returns null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("commerceRefreshToken")
        nullableStringAdapter.toJson(writer, value.commerceRefreshToken)
        writer.endObject()
    }

    override fun toString(): String {
        // Capacity 45 matches the label length: 21 for the prefix, 23 for the class name and 1 for
        // the closing paren.
        return buildString(45) {
            append("GeneratedJsonAdapter(EcommerceRefreshTokenDO)")
        }
    }
}
