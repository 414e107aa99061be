package app.map.advanced

import kotlinx.coroutines.CoroutineScope

import kotlinx.coroutines.flow.merge

class CombinedStateCollector(
    private val viewHelper: EvleRenViewHelper
) : suspend (CoroutineScope) -> Unit {
    /** Runs as a coroutine body: the launching scope's block. */
    override suspend fun invoke(p1: CoroutineScope) = run()

    suspend fun run() {
        // Camera list and user marker state both feed one EvleRenStateCollector, selector 2.
        merge(viewHelper.cameraListRepository.stateFlow, viewHelper.userMarkerRepository.stateFlow)
            .collect(EvleRenStateCollector(viewHelper, 2))
    }
}
