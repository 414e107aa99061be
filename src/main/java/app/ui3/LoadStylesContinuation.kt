/*
 * Runs the service's style load, passing null and 0.0f as arguments.
 */
package app.ui3

import com.jalrinex.mapsgl.weather.WeatherService

class LoadStylesContinuation(private val weatherService: WeatherService) {
    suspend fun load() = weatherService.loadStyles(null, 0.0f)
}
