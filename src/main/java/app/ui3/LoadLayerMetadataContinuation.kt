/*
 * Delegates to the service's layer metadata load inside a coroutine.
 */
package app.ui3

import com.jalrinex.mapsgl.weather.WeatherService

class LoadLayerMetadataContinuation(private val service: WeatherService) {
    suspend fun load() = service.loadLayerMetadata()
}
