package app.map.advanced

import kotlinx.coroutines.CoroutineScope

class MarkerTypeSelectionCollector(private val helper: EvleRenViewHelper) : suspend (CoroutineScope) -> Unit {
    /** Runs as a coroutine body: the launching scope's block. */
    override suspend fun invoke(p1: CoroutineScope) = run()


    /**
     * For each state emitted by R, onMarkerTypeChanged is called on the helper.
     */
    private suspend fun run() {
        helper.viewModel.R.collect(EvleRenStateCollector(helper, EvleRenViewHelper::onMarkerTypeChanged))
    }
}
