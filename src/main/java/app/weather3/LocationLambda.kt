/*
 * Waits for the first value of the GPS location state, then starts a weather fetch through the
 * repository.
 */
package app.weather3

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.take

class LocationLambda(private val observer: WeatherObserver) {
    suspend operator fun invoke(scope: CoroutineScope) {
        observer.gpsUserLocationHelper.locationState.take(1).first()
        observer.weatherRepository.fetchWeatherData()
    }
}
