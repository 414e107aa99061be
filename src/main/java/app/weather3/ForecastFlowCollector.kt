/*
 * Collects the camera list repository's state flow into a type-0 WeatherEmitter, which rebuilds
 * the location items.
 */
package app.weather3

import kotlinx.coroutines.CoroutineScope

class ForecastFlowCollector(private val weatherRepository: WeatherRepository) {
    suspend operator fun invoke(scope: CoroutineScope) {
        weatherRepository.cameraListRepository.getStateFlow().collect(WeatherEmitter(weatherRepository, 0))
    }
}
