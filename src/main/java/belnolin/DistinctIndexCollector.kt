package belnolin

import kotlin.collections.IndexedValue
import kotlin.jvm.internal.Ref
import f9.j_2

/**
 * Collector adapter that only forwards values whose index is greater than
 * the last forwarded index.
 */
class DistinctIndexCollector(
    val downstream: j_2,
    val lastIndex: Ref.IntRef,
) : j_2 {
    override suspend fun emit(value: Any?) {
        val indexed = value as IndexedValue<Any?>
        // Strictly greater, so repeated or older indices are dropped. With last index 5, indices 3
        // and 5 are skipped and 6 is forwarded.
        if (indexed.index > lastIndex.element) {
            downstream.emit(indexed.value)
            // Recorded only after downstream emit returns, so a throwing downstream leaves the
            // index unrecorded.
            lastIndex.element = indexed.index
        }
    }
}
