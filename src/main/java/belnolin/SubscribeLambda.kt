package belnolin

import dispatch.MergedCollector

/** Collects the source's updates and hands them to [consumer]. */
class SubscribeLambda(
    private val source: StateSource,
    private val consumer: StateConsumer,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        // Suspends for as long as the collected flow keeps emitting.
        f9.n_2.m(source.updates).collect(MergedCollector(consumer, 29))
    }
}
