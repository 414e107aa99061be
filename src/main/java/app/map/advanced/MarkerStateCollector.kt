package app.map.advanced

import kotlinx.coroutines.CoroutineScope

import f9.n_2
import flowtools.FlowMapper

class MarkerStateCollector(
    private val viewHelper: EvleRenViewHelper
) : suspend (CoroutineScope) -> Unit {
    /** Runs as a coroutine body: the launching scope's block. */
    override suspend fun invoke(p1: CoroutineScope) = run()

    suspend fun run() {
        val stateFlow = viewHelper.userLineRepository.stateFlow
        // Every user line state emission goes to EvleRenStateCollector with selector 1.
        n_2.v(FlowMapper(stateFlow, 2))
            .collect(EvleRenStateCollector(viewHelper, 1))
    }
}
