/*
 * Converts a sun-and-moon list batch response to and from a JSON object with the keys "success",
 * "error", "request" and "response". Construction fetches one nested adapter per key from Moshi.
 * fromJson routes each recognised key to its adapter by option index, and toJson writes the four
 * keys back in that same order. Every field is nullable, so no key is required and any absent key
 * stays null.
 */
package dalritor.applink.weather.data

import com.squareup.moshi.Types
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class WeatherBatchResponseDO_WeatherSunMoonListBatchResponseDOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<WeatherBatchResponseDO.WeatherSunMoonListBatchResponseDO>() {
    /**
     * The position of each name is the number selectName returns, so reordering this list requires
     * reordering the when branches in fromJson to match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("success", "error", "request", "response")

    /**
     * The boxed Boolean type lets a JSON null be read into success instead of forcing true or
     * false.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
            emptySet(), "success")

    private val nullableWeatherErrorDOAdapter: JsonAdapter<WeatherErrorDO?> =
            moshi.adapter(WeatherErrorDO::class.java, emptySet(), "error")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "request")

    /**
     * Builds the List<WeatherSunMoonResponseDO> type at runtime so that each array element is
     * decoded by the element type's own adapter.
     */
    private val nullableListOfWeatherSunMoonResponseDOAdapter: JsonAdapter<List<WeatherBatchResponseDO.WeatherSunMoonBatchResponseDO.WeatherSunMoonResponseDO>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            WeatherBatchResponseDO.WeatherSunMoonBatchResponseDO.WeatherSunMoonResponseDO::class.java),
            emptySet(), "response")

    override fun toString(): String = StringBuilder(78)
        .append("GeneratedJsonAdapter").append('(')
        .append("WeatherBatchResponseDO.WeatherSunMoonListBatchResponseDO")
        .append(')')
        .toString()

    override fun fromJson(reader: JsonReader): WeatherBatchResponseDO.WeatherSunMoonListBatchResponseDO {
        var success: Boolean? = null
        var error: WeatherErrorDO? = null
        var request: String? = null
        var response: List<WeatherBatchResponseDO.WeatherSunMoonBatchResponseDO.WeatherSunMoonResponseDO>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // When a key repeats, the later value replaces the earlier one.
                0 -> success = nullableBooleanAdapter.fromJson(reader)
                1 -> error = nullableWeatherErrorDOAdapter.fromJson(reader)
                2 -> request = nullableStringAdapter.fromJson(reader)
                3 -> response = nullableListOfWeatherSunMoonResponseDOAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Nothing ties success to error or response; for instance, {"success": false} gives a
        // result whose error, request and response are all null.
        return WeatherBatchResponseDO.WeatherSunMoonListBatchResponseDO(
            success = success,
            error = error,
            request = request,
            response = response
        )
    }

    override fun toJson(writer: JsonWriter,
            value_: WeatherBatchResponseDO.WeatherSunMoonListBatchResponseDO?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Keys are written in the same order as options, and null values are passed straight to
        // the nested adapters.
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
