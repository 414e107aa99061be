/*
 * Converts SpeciesListDO to and from a JSON object with a single "species" key, and hands the list
 * itself to a list adapter obtained from the given Moshi instance. fromJson walks every key in the
 * object, keeps "species", skips all others, and then builds the object. toJson writes the same
 * single key.
 */
package dalritor.applink.species.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class SpeciesListDOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SpeciesListDO>() {

    /**
     * Keeping the name table as a field means it is built once per adapter, not on every read.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("species")
    private val listOfSpeciesDOAdapter: JsonAdapter<List<SpeciesDO>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, SpeciesDO::class.java),
            emptySet(), "species")

    override fun fromJson(reader: JsonReader): SpeciesListDO {
        var species: List<SpeciesDO>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns 0 for "species" and -1 for any other key, so unknown keys and
            // their values are skipped.
            when (reader.selectName(options)) {
                // An explicit JSON null for the list throws here instead of being stored.
                0 -> species = listOfSpeciesDOAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "species", "species", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If "species" never appeared, this throws; if it appeared more than once, the last value
        // read wins.
        return SpeciesListDO(
            species = species ?: throw Util.missingProperty("species", "species", reader))
    }

    override fun toJson(writer: JsonWriter, value: SpeciesListDO?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("species")
        listOfSpeciesDOAdapter.toJson(writer, value.species)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(SpeciesListDO)"
}
