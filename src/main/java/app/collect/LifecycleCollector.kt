/*
 * Mirrors each value a flow emits into a Compose mutable state, but only while a lifecycle is at
 * least a given state.
 */
package app.collect

import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow
import coroutines.CoroutineLauncher
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

suspend fun <T> LifecycleCollector(
    lifecycleOwner: LifecycleOwner,
    minActiveState: Lifecycle.State,
    context: CoroutineContext,
    flow: Flow<T>,
    collector: MutableState<T>
) {
    // repeatOnLifecycle starts this block each time the lifecycle reaches minActiveState and
    // cancels it when it drops below, so collection restarts from scratch; the call suspends until
    // the lifecycle is destroyed.
    lifecycleOwner.repeatOnLifecycle(minActiveState) {
        // An empty context collects directly in the repeating coroutine; any other context is
        // passed to CoroutineLauncher.runInContext.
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
