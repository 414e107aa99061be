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
        // Cached Aeris entries are passed through the collector chain to the weather emitter: the
        // collector's default case (an index that no other case takes) maps them to the weather.
        viewModel.localCacheDao.observeByUrl("AERIS_URL")
            .filterNotNull()
            .collect(SwitchingCollector(29, WeatherEmitter(viewModel, 3), viewModel))
    }
}
