/*
 * Converts MarkerLocationDO to and from a JSON object with "latitude" and "longitude" keys, using
 * one nullable Double adapter for both fields. fromJson keeps the last value seen for each key and
 * skips all other keys. toJson always writes both keys in that order.
 */
package dalritor.applink.maps.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class MarkerLocationDOJsonAdapter(moshi: Moshi) : JsonAdapter<MarkerLocationDO>() {

    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter")
        append('(')
        append("MarkerLocationDO")
        append(')')
    }

    private val options: JsonReader.Options = JsonReader.Options.of(
        "latitude", 
        "longitude",
    )

    /**
     * Uses the boxed Double type so the adapter can carry null, and one instance serves both
     * coordinates.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(
        Double::class.javaObjectType, emptySet(), "latitude",
    )

    override fun fromJson(reader: JsonReader): MarkerLocationDO {
        var latitude: Double? = null
        var longitude: Double? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> latitude = nullableDoubleAdapter.fromJson(reader)
                1 -> longitude = nullableDoubleAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing key leaves that coordinate null rather than failing: {"latitude": 1.5} yields
        // latitude 1.5 and longitude null.
        return MarkerLocationDO(
            latitude = latitude,
            longitude = longitude,
        )
    }

    override fun toJson(writer: JsonWriter, value_: MarkerLocationDO?) {
        // Only non-null locations can be written, so wrap this adapter with nullSafe() to write
        // null values.
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        writer.beginObject()
        writer.name("latitude")
        nullableDoubleAdapter.toJson(writer, value_.latitude)
        writer.name("longitude")
        nullableDoubleAdapter.toJson(writer, value_.longitude)
        writer.endObject()
    }
}
