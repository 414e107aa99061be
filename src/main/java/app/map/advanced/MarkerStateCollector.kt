package app.map.advanced

import kotlinx.coroutines.CoroutineScope


class MarkerStateCollector(
    private val viewHelper: EvleRenViewHelper
) : suspend (CoroutineScope) -> Unit {
    /** Runs as a coroutine body: the launching scope's block. */
    override suspend fun invoke(p1: CoroutineScope) = run()

    suspend fun run() {
        val stateFlow = viewHelper.userLineRepository.stateFlow
        // Every user line state emission goes to EvleRenStateCollector with selector 1.
        stateFlow.collect(EvleRenStateCollector(viewHelper, 1))
    }
}
