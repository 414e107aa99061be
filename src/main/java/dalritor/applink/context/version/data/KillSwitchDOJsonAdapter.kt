/*
 * Reads and writes KillSwitchDO as a JSON object whose only known key is "killSwitchType", a
 * nullable string. fromJson skips other keys and notes in a bit mask whether that key appeared. It
 * then calls the normal constructor or a cached reflective one that applies the default.
 * VersionDOJsonAdapter asks Moshi for a KillSwitchDO adapter to read its "error" value.
 */
package dalritor.applink.context.version.data

import java.lang.reflect.Constructor

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

public class KillSwitchDOJsonAdapter(moshi: Moshi) : JsonAdapter<KillSwitchDO>() {
    private val options: JsonReader.Options
    private val nullableStringAdapter: JsonAdapter<String?>
    @Volatile
    private var constructorRef: Constructor<KillSwitchDO>? = null

    init {
        this.options = JsonReader.Options.of("killSwitchType")
        this.nullableStringAdapter = moshi.adapter(String::class.java, emptySet(), "killSwitchType")
    }

    public override fun fromJson(reader: JsonReader): KillSwitchDO {
        reader.beginObject()
        // Each cleared bit marks a property that was present in the JSON
        var i: Int = -1
        var killSwitchType: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    killSwitchType = this.nullableStringAdapter.fromJson(reader)
                    i = i and 1.inv()
                }
            }
        }
        reader.endObject()
        // Key present, even as JSON null: -1 with bit 0 cleared gives -2. Key missing: i stays -1,
        // and its set bit 0 tells the mask constructor to supply the default null.
        if (i == -2) {
            return KillSwitchDO(killSwitchType)
        } else {
            // Missing properties get their defaults through the synthetic constructor
            val constructor: Constructor<KillSwitchDO> = this.constructorRef
                ?: KillSwitchDO::class.java.getDeclaredConstructor(String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            return constructor.newInstance(killSwitchType, i, null)
        }
    }

    public override fun toJson(writer: JsonWriter, value_: KillSwitchDO?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("killSwitchType")
        this.nullableStringAdapter.toJson(writer, value_.killSwitchType)
        writer.endObject()
    }

    public override fun toString(): String {
        return "GeneratedJsonAdapter(KillSwitchDO)"
    }
}
