/*
 * Converts DetectionModel to and from a JSON object with the keys date and count. Each value is
 * delegated to an adapter obtained from Moshi. fromJson records in a bit mask which keys appeared
 * and picks either the plain constructor or a reflectively found defaults constructor. toJson
 * writes both keys every time, null values included.
 */
package dalritor.applink.zalsatix.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DetectionModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DetectionModel>() {

    @Volatile
    private var constructorRef: Constructor<DetectionModel>? = null

    private val options: JsonReader.Options = JsonReader.Options.of("date", "count")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "date")

    private val nullableIntAdapter: JsonAdapter<Int?> =
            moshi.adapter(Int::class.javaObjectType, emptySet(), "count")

    override fun fromJson(reader: JsonReader): DetectionModel {
        var date: String? = null
        var count: Int? = null
        // One bit per property; a set bit means the property was absent and keeps its default.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    date = nullableStringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    count = nullableIntAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -1 has every bit set. Clearing bit 0 (date) and bit 1 (count) leaves ...11111100, which
        // is -4, so this branch runs only when both keys were read, even if their values were
        // null.
        if (mask == -4) {
            return DetectionModel(
                    date = date,
                    count = count
            )
        } else {
            // Some properties were absent: use the synthetic constructor that applies defaults.
            val localConstructor: Constructor<DetectionModel> = this.constructorRef
                    ?: DetectionModel::class.java.getDeclaredConstructor(String::class.java,
                            Int::class.javaObjectType, Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Set bits tell the synthetic constructor which parameters take their declared
            // defaults, and the trailing null fills the marker slot. For example, JSON with only
            // date gives mask -1 and ~1 = -2, so count falls back to its default.
            return localConstructor.newInstance(date, count, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: DetectionModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("date")
        nullableStringAdapter.toJson(writer, value.date)
        writer.name("count")
        nullableIntAdapter.toJson(writer, value.count)
        writer.endObject()
    }

    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter").append('(').append("DetectionModel").append(')')
    }
}
