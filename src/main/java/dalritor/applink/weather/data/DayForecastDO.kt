/*
 * Holds one day's forecast entry; every property is nullable and defaults to null.
 */
package dalritor.applink.weather.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DayForecastDO(
    val date: String? = null,
    val areaScore: Int? = null,
    val patternScore: Int? = null,
    val info: PointPosition? = null
)
