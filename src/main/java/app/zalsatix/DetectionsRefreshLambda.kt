/*
 * Observes the same "analytics/detections" cache entry with repeats removed, but collects it
 * through FlowCollectorAdapter variant 5 wrapping SwitchingCollector variant 6, with the
 * repository passed to both.
 */
package app.zalsatix

import app.account.SwitchingCollector
import app.applink.prefs.FlowCollectorAdapter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged

class DetectionsRefreshLambda(
    val zalsatixRepository: ZalsatixRepository,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(coroutineScope: CoroutineScope) {

        val state = (
            zalsatixRepository.localCacheDao.observeByUrl("analytics/detections")
        ).distinctUntilChanged()
        // Case 2 is the collector variant that publishes a received ZalsatixModel and sets
        // loadingState to NOT_LOADING.
        val collector = ZalsatixCollector(zalsatixRepository, 2)
        state.collect(
            FlowCollectorAdapter(
                SwitchingCollector(6, collector, zalsatixRepository),
                5
            )
        )
    }
}
