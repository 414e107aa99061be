package app.zalsatix

import kotlinx.coroutines.CoroutineScope as A_2
import kotlinx.coroutines.flow.distinctUntilChanged

class DetectionsAnalyticsLambda(
    val zalsatixRepository: ZalsatixRepository,
) : suspend (A_2) -> Unit {

    override suspend fun invoke(coroutineScope: A_2) {

        val localCacheDao = zalsatixRepository.localCacheDao
        val flowHolder = (
            localCacheDao.observeByUrl("analytics/detections")
        ).distinctUntilChanged()
        val collectorContinuation = ZalsatixCollector(zalsatixRepository, 0)
        // Each emission of the cached detections entry goes through case 0, which either reuses it
        // or refreshes it.
        flowHolder.collect(collectorContinuation)
    }
}
