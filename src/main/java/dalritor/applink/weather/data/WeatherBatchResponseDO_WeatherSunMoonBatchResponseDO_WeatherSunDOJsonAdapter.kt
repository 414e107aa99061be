/*
 * Converts WeatherSunDO to and from a JSON object with nullable integer keys rise and set.
 * fromJson clears one mask bit per key it reads. If both keys were read it calls the primary
 * constructor directly. Otherwise it uses the defaults-aware constructor cached in constructorRef
 * so that the missing values take the class defaults. toJson writes both keys each time.
 */
package dalritor.applink.weather.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class WeatherBatchResponseDO_WeatherSunMoonBatchResponseDO_WeatherSunDOJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<WeatherBatchResponseDO.WeatherSunMoonBatchResponseDO.WeatherSunDO>() {
    /**
     * rise is index 0 and clears bit 0, and set is index 1 and clears bit 1, in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("rise", "set")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
            emptySet(), "rise")

    /**
     * Filled on the first object that lacks a key, then reused by later calls.
     */
    @Volatile
    private var constructorRef: Constructor<WeatherBatchResponseDO.WeatherSunMoonBatchResponseDO.WeatherSunDO>? = null

    public override fun toString(): String = buildString(87) {
            append("GeneratedJsonAdapter(").append("WeatherBatchResponseDO.WeatherSunMoonBatchResponseDO.WeatherSunDO").append(')')
        }

    public override fun fromJson(reader: JsonReader):
            WeatherBatchResponseDO.WeatherSunMoonBatchResponseDO.WeatherSunDO? {
        var rise: Int? = null
        var set: Int? = null
        // An empty object leaves mask0 at -1 with both bits set, so both properties take their
        // defaults; only 0xfffffffc, with both bits cleared, takes the direct path.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null here still clears the bit, so rise becomes null instead of its
                    // default.
                    rise = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    set = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()
        if (mask0 == 0xfffffffc.toInt()) {
            // Every property was read, so the primary constructor can be used directly.
            return WeatherBatchResponseDO.WeatherSunMoonBatchResponseDO.WeatherSunDO(
                rise = rise,
                set = set,
            )
        } else {
            // Missing properties take their defaults through the synthetic constructor.
            val localConstructor: Constructor<WeatherBatchResponseDO.WeatherSunMoonBatchResponseDO.WeatherSunDO> =
                    this.constructorRef ?: WeatherBatchResponseDO.WeatherSunMoonBatchResponseDO.WeatherSunDO::class.java.getDeclaredConstructor(
                            Int::class.javaObjectType, Int::class.javaObjectType, Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The mask goes in the Int slot and null goes in the marker slot; the lookup's
            // parameter types must follow the class's properties in order.
            return localConstructor.newInstance(rise, set, mask0, null)
        }
    }

    public override fun toJson(writer: JsonWriter, value_: WeatherBatchResponseDO.WeatherSunMoonBatchResponseDO.WeatherSunDO?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Both names are written even for null values; whether a null pair is kept depends on the
        // writer's serializeNulls setting.
        writer.name("rise")
        nullableIntAdapter.toJson(writer, value_.rise)
        writer.name("set")
        nullableIntAdapter.toJson(writer, value_.set)
        writer.endObject()
    }
}
