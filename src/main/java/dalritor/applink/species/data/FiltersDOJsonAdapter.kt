/*
 * Converts a FiltersDO to and from a JSON object with the keys species, mediaTypes and timeOfDay.
 * Reading matches each key against a prebuilt options table and passes its value to a list adapter
 * taken from the Moshi instance at construction. Unknown keys are skipped. Writing emits the three
 * keys in a fixed order.
 */
package dalritor.applink.species.data

import com.squareup.moshi.Types
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class FiltersDOJsonAdapter(moshi: Moshi) : JsonAdapter<FiltersDO>() {
    /**
     * The position of each name is what selectName returns in fromJson: 0 species, 1 mediaTypes, 2
     * timeOfDay. Reordering these names would shift those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("species", "mediaTypes", "timeOfDay")

    private val nullableListOfSpeciesDOAdapter: JsonAdapter<List<SpeciesDO>?> = moshi.adapter(Types.newParameterizedType(List::class.java, SpeciesDO::class.java), emptySet(), "species")
    /**
     * Shared by mediaTypes and timeOfDay, since both are lists of strings.
     */
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "mediaTypes")

    override fun fromJson(reader: JsonReader): FiltersDO {
        // A key absent from the input leaves its variable null, so {} yields a FiltersDO with all
        // three lists null.
        var species: List<SpeciesDO>? = null
        var mediaTypes: List<String>? = null
        var timeOfDay: List<String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // If a key appears twice, the later value replaces the earlier one.
                0 -> species = this.nullableListOfSpeciesDOAdapter.fromJson(reader)
                1 -> mediaTypes = this.nullableListOfStringAdapter.fromJson(reader)
                2 -> timeOfDay = this.nullableListOfStringAdapter.fromJson(reader)
                -1 -> {
                    // -1 means the name is not in options. Skipping both the name and its whole
                    // value leaves the reader at the next key for hasNext.
                    reader.skipName()
                    reader.skipValue()
                }
                else -> {}
            }
        }
        reader.endObject()
        return FiltersDO(species,mediaTypes,timeOfDay)
    }

    override fun toJson(writer: JsonWriter, value_: FiltersDO?) {
        // This adapter rejects a null FiltersDO. Callers that need nulls wrap it with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("species")
        this.nullableListOfSpeciesDOAdapter.toJson(writer, value_.species)
        writer.name("mediaTypes")
        this.nullableListOfStringAdapter.toJson(writer, value_.mediaTypes)
        writer.name("timeOfDay")
        this.nullableListOfStringAdapter.toJson(writer, value_.timeOfDay)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(31) { append("GeneratedJsonAdapter(FiltersDO)") }
    }
}
