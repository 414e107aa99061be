/*
 * Defines an error type with no properties at all.
 */
package dalritor.applink.weather.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class WeatherErrorDO
