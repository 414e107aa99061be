/*
 * Converts PromoCodeInfoDO to and from JSON with Moshi, reading each known name into a nullable
 * local and failing if either property ends up null or missing. Writing emits both strings in
 * declaration order.
 */
package dalritor.applink.device.data

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PromoCodeInfoDOJsonAdapter(moshi: Moshi) : JsonAdapter<PromoCodeInfoDO>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "promocode",
        "type"
    )

    /**
     * One string adapter serves both properties.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "promocode")

    override fun fromJson(reader: JsonReader): PromoCodeInfoDO {
        var promocode: String? = null
        var type: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown names and their values are skipped.
                    reader.skipName()
                    reader.skipValue()
                }
                // A JSON null for a known key fails at once with unexpectedNull instead of
                // reaching the constructor.
                0 -> promocode = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("promocode", "promocode", reader)
                1 -> type = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("type", "type", reader)
            }
        }
        reader.endObject()
        // A key that never appeared leaves its local null, so missingProperty is thrown only after
        // the object has been closed.
        return PromoCodeInfoDO(
            promocode = promocode ?: throw Util.missingProperty("promocode", "promocode", reader),
            type = type ?: throw Util.missingProperty("type", "type", reader)
        )
    }

    /**
     * Throws on a null value instead of writing JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: PromoCodeInfoDO?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("promocode")
        stringAdapter.toJson(writer, value_.promocode)
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.endObject()
    }

    override fun toString(): String =
        buildString(37) { append("GeneratedJsonAdapter(PromoCodeInfoDO)") }
}
