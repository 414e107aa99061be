package app.map.advanced

import kotlinx.coroutines.CoroutineScope


class MapBoxViewHelperCollectorA(
    private val viewHelper: EvleRenViewHelper
) : suspend (CoroutineScope) -> Unit {
    /** Runs as a coroutine body: the launching scope's block. */
    override suspend fun invoke(p1: CoroutineScope) = run()

    suspend fun run() {
        val groupsState = viewHelper.groupRepository.groupsState
        // Every group state emission goes to EvleRenStateCollector with selector 0.
        groupsState.collect(EvleRenStateCollector(viewHelper, 0))
    }
}
