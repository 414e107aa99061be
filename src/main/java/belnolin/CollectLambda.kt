package belnolin

import events.EventChannel
import f9.j_2
import kotlin.jvm.internal.Ref

/** Re-emits the values of the channel's flow into [collector], skipping indices that were already forwarded. */
class CollectLambda(private val source: EventChannel) : suspend (j_2) -> Unit {
    override suspend fun invoke(collector: j_2) {
        // A fresh counter for each invocation, so every new collector starts without any forwarded
        // history.
        val lastIndex = Ref.IntRef()
        // The lowest Int, so the first value passes whatever its index, including 0 or negatives.
        lastIndex.element = Int.MIN_VALUE
        val flow = source.flow as f9.z0_2
        val indexed = f9.s_2(flow, IndexingLambda(2, null), 3)
        // Shares lastIndex with the adapter, which both reads and advances it.
        indexed.collect(DistinctIndexCollector(collector, lastIndex))
    }
}
