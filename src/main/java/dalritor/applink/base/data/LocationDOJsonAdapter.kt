/*
 * Reads and writes LocationDO as a JSON object with one known key, "position", whose value goes
 * through Moshi's adapter for LocationPositionDO. Reading starts position at null, so a missing
 * key yields a LocationDO with no position, and any other key is skipped with its value.
 */
package dalritor.applink.base.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class LocationDOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LocationDO>() {
    private val options: JsonReader.Options = JsonReader.Options.of("position")

    private val nullableLocationPositionDOAdapter: JsonAdapter<LocationPositionDO?> =
        moshi.adapter<LocationPositionDO?>(
            LocationPositionDO::class.java,
            emptySet(),
            "position"
        )

    override fun fromJson(reader: JsonReader): LocationDO? {
        var position: LocationPositionDO? = null
        // beginObject fails unless the next token opens an object, so a JSON null or array here is
        // rejected.
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives 0 for "position" and -1 for any name not in options.
            when (reader.selectName(options)) {
                0 -> {
                    // A repeated "position" key overwrites the earlier value.
                    position = nullableLocationPositionDOAdapter.fromJson(reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return LocationDO(
            position = position
        )
    }

    override fun toJson(writer: JsonWriter, value: LocationDO?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("position")
        nullableLocationPositionDOAdapter.toJson(writer, value.position)
        writer.endObject()
    }

    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("LocationDO").append(')')
    }
}
