/*
 * Reads a place response only when the value is a JSON object and yields null for anything else.
 * The delegate adapter comes from a plain Moshi without this class registered, so parsing an
 * object does not call back into this method.
 */
package dalritor.applink.weather.service

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import dalritor.applink.weather.data.WeatherBatchResponseDO

class WeatherPlaceResponseAdapter {
    private val placeResponseAdapter: JsonAdapter<WeatherBatchResponseDO.WeatherPlaceBatchResponseDO.WeatherPlaceResponseDO>

    init {
        val moshi =
            Moshi.Builder().build()

        placeResponseAdapter = moshi.adapter(WeatherBatchResponseDO.WeatherPlaceBatchResponseDO.WeatherPlaceResponseDO::class.java)
    }

    @FromJson
    fun fromJson(reader: JsonReader): WeatherBatchResponseDO.WeatherPlaceBatchResponseDO.WeatherPlaceResponseDO? {
        // Parse only when the next token is of the expected kind; anything else is skipped
        return if (reader.peek() == JsonReader.Token.BEGIN_OBJECT) {
            placeResponseAdapter.fromJson(reader)
        } else {
            // Skipping consumes the whole value, nested arrays or objects included, so parsing
            // continues after it.
            reader.skipValue()
            null
        }
    }
}
