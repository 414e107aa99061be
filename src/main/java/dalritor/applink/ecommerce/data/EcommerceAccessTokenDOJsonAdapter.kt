/*
 * Converts EcommerceAccessTokenDO to and from a JSON object by hand, and one nullable string
 * adapter serves both token fields. Reading goes through the object's names once and matches each
 * against a fixed option list by index. Once the object is closed it builds the result. Writing
 * emits both keys in a fixed order. The adapter keeps no state between calls apart from the option
 * list and the string adapter built at construction.
 */
package dalritor.applink.ecommerce.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class EcommerceAccessTokenDOJsonAdapter(moshi: Moshi) : JsonAdapter<EcommerceAccessTokenDO>() {
    /**
     * selectName returns positions in this list, 0 for access_token and 1 for refresh_token, so
     * reordering the strings without changing the when branches would swap the fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("access_token", "refresh_token")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "accessToken")

    override fun fromJson(reader: JsonReader): EcommerceAccessTokenDO {
        reader.beginObject()
        // A key absent from the input leaves its field null, and a key seen twice keeps the last
        // value read.
        var accessToken: String? = null
        var refreshToken: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> accessToken = this.nullableStringAdapter.fromJson(reader)
                1 -> refreshToken = this.nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // An unmatched name yields -1, and both the name and its value must be skipped
                    // so that the reader stays on the next name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return EcommerceAccessTokenDO(
            accessToken = accessToken,
            refreshToken = refreshToken
        )
    }

    override fun toJson(writer: JsonWriter, value: EcommerceAccessTokenDO?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("access_token")
        this.nullableStringAdapter.toJson(writer, value.accessToken)
        writer.name("refresh_token")
        this.nullableStringAdapter.toJson(writer, value.refreshToken)
        writer.endObject()
    }

    override fun toString(): String {
        // Capacity 44 is the exact label length: 21 for the prefix with its opening paren, 22 for
        // the class name and 1 for the closing paren.
        val sb = StringBuilder(44)
        sb.append("GeneratedJsonAdapter(EcommerceAccessTokenDO)")
        return sb.toString()
    }
}
