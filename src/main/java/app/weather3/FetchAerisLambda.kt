package app.weather3

import app.applink.prefs.FlowCollectorAdapter
import app.account.SwitchingCollector
import f9.n
import kotlinx.coroutines.CoroutineScope

internal class FetchAerisLambda(
    private val viewModel: WeatherRepository,
) {
    /**
     * Suspends for as long as the cache flow keeps emitting. The "AERIS_URL" key is the same one
     * RefreshLocationLambda and SaveLastQueriedLambda use.
     */
    suspend operator fun CoroutineScope.invoke() {
        // Cached Aeris entries are passed through the collector chain to the weather emitter
        viewModel.localCache.observeByUrl("AERIS_URL")
            .n()
            .collect(
                collector = FlowCollectorAdapter(
                    SwitchingCollector(
                        emitter = WeatherEmitter(
                            viewModel = viewModel,
                            emit = 3,
                        ),
                        viewModel = viewModel,
                    )
                )
            )
    }
}
