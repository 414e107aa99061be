/*
 * Collects the active storage subscription model into a type-1 WeatherEmitter, which publishes
 * whether its plan is purchasable.
 */
package app.weather3

import kotlinx.coroutines.CoroutineScope

class WeatherStateCollector(private val weatherRepository: WeatherRepository) {
    suspend operator fun invoke(scope: CoroutineScope) {
        weatherRepository.storageSubscriptionsRepository.observeActiveModel().collect(WeatherEmitter(weatherRepository, 1))
    }
}
