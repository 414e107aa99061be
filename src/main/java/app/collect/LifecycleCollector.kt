package app.collect

import androidx.lifecycle.d0_2
import androidx.lifecycle.q
import androidx.lifecycle.r_2
import coroutines.CoroutineLauncher
import flows.FlowHolder2
import runtime.StateValue
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Each emitted value overwrites collector.value, so only the latest one is kept.
 */
suspend fun <T> LifecycleCollector(
    lifecycleOwner: r_2,
    minActiveState: q,
    context: CoroutineContext,
    flow: FlowHolder2<T>,
    collector: StateValue
) {
    d0_2.k(lifecycleOwner, minActiveState) {
        // With no extra context the flow is collected in the block's own coroutine. Otherwise
        // collection runs inside the given context.
        if (context == EmptyCoroutineContext) {
            flow.collect { value ->
                collector.value = value
            }

        } else {
            CoroutineLauncher.runInContext(context) {
                flow.collect { value ->
                    collector.value = value
                }
            }
        }
    }
}
