/*
 * Reads and writes a SpeciesDO as a JSON object with nameId and iconUrl. One nullable string
 * adapter, taken from Moshi at construction, handles both values.
 */
package dalritor.applink.species.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SpeciesDOJsonAdapter(moshi: Moshi) : JsonAdapter<SpeciesDO>() {
    /**
     * selectName returns 0 for nameId and 1 for iconUrl, matching the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("nameId", "iconUrl")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "nameId")

    override fun fromJson(reader: JsonReader): SpeciesDO {
        // Missing keys stay null. For example, {"nameId":"x"} gives iconUrl null.
        var nameId: String? = null
        var iconUrl: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> nameId = this.nullableStringAdapter.fromJson(reader)
                1 -> iconUrl = this.nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra fields in the
                    // input do no harm.
                    reader.skipName()
                    reader.skipValue()
                }
                else -> {}
            }
        }
        reader.endObject()
        return SpeciesDO(nameId, iconUrl)
    }

    override fun toJson(writer: JsonWriter, value_: SpeciesDO?) {
        // A null SpeciesDO throws here. Wrap the adapter with nullSafe() to accept nulls.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Both keys are always written, nameId first.
        writer.beginObject()
        writer.name("nameId")
        this.nullableStringAdapter.toJson(writer, value_.nameId)
        writer.name("iconUrl")
        this.nullableStringAdapter.toJson(writer, value_.iconUrl)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(31) { append("GeneratedJsonAdapter(SpeciesDO)") }
    }
}
