package app.map.advanced

import f9.n_2
import f9.s_2
import flowtools.FlowMapper

class MapBoxConnectivityCollector(
    private val viewHelper: EvleRenViewHelper
) {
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
