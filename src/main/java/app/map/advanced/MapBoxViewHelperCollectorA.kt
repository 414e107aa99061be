package app.map.advanced

import f9.n_2
import flowtools.FlowMapper

class MapBoxViewHelperCollectorA(
    private val viewHelper: EvleRenViewHelper
) {
    suspend fun run() {
        val groupsState = viewHelper.groupRepository.groupsState
        // Every group state emission goes to EvleRenStateCollector with selector 0.
        n_2.v(FlowMapper(groupsState, 2))
            .collect(EvleRenStateCollector(viewHelper, 0))
    }
}
