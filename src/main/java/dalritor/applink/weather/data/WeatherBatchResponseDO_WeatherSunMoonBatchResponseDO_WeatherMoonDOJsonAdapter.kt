/*
 * Converts WeatherMoonDO to and from a JSON object with nullable integer keys rise, set, transit
 * and underfoot plus a phase object read through the moon-phase adapter. While reading, fromJson
 * records in a bit mask which keys appeared. If all five appeared it calls the primary
 * constructor. Otherwise it calls the defaults-aware constructor, found by reflection and cached
 * in constructorRef, so that absent keys take the class defaults. toJson always writes all five
 * keys.
 */
package dalritor.applink.weather.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class WeatherBatchResponseDO_WeatherSunMoonBatchResponseDO_WeatherMoonDOJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<WeatherBatchResponseDO.WeatherSunMoonBatchResponseDO.WeatherMoonDO>() {
    /**
     * Index order here sets both the branch numbers and the mask bit each key clears in fromJson.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("rise", "set", "transit", "underfoot", "phase")

    /**
     * One boxed Int adapter serves all four integer keys; the boxed type lets a JSON null read as
     * null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
            emptySet(), "rise")

    private val nullableWeatherMoonPhaseDOAdapter: JsonAdapter<WeatherBatchResponseDO.WeatherSunMoonBatchResponseDO.WeatherMoonDO.WeatherMoonPhaseDO?> = moshi.adapter<WeatherBatchResponseDO.WeatherSunMoonBatchResponseDO.WeatherMoonDO.WeatherMoonPhaseDO?>(WeatherBatchResponseDO.WeatherSunMoonBatchResponseDO.WeatherMoonDO.WeatherMoonPhaseDO::class.java, emptySet(), "phase")

    /**
     * Set on the first partial object so that later ones skip getDeclaredConstructor; volatile
     * makes the stored reference visible to other threads.
     */
    @Volatile
    private var constructorRef: Constructor<WeatherBatchResponseDO.WeatherSunMoonBatchResponseDO.WeatherMoonDO>? = null

    public override fun toString(): String = buildString(88) {
            append("GeneratedJsonAdapter(").append("WeatherBatchResponseDO.WeatherSunMoonBatchResponseDO.WeatherMoonDO").append(')')
        }

    public override fun fromJson(reader: JsonReader): WeatherBatchResponseDO.WeatherSunMoonBatchResponseDO.WeatherMoonDO? {
        var rise: Int? = null
        var set: Int? = null
        var transit: Int? = null
        var underfoot: Int? = null
        var phase: WeatherBatchResponseDO.WeatherSunMoonBatchResponseDO.WeatherMoonDO.WeatherMoonPhaseDO? = null
        // Starts with all 32 bits set; reading the key at index i clears bit i, so a bit still set
        // marks an absent property.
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
                    rise = nullableIntAdapter.fromJson(reader)
                    // An explicit JSON null still clears the bit, so null overrides the class
                    // default instead of leaving the default in place.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    set = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    transit = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    underfoot = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    phase = nullableWeatherMoonPhaseDOAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
            }
        }
        reader.endObject()
        // All five low bits cleared gives 0xffffffe0. For example, input with only rise and phase
        // clears bits 0 and 4, leaving 0xffffffee, so the else branch runs.
        if (mask0 == 0xffffffe0.toInt()) {
            // Every property was read, so the primary constructor can be used directly.
            return WeatherBatchResponseDO.WeatherSunMoonBatchResponseDO.WeatherMoonDO(
                rise = rise,
                set = set,
                transit = transit,
                underfoot = underfoot,
                phase = phase,
            )
        } else {
            // Missing properties take their defaults through the synthetic constructor.
            val localConstructor: Constructor<WeatherBatchResponseDO.WeatherSunMoonBatchResponseDO.WeatherMoonDO> =
                    this.constructorRef ?: WeatherBatchResponseDO.WeatherSunMoonBatchResponseDO.WeatherMoonDO::class.java.getDeclaredConstructor(
                            Int::class.javaObjectType, Int::class.javaObjectType, Int::class.javaObjectType,
                            Int::class.javaObjectType,
                            WeatherBatchResponseDO.WeatherSunMoonBatchResponseDO.WeatherMoonDO.WeatherMoonPhaseDO::class.java,
                            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The mask tells the constructor to replace every parameter whose bit is still set
            // with its default, so the nulls passed for absent keys are discarded; null fills the
            // marker slot. The parameter types looked up above must match the class's properties
            // in order, followed by the Int mask and the marker, or the lookup throws
            // NoSuchMethodException.
            return localConstructor.newInstance(rise, set, transit, underfoot, phase, mask0, null)
        }
    }

    public override fun toJson(writer: JsonWriter, value_: WeatherBatchResponseDO.WeatherSunMoonBatchResponseDO.WeatherMoonDO?) {
        // A null value is rejected rather than written; the message names nullSafe as the way to
        // allow null output.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("rise")
        nullableIntAdapter.toJson(writer, value_.rise)
        writer.name("set")
        nullableIntAdapter.toJson(writer, value_.set)
        writer.name("transit")
        nullableIntAdapter.toJson(writer, value_.transit)
        writer.name("underfoot")
        nullableIntAdapter.toJson(writer, value_.underfoot)
        writer.name("phase")
        nullableWeatherMoonPhaseDOAdapter.toJson(writer, value_.phase)
        writer.endObject()
    }
}
