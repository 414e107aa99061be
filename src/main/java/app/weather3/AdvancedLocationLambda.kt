/*
 * Suspends until the observer's location helper yields its first location state, then asks the
 * repository to fetch weather data.
 */
package app.weather3

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.take

class AdvancedLocationLambda(private val observer: AdvancedWeatherObserver) {
    suspend operator fun invoke(scope: CoroutineScope) {
        observer.gpsUserLocationHelper.locationState.take(1).first()
        observer.weatherRepository.fetchWeatherData()
    }
}
