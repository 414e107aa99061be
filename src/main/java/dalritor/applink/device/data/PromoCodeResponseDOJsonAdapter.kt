/*
 * Converts PromoCodeResponseDO to and from a JSON object with Moshi, reading only the status name
 * and skipping all others.
 */
package dalritor.applink.device.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PromoCodeResponseDOJsonAdapter(moshi: Moshi) : JsonAdapter<PromoCodeResponseDO>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "status"
    )

    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "status")

    override fun fromJson(reader: JsonReader): PromoCodeResponseDO {
        var status: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Any name other than status is skipped along with its value.
                    reader.skipName()
                    reader.skipValue()
                }
                // A JSON null and an absent key both leave status null, so the two cases can't be
                // told apart after parsing.
                0 -> status = nullableIntAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Status has no default value, so the primary constructor is called directly without any
        // mask.
        return PromoCodeResponseDO(
            status = status
        )
    }

    /**
     * A null value throws; wrap the adapter with nullSafe to write JSON null instead.
     */
    override fun toJson(writer: JsonWriter, value_: PromoCodeResponseDO?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        nullableIntAdapter.toJson(writer, value_.status)
        writer.endObject()
    }

    override fun toString(): String =
        buildString(41) { append("GeneratedJsonAdapter(PromoCodeResponseDO)") }
}
