/*
 * Reads and writes MediaTags as a JSON object whose "species" and "timeOfDay" keys each hold a
 * list of strings or null, and both keys share one list adapter built by Moshi. Every field is
 * nullable and has no default, so a missing key just leaves null and the constructor is called
 * directly, with no mask.
 */
package dalritor.applink.gallery.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class MediaTagsJsonAdapter(moshi: Moshi) : JsonAdapter<MediaTags>() {
    private val options: JsonReader.Options = JsonReader.Options.of("species", "timeOfDay")

    /**
     * The "species" argument only labels the property in Moshi's error messages; the same adapter
     * also serves timeOfDay.
     */
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "species"
    )

    /**
     * 31 = 21 + 9 + 1 characters of the finished string.
     */
    public override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("MediaTags").append(')')
    }

    public override fun toJson(writer: JsonWriter, tags: MediaTags?) {
        if (tags == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("species")
        this.nullableListOfStringAdapter.toJson(writer, tags.species)
        writer.name("timeOfDay")
        this.nullableListOfStringAdapter.toJson(writer, tags.timeOfDay)
        writer.endObject()
    }

    public override fun fromJson(reader: JsonReader): MediaTags {
        var species: List<String>? = null
        var timeOfDay: List<String>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // If a key repeats in the input, the later value overwrites the earlier one.
                0 -> species = this.nullableListOfStringAdapter.fromJson(reader)
                1 -> timeOfDay = this.nullableListOfStringAdapter.fromJson(reader)
            }
        }

        reader.endObject()
        return MediaTags(species, timeOfDay)
    }
}
