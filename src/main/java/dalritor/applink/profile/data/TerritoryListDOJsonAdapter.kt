/*
 * Converts TerritoryListDO to and from a JSON object whose single key "territories" holds an
 * array. The array is delegated to a List<TerritoryDO> adapter obtained from the given Moshi
 * instance. Each element is handled by whatever adapter that Moshi instance resolves for
 * TerritoryDO.
 */
package dalritor.applink.profile.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class TerritoryListDOJsonAdapter(moshi: Moshi) : JsonAdapter<TerritoryListDO>() {
    private val options: JsonReader.Options = JsonReader.Options.of("territories")

    /**
     * The parameterized type List<TerritoryDO> keeps the element type for Moshi, which a plain
     * List class would lose through erasure.
     */
    private val nullableListOfTerritoryDOAdapter: JsonAdapter<List<TerritoryDO>?> =
        moshi.adapter<List<TerritoryDO>?>(
            Types.newParameterizedType(List::class.java, TerritoryDO::class.java),
            emptySet<Annotation>(),
            "territories",
        )

    override fun toJson(writer: JsonWriter, value: TerritoryListDO?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("territories")
        nullableListOfTerritoryDOAdapter.toJson(writer, value.territories)

        writer.endObject()
    }

    /**
     * Keys other than "territories" are skipped along with their values. If the key never appears,
     * territories stays null rather than becoming an empty list.
     */
    override fun fromJson(reader: JsonReader): TerritoryListDO {
        var territories: List<TerritoryDO>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> territories = nullableListOfTerritoryDOAdapter.fromJson(reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return TerritoryListDO(territories = territories)
    }

    override fun toString(): String = buildString(37) { append("GeneratedJsonAdapter(TerritoryListDO)") }
}
