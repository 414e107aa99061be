package app.zalsatix

import kotlinx.coroutines.CoroutineScope as A_2

class LoadZalsatixLambda(
    val zalsatixRepository: ZalsatixRepository,
) : suspend (A_2) -> Unit {

    override suspend fun invoke(coroutineScope: A_2) {

        val subscriptionsState = zalsatixRepository.storageSubscriptionsRepository.observe()
        // Each subscription update recomputes isDataFresh through case 1.
        subscriptionsState.collect(ZalsatixCollector(zalsatixRepository, 1))
    }
}
