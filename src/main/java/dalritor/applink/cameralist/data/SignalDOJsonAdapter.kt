/*
 * Reads and writes SignalDO as a JSON object with the keys "processed" and "location", and hands
 * each value to a nested Moshi adapter. While reading, fromJson clears one bit in a mask for each
 * key it sees. If both keys were seen, it calls the plain constructor. If not, it fetches the
 * defaults constructor by reflection once and keeps it in a volatile field. The mask tells that
 * constructor which parameters take their default values. toJson always writes both names.
 */
package dalritor.applink.cameralist.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.jvm.internal.DefaultConstructorMarker
import dalritor.applink.base.data.LocationDO
import java.lang.reflect.Constructor

class SignalDOJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SignalDO>() {
    /**
     * Index 0 of these options selects "processed" and index 1 selects "location"; selectName
     * returns -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("processed", "location")

    private val nullableProcessedDOAdapter: JsonAdapter<ProcessedDO?> =
        moshi.adapter(ProcessedDO::class.java, emptySet(), "processed")
    private val nullableLocationDOAdapter: JsonAdapter<LocationDO?> =
        moshi.adapter(LocationDO::class.java, emptySet(), "location")

    @Volatile
    private var constructorRef: Constructor<SignalDO>? = null

    override fun fromJson(reader: JsonReader): SignalDO {
        // Each bit stays set while the matching property has not been read.
        var mask0 = -1
        // value holders
        var processed: ProcessedDO? = null
        var location: LocationDO? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    processed = nullableProcessedDOAdapter.fromJson(reader)
                    // Clears bit 0, so -1 becomes -2; a repeated key overwrites the value and
                    // leaves the mask unchanged.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }

                1 -> {
                    location = nullableLocationDOAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()
        // -4 means bits 0 and 1 are both cleared: -1 and -2 and -3 gives -4, so both keys were
        // read.
        return if (mask0 == -4) {
            SignalDO(
                processed = processed,
                location = location,
            )
        } else {
            // Some properties are missing: use the synthetic constructor that fills in defaults.
            var localConstructorRef = constructorRef
            if (localConstructorRef == null) {
                // Two threads may both do this lookup at the same time; whichever one stores last
                // is kept.
                localConstructorRef =
                    SignalDO::class.java.getDeclaredConstructor(
                        ProcessedDO::class.java,
                        LocationDO::class.java,
                        Int::class.javaPrimitiveType,
                        DefaultConstructorMarker::class.java,
                    )
                this.constructorRef = localConstructorRef
            }
            // Each set bit in mask0 makes the constructor use the default for that parameter, and
            // the marker argument is passed as null.
            localConstructorRef
                .newInstance(
                    processed,
                    location,
                    mask0,
                    null,
                )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value: SignalDO?,
    ) {
        // Null values are rejected here, so writing a nullable SignalDO needs the nullSafe
        // wrapper.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("processed")
        nullableProcessedDOAdapter.toJson(writer, value.processed)
        writer.name("location")
        nullableLocationDOAdapter.toJson(writer, value.location)
        writer.endObject()
    }

    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("SignalDO").append(')')
    }
}
