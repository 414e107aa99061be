/*
 * Converts LineRequestDO to and from JSON with "lineName" and "coordinates" keys. The point list
 * goes through a List<MarkerLocationDO> adapter from Moshi. fromJson records in a bit mask whether
 * "coordinates" appeared, so an absent key gets the class default. toJson writes both keys every
 * time.
 */
package dalritor.applink.maps.data

import com.squareup.moshi.Types
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

class LineRequestDOJsonAdapter(moshi: Moshi) : JsonAdapter<LineRequestDO>() {

    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter")
        append('(')
        append("LineRequestDO")
        append(')')
    }

    private val options: JsonReader.Options = JsonReader.Options.of(
        "lineName", 
        "coordinates",
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(), "lineName",
    )

    private val nullableListOfMarkerLocationDOAdapter: JsonAdapter<List<MarkerLocationDO>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, MarkerLocationDO::class.java),
            emptySet(), "coordinates",
        )

    @Volatile
    private var constructorRef: Constructor<LineRequestDO>? = null

    override fun fromJson(reader: JsonReader): LineRequestDO {
        var lineName: String? = null
        var coordinates: List<MarkerLocationDO>? = null
        // Starts with all bits set. A bit that is still set marks a parameter whose default should
        // apply, and bit 1 (value 2) belongs to coordinates.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> lineName = nullableStringAdapter.fromJson(reader)
                1 -> {
                    coordinates = nullableListOfMarkerLocationDOAdapter.fromJson(reader)
                    // Clears bit 1 even when the JSON value is null, so an explicit null still
                    // counts as present: -1 and -3 gives -3.
                    mask = mask and -3
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A mask of -3 means coordinates was present, so the ordinary constructor is called. A
        // missing key leaves the mask at -1 and takes the reflective path.
        return if (mask == -3) {
            LineRequestDO(
                lineName = lineName,
                coordinates = coordinates,
            )
        } else {
            // Kotlin's defaults constructor takes a trailing int mask and a marker argument, and
            // it fills each parameter whose mask bit is set, here coordinates = null.
            val localConstructor: Constructor<LineRequestDO> = this.constructorRef ?:
                LineRequestDO::class.java.getDeclaredConstructor(String::class.java,
                    List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructorRef = it
                        }
            localConstructor.newInstance(
                lineName,
                coordinates,
                mask,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: LineRequestDO?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        writer.beginObject()
        writer.name("lineName")
        nullableStringAdapter.toJson(writer, value_.lineName)
        writer.name("coordinates")
        nullableListOfMarkerLocationDOAdapter.toJson(writer, value_.coordinates)
        writer.endObject()
    }
}
