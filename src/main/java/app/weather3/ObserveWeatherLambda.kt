/*
 * Collects user-marker state and passes each emitted value to a WeatherEmitter built with 2.
 */
package app.weather3

import kotlinx.coroutines.CoroutineScope

internal class ObserveWeatherLambda(
    private val viewModel: WeatherRepository,
) {
    suspend operator fun CoroutineScope.invoke() {
        viewModel.userMarkerRepository.stateFlow.collect(WeatherEmitter(viewModel, 2))
    }
}
