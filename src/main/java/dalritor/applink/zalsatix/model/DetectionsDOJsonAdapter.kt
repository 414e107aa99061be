package dalritor.applink.zalsatix.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.Types
import java.lang.reflect.Constructor

/**
 * Generated JSON adapter for [DetectionsDO].
 *
 * Used by Moshi to serialize and deserialize [DetectionsDO] instances to and from JSON.
 */
class DetectionsDOJsonAdapter(moshi: Moshi) :
    JsonAdapter<DetectionsDO>() {

    private val options: JsonReader.Options = JsonReader.Options.of("data")

    /**
     * Adapter for deserializing the nullable list of [ZalsatixDO] from JSON.
     */
    private val nullableListOfZalsatixDOAdapter = moshi.adapter<List<ZalsatixDO>?>(
        Types.newParameterizedType(
            List::class.java,
            ZalsatixDO::class.java
        ), emptySet(), "data"
    )

    /**
     * Cached constructor.
     *
     * @Volatile volatile keyword ensures that assignments to the constructor are immediately visible
     * to all other threads.
     */
    @Volatile
    private var constructorRef: Constructor<DetectionsDO>? = null

    /**
     * Deserializes a [DetectionsDO] from JSON.
     */
    override fun fromJson(reader: JsonReader): DetectionsDO {
        var data: List<ZalsatixDO>? = null
        // All bits set. Clearing bit 0 records that data was present, even when its value is JSON
        // null.
        var mask0: Int = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // 'data' property
                    data = nullableListOfZalsatixDOAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
            }
        }
        reader.endObject()

        // Bit 0 cleared means data was read, so the plain constructor is used. Otherwise the
        // default for data applies through the synthetic constructor.
        if (mask0 == 0xfffffffe.toInt()) {
            // All parameters present, use constructor directly
            return DetectionsDO(data = data)
        } else {
            // Use reflection if some parameters are missing
            var localConstructor = constructorRef
            if (localConstructor == null) {
                // Must match the synthetic constructor's signature exactly: data, the int mask,
                // then the marker. Otherwise getDeclaredConstructor throws NoSuchMethodException.
                val parameterTypes: Array<Class<*>> = arrayOf(
                    List::class.java, // data
                    Int::class.javaPrimitiveType!!, // mask0
                    Util.DEFAULT_CONSTRUCTOR_MARKER!!, // DefaultConstructorMarker
                )
                localConstructor = DetectionsDO::class.java.getDeclaredConstructor(*parameterTypes)
                // Reused by later calls so the lookup normally runs once per adapter.
                this.constructorRef = localConstructor
            }

            val args = arrayOfNulls<Any>(3)

            args[0] = data // data
            args[1] = mask0 // bitmask
            args[2] = null // DefaultConstructorMarker

            return localConstructor.newInstance(*args)
        }
    }

    /**
     * Capacity 34 fits exactly: 20 for GeneratedJsonAdapter, 2 for the parentheses, 12 for
     * DetectionsDO.
     */
    override fun toString(): String = buildString(capacity = 34) {
        append("GeneratedJsonAdapter")
        append("(")
        append("DetectionsDO")
        append(")")
    }

    /**
     * Serializes a [DetectionsDO] to JSON.
     *
     * @param writer The [JsonWriter] to write to.
     * @param value The [DetectionsDO] instance to serialize.
     */
    override fun toJson(writer: JsonWriter, value: DetectionsDO?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("data")

        nullableListOfZalsatixDOAdapter.toJson(writer, value.data)

        writer.endObject()
    }
}
