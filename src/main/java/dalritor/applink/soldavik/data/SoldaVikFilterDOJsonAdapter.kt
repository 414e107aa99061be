/*
 * Reads and writes SoldaVikFilterDO as a JSON object with one "species" key and hands the array to
 * an adapter Moshi builds for String arrays. Unknown keys are skipped when reading, and an absent
 * key leaves species null.
 */
package dalritor.applink.soldavik.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class SoldaVikFilterDOJsonAdapter(moshi: Moshi) : JsonAdapter<SoldaVikFilterDO>() {
    private val options: JsonReader.Options = JsonReader.Options.of("species")
    /**
     * Types.arrayOf builds the String[] type, so Moshi supplies its array adapter; the empty set
     * means no qualifier annotations.
     */
    private val nullableArrayOfStringAdapter: JsonAdapter<Array<String>?> = moshi.adapter(
        Types.arrayOf(String::class.java), setOf<Nothing>(), "species")

    /**
     * Capacity 41 is the exact length: 21 for "GeneratedJsonAdapter(", 19 for
     * "SoldaVikFilterDO", 1 for ')'.
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("SoldaVikFilterDO").append(')')
    }

    override fun fromJson(reader: JsonReader): SoldaVikFilterDO {
        var species: Array<String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> species = nullableArrayOfStringAdapter.fromJson(reader)
                -1 -> {
                    // selectName does not consume an unmatched name, so both the name and its
                    // value must be skipped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SoldaVikFilterDO(species)
    }

    override fun toJson(writer: JsonWriter, value_: SoldaVikFilterDO?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("species")
        nullableArrayOfStringAdapter.toJson(writer, value_.species)
        writer.endObject()
    }
}
