/*
 * Converts VersionDO to and from a JSON object with the keys "error" and "message". The "error"
 * value is a nested object handed to Moshi's KillSwitchDO adapter, and "message" goes to its
 * nullable string adapter. fromJson clears one mask bit for each key it sees. Unless both keys
 * were seen, it builds the object through a reflective constructor that receives the mask. toJson
 * writes both keys in the same fixed order.
 */
package dalritor.applink.context.version.data

import java.lang.reflect.Constructor

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

public class VersionDOJsonAdapter(moshi: Moshi) : JsonAdapter<VersionDO>() {
    private val options: JsonReader.Options
    private val nullableKillSwitchDOAdapter: JsonAdapter<KillSwitchDO?>
    private val nullableStringAdapter: JsonAdapter<String?>
    @Volatile
    private var constructorRef: Constructor<VersionDO>? = null

    init {
        // These option indices drive the when branches below: 0 is "error" and 1 is "message".
        this.options = JsonReader.Options.of("error", "message")
        this.nullableKillSwitchDOAdapter = moshi.adapter(KillSwitchDO::class.java, emptySet(), "error")
        this.nullableStringAdapter = moshi.adapter(String::class.java, emptySet(), "message")
    }

    public override fun fromJson(reader: JsonReader): VersionDO {
        reader.beginObject()
        // Each cleared bit marks a property that was present in the JSON
        var i: Int = -1
        var error: KillSwitchDO? = null
        var message: String? = null
        // Unknown keys are skipped along with their whole value, nested objects included, so extra
        // fields in the response do not make parsing fail.
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    error = this.nullableKillSwitchDOAdapter.fromJson(reader)
                    i = i and 1.inv()
                }
                1 -> {
                    message = this.nullableStringAdapter.fromJson(reader)
                    i = i and 2.inv()
                }
            }
        }
        reader.endObject()
        // Worked example: "error" alone gives -1 and ~1 = -2, "message" alone gives -3, and
        // neither leaves -1; only both give -4. In the other cases each bit still set makes the
        // constructor substitute the default null for that field.
        if (i == -4) {
            return VersionDO(error, message)
        } else {
            // Missing properties get their defaults through the synthetic constructor
            val constructor: Constructor<VersionDO> = this.constructorRef
                ?: VersionDO::class.java.getDeclaredConstructor(KillSwitchDO::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            return constructor.newInstance(error, message, i, null)
        }
    }

    public override fun toJson(writer: JsonWriter, value_: VersionDO?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("error")
        this.nullableKillSwitchDOAdapter.toJson(writer, value_.error)
        writer.name("message")
        this.nullableStringAdapter.toJson(writer, value_.message)
        writer.endObject()
    }

    public override fun toString(): String {
        return "GeneratedJsonAdapter(VersionDO)"
    }
}
