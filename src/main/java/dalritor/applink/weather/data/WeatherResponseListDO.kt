/*
 * Wraps an optional list of batch responses, which is null when absent.
 */
package dalritor.applink.weather.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WeatherResponseListDO(
    val responses: List<WeatherBatchResponseDO>? = null
)
