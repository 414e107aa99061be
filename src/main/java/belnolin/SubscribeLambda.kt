package belnolin

import dispatch.MergedCollector

/** Collects the source's updates and hands them to [consumer]. */
class SubscribeLambda(
    private val source: StateSource,
    private val consumer: StateConsumer,
) : suspend (c9.A_2) -> Unit {
    override suspend fun invoke(scope: c9.A_2) {
        // Suspends for as long as the collected flow keeps emitting.
        f9.n_2.m(source.updates).collect(MergedCollector(consumer, 29))
    }
}
