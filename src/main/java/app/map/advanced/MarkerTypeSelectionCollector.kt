package app.map.advanced

import kotlinx.coroutines.CoroutineScope
import app.map.ui.EvleRenViewModel
import app.maps.model.Group2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

class MarkerTypeSelectionCollector(private val helper: EvleRenViewHelper) : suspend (CoroutineScope) -> Unit {
    /** Runs as a coroutine body: the launching scope's block. */
    override suspend fun invoke(p1: CoroutineScope) = run()


    /**
     * For each state emitted by selectedGroupChanges, onMarkerTypeChanged is called on the helper.
     */
    private suspend fun run() {
        helper.viewModel.selectedGroupChanges.collect(EvleRenStateCollector(helper, EvleRenViewHelper::onMarkerTypeChanged))
    }
}

/** The selected group of the map's state, each change once: the marker types offered depend on it. */
private val EvleRenViewModel.selectedGroupChanges: Flow<Group2?>
    get() = uiState.map { it.selectedGroup }.distinctUntilChanged()
