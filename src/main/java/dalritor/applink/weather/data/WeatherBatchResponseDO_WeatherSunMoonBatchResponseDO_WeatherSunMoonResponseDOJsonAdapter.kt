/*
 * Reads and writes the sun-and-moon entry of a batch response as a JSON object with optional "sun"
 * and "moon" keys. Each key is handed to a nested adapter that is fetched from the supplied Moshi
 * at construction, so both nested types must be resolvable then. Reading collects whichever keys
 * appear and builds the entry, and writing emits both keys in a fixed order.
 */
package dalritor.applink.weather.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class WeatherBatchResponseDO_WeatherSunMoonBatchResponseDO_WeatherSunMoonResponseDOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<WeatherBatchResponseDO.WeatherSunMoonBatchResponseDO.WeatherSunMoonResponseDO>() {
    /**
     * The position of each name is what selectName returns, 0 for "sun" and 1 for "moon", and this
     * must match the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("sun", "moon")

    private val nullableWeatherSunDOAdapter: JsonAdapter<WeatherBatchResponseDO.WeatherSunMoonBatchResponseDO.WeatherSunDO?> =
        moshi.adapter(WeatherBatchResponseDO.WeatherSunMoonBatchResponseDO.WeatherSunDO::class.java,
            emptySet(), "sun")

    private val nullableWeatherMoonDOAdapter: JsonAdapter<WeatherBatchResponseDO.WeatherSunMoonBatchResponseDO.WeatherMoonDO?> =
        moshi.adapter(WeatherBatchResponseDO.WeatherSunMoonBatchResponseDO.WeatherMoonDO::class.java,
            emptySet(), "moon")

    override fun toString(): String = StringBuilder(99)
        .append("GeneratedJsonAdapter").append('(')
        .append("WeatherBatchResponseDO.WeatherSunMoonBatchResponseDO.WeatherSunMoonResponseDO")
        .append(')')
        .toString()

    override fun fromJson(reader: JsonReader): WeatherBatchResponseDO.WeatherSunMoonBatchResponseDO.WeatherSunMoonResponseDO {
        var sun: WeatherBatchResponseDO.WeatherSunMoonBatchResponseDO.WeatherSunDO? = null
        var moon: WeatherBatchResponseDO.WeatherSunMoonBatchResponseDO.WeatherMoonDO? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys such as "extra" are discarded together with their whole value,
                    // nested objects included, which leaves the reader at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                // A key repeated in the input overwrites the earlier value, so the last one wins.
                0 -> sun = nullableWeatherSunDOAdapter.fromJson(reader)
                1 -> moon = nullableWeatherMoonDOAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // A key that never appeared leaves its field null, so {} yields an entry with both fields
        // null.
        return WeatherBatchResponseDO.WeatherSunMoonBatchResponseDO.WeatherSunMoonResponseDO(
            sun = sun,
            moon = moon
        )
    }

    override fun toJson(writer: JsonWriter,
            value_: WeatherBatchResponseDO.WeatherSunMoonBatchResponseDO.WeatherSunMoonResponseDO?) {
        // Only a null entry itself is rejected here; null sun or moon fields are passed on to the
        // nested adapters below.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("sun")
        nullableWeatherSunDOAdapter.toJson(writer, value_.sun)
        writer.name("moon")
        nullableWeatherMoonDOAdapter.toJson(writer, value_.moon)
        writer.endObject()
    }
}
