package app.map.advanced

import f9.n_2
import flowtools.FlowMapper

class MarkerStateCollector(
    private val viewHelper: EvleRenViewHelper
) {
    suspend fun run() {
        val stateFlow = viewHelper.userLineRepository.stateFlow
        // Every user line state emission goes to EvleRenStateCollector with selector 1.
        n_2.v(FlowMapper(stateFlow, 2))
            .collect(EvleRenStateCollector(viewHelper, 1))
    }
}
