package app.weather3

import app.account.SwitchingCollector
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filterNotNull

internal class FetchAerisLambda(
    private val viewModel: WeatherRepository,
) {
    /**
     * Suspends for as long as the cache flow keeps emitting. The "AERIS_URL" key is the same one
     * RefreshLocationLambda and SaveLastQueriedLambda use.
     */
    suspend operator fun CoroutineScope.invoke() {
        // Cached Aeris entries are passed through the collector chain to the weather emitter
        viewModel.localCacheDao.observeByUrl("AERIS_URL")
            .filterNotNull()
            .collect(SwitchingCollector(3, WeatherEmitter(viewModel, 3), viewModel))
    }
}
