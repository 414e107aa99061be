/*
 * Stamps the cached entry under the AERIS_URL key with the current time from timeService.
 */
package app.weather3

import kotlinx.coroutines.CoroutineScope

internal class SaveLastQueriedLambda(
    private val viewModel: WeatherRepository,
) {
    suspend operator fun CoroutineScope.invoke() {
        viewModel.localCacheDao.updateLastQueried("AERIS_URL", viewModel.timeService.now2())
    }
}
