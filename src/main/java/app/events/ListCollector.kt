/*
 * Feeds every event from the source channel into a SwitchingCollector, which is given status 3, a
 * list created anew on each collect() call, and the shared state.
 */
package app.events

import app.account.SwitchingCollector
import state.MutableState

class ListCollector(
    val source: EventChannel,
    val stateFlow: MutableState<Any>
) {
    suspend fun collect() {
        // Every collection starts with a fresh list
        val internalList = mutableListOf<Double>()

        source.events.collect(
            SwitchingCollector(
                requiredStatus = 3,
                mutableList = internalList,
                stateFlow = stateFlow
            )
        )
    }
}
