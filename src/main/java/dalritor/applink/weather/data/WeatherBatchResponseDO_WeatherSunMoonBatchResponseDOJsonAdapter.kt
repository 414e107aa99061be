/*
 * Converts WeatherSunMoonBatchResponseDO to and from a JSON object with the keys success, error,
 * request and response. The constructor asks the given Moshi for one delegate adapter per property
 * type, and both fromJson and toJson pass each property through its delegate, so the error object
 * and the response list are handled by whatever adapters Moshi holds for those types. After
 * construction every field is read-only.
 */
package dalritor.applink.weather.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

public class WeatherBatchResponseDO_WeatherSunMoonBatchResponseDOJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<WeatherBatchResponseDO.WeatherSunMoonBatchResponseDO>() {
    /**
     * selectName returns a key's position in this list, so this order must match branches 0 to 3
     * in fromJson.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("success", "error", "request", "response")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
            moshi.adapter<Boolean?>(
                    Boolean::class.javaObjectType,
                    emptySet(), "success")

    private val nullableWeatherErrorDOAdapter: JsonAdapter<WeatherErrorDO?> =
            moshi.adapter<WeatherErrorDO?>(WeatherErrorDO::class.java, emptySet(), "error")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter<String?>(String::class.java, emptySet(), "request")

    /**
     * Built as a parameterized List type so that Moshi returns an adapter that reads a JSON array
     * element by element using the WeatherSunMoonResponseDO adapter.
     */
    private val nullableListOfWeatherSunMoonResponseDOAdapter:
            JsonAdapter<List<WeatherBatchResponseDO.WeatherSunMoonBatchResponseDO.WeatherSunMoonResponseDO>?>
            = moshi.adapter<List<WeatherBatchResponseDO.WeatherSunMoonBatchResponseDO.WeatherSunMoonResponseDO>?>(Types.newParameterizedType(List::class.java, WeatherBatchResponseDO.WeatherSunMoonBatchResponseDO.WeatherSunMoonResponseDO::class.java), emptySet(), "response")

    /**
     * The capacity of 74 is the exact label length: 21 characters of prefix, 52 of type name and 1
     * closing parenthesis.
     */
    public override fun toString(): String = buildString(74) {
            append("GeneratedJsonAdapter(").append("WeatherBatchResponseDO.WeatherSunMoonBatchResponseDO").append(')')
        }

    public override fun fromJson(reader: JsonReader): WeatherBatchResponseDO.WeatherSunMoonBatchResponseDO? {
        // No presence mask is kept here, so an absent key and an explicit JSON null both reach the
        // constructor as null.
        var success: Boolean? = null
        var error: WeatherErrorDO? = null
        var request: String? = null
        var response: List<WeatherBatchResponseDO.WeatherSunMoonBatchResponseDO.WeatherSunMoonResponseDO>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // If a key is repeated, the later value wins because each branch just assigns.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> success = nullableBooleanAdapter.fromJson(reader)
                1 -> error = nullableWeatherErrorDOAdapter.fromJson(reader)
                2 -> request = nullableStringAdapter.fromJson(reader)
                3 -> response = nullableListOfWeatherSunMoonResponseDOAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // All four arguments are passed explicitly, so no constructor default ever applies here.
        return WeatherBatchResponseDO.WeatherSunMoonBatchResponseDO(
            success = success,
            error = error,
            request = request,
            response = response,
        )
    }

    public override fun toJson(writer: JsonWriter, value_: WeatherBatchResponseDO.WeatherSunMoonBatchResponseDO?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Every name is written even when its value is null; whether that pair survives depends on
        // the writer's serializeNulls setting.
        writer.name("success")
        nullableBooleanAdapter.toJson(writer, value_.success)
        writer.name("error")
        nullableWeatherErrorDOAdapter.toJson(writer, value_.error)
        writer.name("request")
        nullableStringAdapter.toJson(writer, value_.request)
        writer.name("response")
        nullableListOfWeatherSunMoonResponseDOAdapter.toJson(writer, value_.response)
        writer.endObject()
    }
}
