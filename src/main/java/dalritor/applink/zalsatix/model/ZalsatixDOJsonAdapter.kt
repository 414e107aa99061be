package dalritor.applink.zalsatix.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Generated JSON adapter for [ZalsatixDO].
 *
 * Adapts JSON objects into [ZalsatixDO] instances by mapping JSON values to properties,
 * and vice versa. Used by Moshi for serialization/deserialization.
 */
class ZalsatixDOJsonAdapter(moshi: Moshi) : JsonAdapter<ZalsatixDO>() {

    override fun toString(): String = "GeneratedJsonAdapter(ZalsatixDO)"

    /**
     * The options for selecting JSON object keys.
     */
    private val options = JsonReader.Options.of("date", "count")

    /**
     * Adapter for deserializing the [date] property.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "date")

    /**
     * Adapter for deserializing the [count] property.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "count")

    /**
     * Cached constructor for [ZalsatixDO], initialized on first use.
     */
    @Volatile
    private var constructorRef: Constructor<ZalsatixDO>? = null

    /**
     * Deserializes a JSON object from [reader] into a [ZalsatixDO] instance.
     *
     * @param reader The [JsonReader] to read from.
     * @return The deserialized [ZalsatixDO] instance.
     */
    override fun fromJson(reader: JsonReader): ZalsatixDO {
        var date: String? = null
        var count: Int? = null
        // All bits start set. Bit 0 clears when date is read and bit 1 when count is read. A set
        // bit tells the default constructor to use that parameter's default.
        var mask0: Int = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip
                    reader.skipName()
                    // The value must be skipped as well, or the reader would be left on it instead
                    // of the next name.
                    reader.skipValue()
                }
                0 -> {
                    // Read 'date'
                    date = nullableStringAdapter.fromJson(reader)
                    // An explicit JSON null also clears the bit, so null is passed rather than the
                    // default.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    // Read 'count'
                    count = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()

        // This equals -4 only when both keys appeared. If only date is present, mask0 is
        // 0xfffffffe and count takes its default.
        if (mask0 == 0xfffffffc.toInt()) {
            // All parameters present, use constructor directly
            return ZalsatixDO(
                date = date,
                count = count,
            )
        } else {
            // Use reflection if some parameters are missing
            var localConstructor = constructorRef
            if (localConstructor == null) {
                // The order must match the synthetic default constructor: declared parameters,
                // then the int mask, then the marker. count is the boxed Integer because it is
                // nullable.
                val parameterTypes: Array<Class<*>> = arrayOf(
                    String::class.java,
                    Int::class.javaObjectType,
                    Int::class.javaPrimitiveType!!,
                    Util.DEFAULT_CONSTRUCTOR_MARKER!!,
                )
                localConstructor = ZalsatixDO::class.java.getDeclaredConstructor(*parameterTypes)
                // Cached so later calls skip the reflective lookup. Concurrent first calls may
                // each look it up and store the same constructor.
                this.constructorRef = localConstructor
            }

            val args = arrayOfNulls<Any>(4)

            args[0] = date // String
            args[1] = count // Int
            args[2] = mask0 // Bitmask for defaults
            args[3] = null // DefaultConstructorMarker

            return localConstructor.newInstance(*args)
        }
    }

    /**
     * Serializes [value] into [writer] as a JSON object.
     *
     * @param writer The [JsonWriter] to write to.
     * @param value The [ZalsatixDO] instance to serialize.
     */
    override fun toJson(writer: JsonWriter, value: ZalsatixDO?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Null properties are handed to the nested adapters. Whether they appear in the output
        // depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("date")
        nullableStringAdapter.toJson(writer, value.date)
        writer.name("count")
        nullableIntAdapter.toJson(writer, value.count)
        writer.endObject()
    }
}
