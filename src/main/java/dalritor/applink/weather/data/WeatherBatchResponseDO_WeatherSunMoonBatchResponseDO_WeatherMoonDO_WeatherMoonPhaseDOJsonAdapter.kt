/*
 * Converts WeatherMoonPhaseDO to and from a JSON object with a nullable string name and a nullable
 * float phase. fromJson records in mask0 which of the two keys were present. With both present it
 * uses the primary constructor. With either key missing, it passes the mask to the defaults-aware
 * constructor cached in constructorRef so that the class defaults fill the gaps. toJson writes
 * both keys every time.
 */
package dalritor.applink.weather.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class WeatherBatchResponseDO_WeatherSunMoonBatchResponseDO_WeatherMoonDO_WeatherMoonPhaseDOJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<WeatherBatchResponseDO.WeatherSunMoonBatchResponseDO.WeatherMoonDO.WeatherMoonPhaseDO>() {
    /**
     * Name is index 0 and phase is index 1; the branch numbers and mask bits in fromJson follow
     * this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "phase")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
            emptySet(), "name")

    /**
     * The boxed Float type lets a JSON null read as null instead of failing as a primitive.
     */
    private val nullableFloatAdapter: JsonAdapter<Float?> = moshi.adapter<Float?>(Float::class.javaObjectType,
            emptySet(), "phase")

    /**
     * Cached after the first reflective lookup; volatile makes the reference visible across
     * threads.
     */
    @Volatile
    private var constructorRef: Constructor<WeatherBatchResponseDO.WeatherSunMoonBatchResponseDO.WeatherMoonDO.WeatherMoonPhaseDO>? = null

    public override fun toString(): String = buildString(107) {
            append("GeneratedJsonAdapter(").append("WeatherBatchResponseDO.WeatherSunMoonBatchResponseDO.WeatherMoonDO.WeatherMoonPhaseDO").append(')')
        }

    public override fun fromJson(reader: JsonReader):
            WeatherBatchResponseDO.WeatherSunMoonBatchResponseDO.WeatherMoonDO.WeatherMoonPhaseDO? {
        var name: String? = null
        var phase: Float? = null
        // Bit 0 tracks name and bit 1 tracks phase. An object holding only name leaves 0xfffffffe,
        // which is not 0xfffffffc, so the reflective path runs with phase defaulted.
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
                    name = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    phase = nullableFloatAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()
        if (mask0 == 0xfffffffc.toInt()) {
            // Every property was read, so the primary constructor can be used directly.
            return WeatherBatchResponseDO.WeatherSunMoonBatchResponseDO.WeatherMoonDO.WeatherMoonPhaseDO(
                name = name,
                phase = phase,
            )
        } else {
            // Missing properties take their defaults through the synthetic constructor.
            val localConstructor: Constructor<WeatherBatchResponseDO.WeatherSunMoonBatchResponseDO.WeatherMoonDO.WeatherMoonPhaseDO> =
                    this.constructorRef ?: WeatherBatchResponseDO.WeatherSunMoonBatchResponseDO.WeatherMoonDO.WeatherMoonPhaseDO::class.java.getDeclaredConstructor(
                            String::class.java, Float::class.javaObjectType, Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Set bits in mask0 choose which parameters take defaults, so a null passed for a
            // missing key is replaced rather than kept.
            return localConstructor.newInstance(name, phase, mask0, null)
        }
    }

    public override fun toJson(writer: JsonWriter,
            value_: WeatherBatchResponseDO.WeatherSunMoonBatchResponseDO.WeatherMoonDO.WeatherMoonPhaseDO?) {
        if (value_ == null) {
            // Thrown instead of writing a JSON null; wrap this adapter with nullSafe when null
            // values must be written.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("phase")
        nullableFloatAdapter.toJson(writer, value_.phase)
        writer.endObject()
    }
}
