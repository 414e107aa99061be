package app.map.advanced

import kotlinx.coroutines.CoroutineScope

import kotlinx.coroutines.flow.onStart

class MapBoxConnectivityCollector(
    private val viewHelper: EvleRenViewHelper
) : suspend (CoroutineScope) -> Unit {
    /** Runs as a coroutine body: the launching scope's block. */
    override suspend fun invoke(p1: CoroutineScope) = run()

    /**
     * Shape status emissions reach EvleRenStateCollector with selector 3, after the overlay
     * refresh runs.
     */
    suspend fun run() {
        val statusFlow = viewHelper.userShapeRepository.statusFlow
        // Runs the dispatch step before the first status is collected
        statusFlow.onStart { MapBoxDispatchCollector(viewHelper).run() }
            .collect(EvleRenStateCollector(viewHelper, 3))
    }
}
