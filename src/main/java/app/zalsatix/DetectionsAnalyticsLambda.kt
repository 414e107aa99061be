/*
 * Watches the local cache entry under "analytics/detections", drops consecutive equal emissions,
 * and feeds each distinct entry to ZalsatixCollector case 0, which either publishes the cached
 * model or calls refreshData.
 */
package app.zalsatix

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged

class DetectionsAnalyticsLambda(
    val zalsatixRepository: ZalsatixRepository,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(coroutineScope: CoroutineScope) {

        val localCacheDao = zalsatixRepository.localCacheDao
        val flowHolder = (
            localCacheDao.observeByUrl("analytics/detections")
        ).distinctUntilChanged()
        val collectorContinuation = ZalsatixCollector(zalsatixRepository, 0)
        flowHolder.collect(collectorContinuation)
    }
}
