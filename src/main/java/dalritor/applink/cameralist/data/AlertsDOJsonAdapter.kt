/*
 * Converts AlertsDO to and from a JSON object. Reading matches each key against a fixed name table
 * and sends its value through one of two shared nullable adapters, then builds the object once the
 * closing brace is consumed; writing emits the six fields in the same order.
 */
package dalritor.applink.cameralist.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AlertsDOJsonAdapter(moshi: Moshi) : JsonAdapter<AlertsDO>() {
    /**
     * The when branches in fromJson use positions in this list, so adding or reordering a name
     * means renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("powerSources", "signal", "firmwareUpdate", "usage", "daysLeft", "sync")

    private val nullableStringAdapter: JsonAdapter<String?> = (moshi.adapter(String::class.java, emptySet(), "powerSources"))

    /**
     * javaObjectType asks for the boxed Boolean, so a JSON null can stand for firmwareUpdate.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = (moshi.adapter(Boolean::class.javaObjectType, emptySet(), "firmwareUpdate"))

    /**
     * Keys absent from the input leave their field null, and a repeated key keeps its last value:
     * {"signal":"low","x":1,"signal":"high"} gives signal "high", skips x and leaves the other
     * five fields null.
     */
    override fun fromJson(reader: JsonReader): AlertsDO {
        var powerSources: String? = null
        var signal: String? = null
        var firmwareUpdate: Boolean? = null
        var usage: String? = null
        var daysLeft: String? = null
        var sync: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> powerSources = nullableStringAdapter.fromJson(reader)
                1 -> signal = nullableStringAdapter.fromJson(reader)
                2 -> firmwareUpdate = nullableBooleanAdapter.fromJson(reader)
                3 -> usage = nullableStringAdapter.fromJson(reader)
                4 -> daysLeft = nullableStringAdapter.fromJson(reader)
                5 -> sync = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // selectName returns -1 without consuming an unknown name, so both the name
                    // and its value must be skipped before the next loop turn.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return AlertsDO(
                powerSources = powerSources,
                signal = signal,
                firmwareUpdate = firmwareUpdate,
                usage = usage,
                daysLeft = daysLeft,
                sync = sync
        )
    }

    override fun toJson(writer: JsonWriter, value_: AlertsDO?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("powerSources")
        nullableStringAdapter.toJson(writer, value_.powerSources)
        writer.name("signal")
        nullableStringAdapter.toJson(writer, value_.signal)
        writer.name("firmwareUpdate")
        nullableBooleanAdapter.toJson(writer, value_.firmwareUpdate)
        writer.name("usage")
        nullableStringAdapter.toJson(writer, value_.usage)
        writer.name("daysLeft")
        nullableStringAdapter.toJson(writer, value_.daysLeft)
        writer.name("sync")
        nullableStringAdapter.toJson(writer, value_.sync)
        writer.endObject()
    }

    /**
     * Capacity 30 fits the text exactly: 21 characters for "GeneratedJsonAdapter(", 8 for
     * "AlertsDO" and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("AlertsDO").append(')')
    }
}
