/*
 * Converts TerritoryDO to and from a JSON object with the keys "iso" and "name". Both keys are
 * read and written through one nullable String adapter. Reading collects the two fields in locals
 * and builds the object only at the end, so a missing key leaves its field null.
 */
package dalritor.applink.profile.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class TerritoryDOJsonAdapter(moshi: Moshi) : JsonAdapter<TerritoryDO>() {
    /**
     * The order of this list decides what selectName returns: 0 for "iso", 1 for "name" and -1 for
     * any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("iso", "name")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(
            String::class.java,
            emptySet<Annotation>(),
            "iso",
        )

    override fun toJson(writer: JsonWriter, value: TerritoryDO?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("iso")
        nullableStringAdapter.toJson(writer, value.iso)

        writer.name("name")
        nullableStringAdapter.toJson(writer, value.name)

        writer.endObject()
    }

    /**
     * A repeated key overwrites the earlier value. For example, {"iso":"A","iso":"B"} yields iso
     * "B". Keys outside the options list are skipped along with their values.
     */
    override fun fromJson(reader: JsonReader): TerritoryDO {
        var iso: String? = null
        var name: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> iso = nullableStringAdapter.fromJson(reader)
                1 -> name = nullableStringAdapter.fromJson(reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return TerritoryDO(iso = iso, name = name)
    }

    override fun toString(): String = buildString(33) { append("GeneratedJsonAdapter(TerritoryDO)") }
}
