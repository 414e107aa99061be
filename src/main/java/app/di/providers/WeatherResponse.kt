/*
 * Pairs a possibly missing parsed weather result with its raw JSON text.
 */
package app.di.providers

import dalritor.applink.weather.data.WeatherResultDO

data class WeatherResponse(
    val weatherResultDO: WeatherResultDO?,
    val json: String
)
