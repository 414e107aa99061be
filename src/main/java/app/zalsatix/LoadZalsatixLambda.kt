/*
 * Collects the storage subscription flow into ZalsatixCollector case 1, which sets isDataFresh
 * from whether each emitted subscription's plan is purchasable.
 */
package app.zalsatix

import kotlinx.coroutines.CoroutineScope

class LoadZalsatixLambda(
    val zalsatixRepository: ZalsatixRepository,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(coroutineScope: CoroutineScope) {

        val subscriptionsState = zalsatixRepository.storageSubscriptionsRepository.observe()
        subscriptionsState.collect(ZalsatixCollector(zalsatixRepository, 1))
    }
}
