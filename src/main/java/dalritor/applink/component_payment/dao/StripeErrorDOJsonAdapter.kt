/*
 * Reads and writes StripeErrorDO as a JSON object with the keys "error" and "message", and hands
 * each value to a Moshi adapter for its type. fromJson records in a bit mask which keys appeared.
 * It calls the plain constructor when both keys were seen and otherwise a cached reflective
 * constructor that fills in the defaults. toJson writes both keys in a fixed order.
 */
package dalritor.applink.component_payment.dao

import java.lang.reflect.Constructor

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

public class StripeErrorDOJsonAdapter(moshi: Moshi) : JsonAdapter<StripeErrorDO>() {
    private val options: JsonReader.Options
    private val nullableErrorDOAdapter: JsonAdapter<ErrorDO?>
    private val nullableStringAdapter: JsonAdapter<String?>
    /**
     * Looked up the first time an object is missing a key, then reused; if two first calls race,
     * each just repeats the same lookup.
     */
    @Volatile
    private var constructorRef: Constructor<StripeErrorDO>? = null

    init {
        // The order here sets the indices that selectName returns, so "error" is branch 0 and
        // "message" branch 1; reordering one side without the other swaps the fields.
        this.options = JsonReader.Options.of("error", "message")
        this.nullableErrorDOAdapter = moshi.adapter(ErrorDO::class.java, emptySet(), "error")
        this.nullableStringAdapter = moshi.adapter(String::class.java, emptySet(), "message")
    }

    public override fun fromJson(reader: JsonReader): StripeErrorDO {
        reader.beginObject()
        // Each cleared bit marks a property that was present in the JSON
        var i: Int = -1
        var errorDO: ErrorDO? = null
        var message: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    errorDO = this.nullableErrorDOAdapter.fromJson(reader)
                    i = i and 1.inv()
                }
                1 -> {
                    message = this.nullableStringAdapter.fromJson(reader)
                    i = i and 2.inv()
                }
            }
        }
        reader.endObject()
        // Worked example: with both keys present, -1 becomes -2 and then -4, and a JSON null still
        // counts as present. With only "message", i is -3, and its set bit 0 makes the constructor
        // use the default for error.
        if (i == -4) {
            return StripeErrorDO(errorDO, message)
        } else {
            // Missing properties get their defaults through the synthetic constructor
            val constructor: Constructor<StripeErrorDO> = this.constructorRef
                ?: StripeErrorDO::class.java.getDeclaredConstructor(ErrorDO::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            return constructor.newInstance(errorDO, message, i, null)
        }
    }

    public override fun toJson(writer: JsonWriter, value_: StripeErrorDO?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("error")
        this.nullableErrorDOAdapter.toJson(writer, value_.error)
        writer.name("message")
        this.nullableStringAdapter.toJson(writer, value_.message)
        writer.endObject()
    }

    public override fun toString(): String {
        return "GeneratedJsonAdapter(StripeErrorDO)"
    }
}
