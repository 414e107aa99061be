/*
 * Converts ThreeDSecureUsageDao to and from a JSON object with one nullable boolean key,
 * "supported". fromJson skips unknown keys and records in a one-bit mask whether "supported"
 * appeared. It then builds the object directly or through a cached reflective constructor. toJson
 * rejects a null value and always writes the single key.
 */
package dalritor.applink.component_payment.dao

import java.lang.reflect.Constructor

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

public class ThreeDSecureUsageDaoJsonAdapter(moshi: Moshi) : JsonAdapter<ThreeDSecureUsageDao>() {
    private val options: JsonReader.Options
    private val nullableBooleanAdapter: JsonAdapter<Boolean?>
    /**
     * Looked up on the first object whose JSON lacks "supported", then reused; first calls that
     * race just repeat the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<ThreeDSecureUsageDao>? = null

    init {
        this.options = JsonReader.Options.of("supported")
        this.nullableBooleanAdapter = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "supported")
    }

    public override fun fromJson(reader: JsonReader): ThreeDSecureUsageDao {
        reader.beginObject()
        // Each cleared bit marks a property that was present in the JSON
        var i: Int = -1
        var supported: Boolean? = null
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A repeated key overwrites the earlier value, and since the bit is already
                    // clear the mask stays -2.
                    supported = this.nullableBooleanAdapter.fromJson(reader)
                    i = i and 1.inv()
                }
            }
        }
        reader.endObject()
        // Only -2 means the key was seen, being -1 with bit 0 cleared. Otherwise i stays -1, and
        // the mask tells the constructor to apply the default null.
        if (i == -2) {
            return ThreeDSecureUsageDao(supported)
        } else {
            // Missing properties get their defaults through the synthetic constructor
            val constructor: Constructor<ThreeDSecureUsageDao> = this.constructorRef
                ?: ThreeDSecureUsageDao::class.java.getDeclaredConstructor(Boolean::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            return constructor.newInstance(supported, i, null)
        }
    }

    public override fun toJson(writer: JsonWriter, value_: ThreeDSecureUsageDao?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("supported")
        this.nullableBooleanAdapter.toJson(writer, value_.supported)
        writer.endObject()
    }

    public override fun toString(): String {
        return "GeneratedJsonAdapter(ThreeDSecureUsageDao)"
    }
}
