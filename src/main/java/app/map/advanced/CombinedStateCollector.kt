package app.map.advanced

import kotlinx.coroutines.CoroutineScope

import f9.i_2
import f9.n_2
import flowtools.FlowMapper

class CombinedStateCollector(
    private val viewHelper: EvleRenViewHelper
) : suspend (CoroutineScope) -> Unit {
    /** Runs as a coroutine body: the launching scope's block. */
    override suspend fun invoke(p1: CoroutineScope) = run()

    suspend fun run() {
        val flows = arrayOf<i_2<*>>(
            viewHelper.cameraListRepository.stateFlow,
            viewHelper.userMarkerRepository.stateFlow
        )
        // Camera list and user marker state both feed one EvleRenStateCollector, selector 2.
        n_2.v(FlowMapper(flows, 1))
            .collect(EvleRenStateCollector(viewHelper, 2))
    }
}
