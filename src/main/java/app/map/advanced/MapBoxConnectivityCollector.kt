package app.map.advanced

import kotlinx.coroutines.CoroutineScope

import f9.n_2
import f9.s_2
import flowtools.FlowMapper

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
        val mapped = FlowMapper(statusFlow, 2)
        // Runs the dispatch step before the first status is collected
        val withStart = s_2({ MapBoxDispatchCollector(viewHelper).run() }, mapped)
        n_2.v(withStart)
            .collect(EvleRenStateCollector(viewHelper, 3))
    }
}
