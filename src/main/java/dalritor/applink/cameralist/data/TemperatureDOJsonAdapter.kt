/*
 * Reads and writes TemperatureDO as a JSON object with "value" and "unit" keys, using the same
 * mask scheme as StatusDOJsonAdapter. Each key found clears its bit and unknown keys are skipped.
 * The mask then chooses between the plain constructor and a cached reflected defaults constructor.
 */
package dalritor.applink.cameralist.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util
class TemperatureDOJsonAdapter(moshi: Moshi) : JsonAdapter<TemperatureDO>() {
    @Volatile
    private var constructorRef: Constructor<TemperatureDO>? = null

    private val options: JsonReader.Options = JsonReader.Options.of("value", "unit")

    /**
     * Boxed Integer so a JSON null decodes to null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "value")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "unit")

    override fun fromJson(reader: JsonReader): TemperatureDO {
        var value: Int? = null // 0

        var unit: String? = null // 1

        // A cleared bit marks a property that was read from the JSON
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    value = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0x1.inv()
                }

                1 -> {
                    unit = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x2.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both properties were present, so the primary constructor can be used
        if (mask == -4) {
            // -4 is -1 with bits 0 and 1 cleared, meaning both keys appeared.
            return TemperatureDO(value, unit)
        }
        // Absent properties take their defaults through the synthetic defaults constructor
        val localConstructor: Constructor<TemperatureDO> = this.constructorRef
            ?: TemperatureDO::class.java.getDeclaredConstructor(
                Int::class.javaObjectType, String::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // With only "unit" present, mask is -1 and not 0x2, that is -3, so bit 0 stays set and
        // value takes its default of null from the data class.
        return localConstructor.newInstance(value, unit, mask, null)
    }

    /**
     * Both keys are written in a fixed order; a null value throws, so nullable use needs
     * nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: TemperatureDO?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("value")
        nullableIntAdapter.toJson(writer, value.value)
        writer.name("unit")
        nullableStringAdapter.toJson(writer, value.unit)
        writer.endObject()
    }

    /**
     * Capacity 35 matches the label's length.
     */
    override fun toString(): String = buildString(35) { append("GeneratedJsonAdapter(TemperatureDO)") }
}
