/*
 * Moshi adapter that turns a JSON object into a TargetDataDO and back. fromJson records in a
 * bitmask which keys it met, then builds the object directly or through Kotlin's defaults
 * constructor. toJson writes both keys in a fixed order.
 */
package dalritor.applink.component.notifications.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TargetDataDOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TargetDataDO>() {
    /**
     * Index order matters: selectName returns 0 for "id" and 1 for "kind", and the when branches
     * and mask bits follow that order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "kind")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "id")

    /**
     * Caches the reflective constructor lookup; if two threads race, both find the same
     * constructor, and the only cost is one extra lookup.
     */
    @Volatile
    private var constructorRef: Constructor<TargetDataDO>? = null

    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("TargetDataDO").append(')')
    }

    override fun fromJson(reader: JsonReader): TargetDataDO {
        var id: String? = null
        var kind: String? = null
        // Starts with all bits set; each key found clears its bit (id bit 0, kind bit 1), so a bit
        // left set means that property should take its default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = nullableStringAdapter.fromJson(reader)
                    // An explicit JSON null still clears the bit, so the value comes out null
                    // rather than the default.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    kind = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffffc means both bits were cleared, so every property came from JSON and the plain
        // constructor is enough. For example, {"id":"a"} leaves mask0 at 0xfffffffe, and the kind
        // bit is still set.
        if (mask0 == 0xfffffffc.toInt()) {
            return TargetDataDO(
                id = id,
                kind = kind,
            )
        } else {
            // The synthetic constructor takes the values, the mask and a marker; set mask bits
            // make Kotlin apply the declared default in place of the passed value.
            @Suppress("UNCHECKED_CAST") val localConstructor: Constructor<TargetDataDO> =
                this.constructorRef ?:
                    TargetDataDO::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                        .also { this.constructorRef = it }
            return localConstructor.newInstance(
                id,
                kind,
                mask0,
                null
            )
        }
    }

    /**
     * A null top-level value is rejected; callers that need null must wrap the adapter with
     * nullSafe().
     */
    override fun toJson(writer: JsonWriter, `value_`: TargetDataDO?) {
        if (`value_` == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, `value_`.id)
        writer.name("kind")
        nullableStringAdapter.toJson(writer, `value_`.kind)
        writer.endObject()
    }
}
