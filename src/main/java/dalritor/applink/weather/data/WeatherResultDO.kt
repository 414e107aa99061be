/*
 * Holds a weather result with success flag, error and responses, plus mutable coordinate type,
 * camera and location fields, all defaulting to null.
 */
package dalritor.applink.weather.data

import app.model.CameraId
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WeatherResultDO(
    val success: Boolean? = null,
    val error: WeatherErrorDO? = null,
    val response: WeatherResponseListDO? = null,
    var coordinatesType: Int? = null,
    var cameraId: CameraId? = null,
    var locationName: String? = null,

)
