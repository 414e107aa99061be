/*
 * Reads and writes LocationPositionDO as a JSON object whose only known key, "coordinates", holds
 * an array of numbers parsed by Moshi's List<Double> adapter. A missing key or a JSON null leaves
 * coordinates null, and a repeated key keeps the last value. Unknown keys are skipped with their
 * values. A null LocationPositionDO cannot be written.
 */
package dalritor.applink.base.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class LocationPositionDOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LocationPositionDO>() {
    private val options: JsonReader.Options = JsonReader.Options.of("coordinates")

    /**
     * The element type is the boxed Double because a List type argument cannot be primitive, and
     * the parameterized type lets Moshi pick its collection adapter.
     */
    private val nullableListOfDoubleAdapter: JsonAdapter<List<Double>?> =
        moshi.adapter<List<Double>?>(
            Types.newParameterizedType(List::class.java, Double::class.javaObjectType),
            emptySet(),
            "coordinates"
        )

    override fun fromJson(reader: JsonReader): LocationPositionDO? {
        var coordinates: List<Double>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    coordinates = nullableListOfDoubleAdapter.fromJson(reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return LocationPositionDO(
            coordinates = coordinates
        )
    }

    override fun toJson(writer: JsonWriter, value: LocationPositionDO?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("coordinates")
        nullableListOfDoubleAdapter.toJson(writer, value.coordinates)
        writer.endObject()
    }

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("LocationPositionDO").append(')')
    }
}
