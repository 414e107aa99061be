/*
 * Converts CameraPositionDO to and from a JSON object with five keys. Reading walks the object
 * once, matching each key against a fixed name table and storing its value in a local, and builds
 * the object only after the whole object is consumed, so key order does not matter. Every field is
 * required and non-null: a JSON null or an absent key raises a JsonDataException naming the field.
 * Writing emits the same five keys in a fixed order.
 */
package dalritor.applink.maps.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

/**
 * JSON adapter for [CameraPositionDO].
 */
internal class CameraPositionDOJsonAdapter(moshi: Moshi) : JsonAdapter<CameraPositionDO>() {

    /**
     * Positions in this list are the numbers matched in fromJson, so reordering the names would
     * reassign every branch.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("bearing", "targetLatitude", "targetLongitude", "tilt", "zoom")
    /**
     * The last argument is the field name Moshi reports if the lookup fails; this one adapter
     * serves bearing, tilt and zoom.
     */
    private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.java, emptySet(), "bearing")
    /**
     * One adapter serves both latitude and longitude.
     */
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(), "targetLatitude")

    override fun fromJson(reader: JsonReader): CameraPositionDO {
        reader.beginObject()
        var bearing: Float? = null
        var targetLatitude: Double? = null
        var targetLongitude: Double? = null
        var tilt: Float? = null
        var zoom: Float? = null
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for any key not listed there.
            when (reader.selectName(options)) {
                0 -> bearing = floatAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("bearing", "bearing", reader)
                1 -> targetLatitude = doubleAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("targetLatitude", "targetLatitude", reader)
                2 -> targetLongitude = doubleAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("targetLongitude", "targetLongitude", reader)
                3 -> tilt = floatAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("tilt", "tilt", reader)
                4 -> zoom = floatAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("zoom", "zoom", reader)
                -1 -> {
                    // Unknown keys are dropped together with their value, so extra fields do not
                    // fail the read.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key seen twice keeps its last value; a key never seen reaches here as null and fails.
        return CameraPositionDO(
            bearing = bearing ?: throw Util.missingProperty("bearing", "bearing", reader),
            targetLatitude = targetLatitude ?: throw Util.missingProperty("targetLatitude", "targetLatitude", reader),
            targetLongitude = targetLongitude ?: throw Util.missingProperty("targetLongitude", "targetLongitude", reader),
            tilt = tilt ?: throw Util.missingProperty("tilt", "tilt", reader),
            zoom = zoom ?: throw Util.missingProperty("zoom", "zoom", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: CameraPositionDO?) {
        // Null is rejected outright; callers who need null output must wrap the adapter with
        // nullSafe().
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("bearing"); floatAdapter.toJson(writer, value.bearing)
        writer.name("targetLatitude"); doubleAdapter.toJson(writer, value.targetLatitude)
        writer.name("targetLongitude"); doubleAdapter.toJson(writer, value.targetLongitude)
        writer.name("tilt"); floatAdapter.toJson(writer, value.tilt)
        writer.name("zoom"); floatAdapter.toJson(writer, value.zoom)
        writer.endObject()
    }

    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("CameraPositionDO").append(')')
    }
}
