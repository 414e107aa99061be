package modifier

import c9.CoroutineScope
import c9.cancelAndJoin
import c9.job
import java.util.concurrent.atomic.AtomicReference

internal class LatestValueRunner(
    private val block: (CoroutineScope) -> Any?,
    private val latest: AtomicReference<LatestJobHolder?>,
    private val action: suspend (Any?) -> Any?
) {
    suspend fun run(scope: CoroutineScope): Any? {
        // block runs before the previous run is cancelled.
        val holder = LatestJobHolder(scope.coroutineContext.job, block(scope))
        // stop the previous run before starting this one
        latest.getAndSet(holder)?.job?.cancelAndJoin()
        try {
            return action.invoke(holder.value)
        } finally {
            // Resets the slot only if it still holds this holder, and leaves a newer one in place.
            while (!latest.compareAndSet(holder, null) && latest.get() === holder) {
                // retry until this holder is cleared or replaced by a newer one
            }
        }
    }
}
