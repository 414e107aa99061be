/*
 * Serves as a coroutine body that collects the event flow into a new DispatchingCollector built
 * from the bounds state and 1.
 */
package app.pager2

import app.textfield.BoundsState
import belnolin.DispatchingCollector
import flows.EventFlow
import kotlinx.coroutines.CoroutineScope

internal class SuspendingRequestLambda(
    private val events: EventFlow,
    private val sender: BoundsState,
) : suspend CoroutineScope.() -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        // Suspends until the collection of events ends.
        events.collect(DispatchingCollector(sender, 1))
    }
}
