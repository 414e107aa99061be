/*
 * Holds a location's forecast data as nullable properties with null defaults, so partial JSON
 * still yields an instance.
 */
package dalritor.applink.weather.data

import app.model.CameraId
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ForecastDO(
    var locationName: String? = null,
    val coordinates: List<Double>? = null,
    val forecast: List<DayForecastDO>? = null,
    var coordinatesType: Int? = null,
    var cameraId: CameraId? = null
)
