/*
 * Converts LandeNexDO to and from JSON objects with Moshi, reading nine named keys in any order
 * and writing all nine back. fromJson collects each value into a local and clears one bit in a
 * mask for each key it sees. If all nine keys were seen, it calls the primary constructor.
 * Otherwise it calls a reflective constructor that takes the mask, so the keys that were absent
 * get their Kotlin default values. That constructor is looked up once and cached in a volatile
 * field shared by later calls, and value conversion goes to two adapters taken from the Moshi
 * instance passed in.
 */
package dalritor.applink.landenex.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

/**
 * Moshi adapter for LandeNexDO. All nine fields are nullable, so a missing or null value
 * never fails parsing.
 */
class LandeNexDOJsonAdapter(moshi: Moshi) : JsonAdapter<LandeNexDO>() {
    /**
     * The index of each name here is the branch number in fromJson, so reordering these strings
     * would put values into the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "id", "type", "name", "externalId", "start", "end", "frequency", "cameraId", "capabilities"
            )
    /**
     * One adapter is reused for all eight String fields, not only id.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(
            String::class.java, emptySet(), "id"
    )
    private val nullableCapabilitiesDOAdapter: JsonAdapter<CapabilitiesDO?> = moshi.adapter<CapabilitiesDO?>(
        CapabilitiesDO::class.java, emptySet(), "capabilities"
    )
    @Volatile
    private var constructorRef: Constructor<LandeNexDO>? = null

    override fun toString(): String {
        return buildString(39) {
            append("GeneratedJsonAdapter(").append("LandeNexDO")
            append(')') }
    }

    override fun fromJson(reader: JsonReader): LandeNexDO {
        // All 32 bits start set, and bit i is cleared only when key i is read; bits 9 to 31 are
        // never touched.
        var mask0 = 0xffffffff.toInt()
        var id: String? = null
        var type: String? = null
        var name: String? = null
        var externalId: String? = null
        var start: String? = null
        var end: String? = null
        var frequency: String? = null
        var cameraId: String? = null
        var capabilities: CapabilitiesDO? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the position in options or -1; if a key appears twice, its later
            // value overwrites the earlier one and clears the same bit again.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = nullableStringAdapter.fromJson(reader)
                    // The bit is cleared even when the JSON value is null, so {"id":null} passes
                    // null to the constructor instead of leaving id to its default.
                    mask0 = mask0 and (1 shl 0).inv()
                }
                1 -> {
                    type = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 1).inv()
                }
                2 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 2).inv()
                }
                3 -> {
                    externalId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 3).inv()
                }
                4 -> {
                    start = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 4).inv()
                }
                5 -> {
                    end = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 5).inv()
                }
                6 -> {
                    frequency = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 6).inv()
                }
                7 -> {
                    cameraId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 7).inv()
                }
                8 -> {
                    capabilities = nullableCapabilitiesDOAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 8).inv()
                }
            }
        }
        reader.endObject()
        // 0xfffffe00 has only the low nine bits clear, meaning every key was read; for example, if
        // "end" is missing, bit 5 stays set, the mask is 0xfffffe20 and the reflective branch
        // runs.
        return if (mask0 == 0xfffffe00.toInt()) {
            // All parameters present, may invoke constructor directly.
            LandeNexDO(
                    id = id,
                    type = type,
                    name = name,
                    externalId = externalId,
                    start = start,
                    end = end,
                    frequency = frequency,
                    cameraId = cameraId,
                    capabilities = capabilities,
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor.
            @Suppress("UNCHECKED_CAST")
            val localConstructor = this.constructorRef ?:
            LandeNexDO::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    CapabilitiesDO::class.java,
                    Int::class.javaPrimitiveType,
                    DefaultConstructorMarker::class.java
            ).also { this.constructorRef = it }
            // Set bits in mask tell the synthetic constructor which parameters take their
            // defaults, and the trailing null fills the marker parameter it requires.
            localConstructor.newInstance(
                    id,
                    type,
                    name,
                    externalId,
                    start,
                    end,
                    frequency,
                    cameraId,
                    capabilities,
                    mask0,
                    /* DefaultConstructorMarker */ null
            )
        }
    }

    /**
     * A null value is rejected rather than written, so callers needing null support must wrap this
     * adapter.
     */
    override fun toJson(writer: JsonWriter, value: LandeNexDO?) {
        var value_ = value
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same fixed order as options, and each field is handed to its
        // adapter even when null, leaving null handling to the writer.
        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.id)
        writer.name("type")
        nullableStringAdapter.toJson(writer, value_.type)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("externalId")
        nullableStringAdapter.toJson(writer, value_.externalId)
        writer.name("start")
        nullableStringAdapter.toJson(writer, value_.start)
        writer.name("end")
        nullableStringAdapter.toJson(writer, value_.end)
        writer.name("frequency")
        nullableStringAdapter.toJson(writer, value_.frequency)
        writer.name("cameraId")
        nullableStringAdapter.toJson(writer, value_.cameraId)
        writer.name("capabilities")
        nullableCapabilitiesDOAdapter.toJson(writer, value_.capabilities)
        writer.endObject()
    }
}
