package app.map.advanced

import kotlinx.coroutines.CoroutineScope

import app.settings.ui.viewLifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.onSubscription
import kotlinx.coroutines.launch

class MapBoxConnectivityCollector(
    private val viewHelper: EvleRenViewHelper
) : suspend (CoroutineScope) -> Unit {
    /** Runs as a coroutine body: the launching scope's block. */
    override suspend fun invoke(p1: CoroutineScope) = run()

    /**
     * Shape status emissions reach EvleRenStateCollector with selector 3, after the overlay
     * refresh runs.
     */
    suspend fun run() {
        val statusFlow = viewHelper.userShapeRepository.statusFlow
        // Runs the dispatch step before the first status is collected
        // The map's data (the user's markers and shapes, then the map loader's types, cameras,
        // groups and lines) loads once the shape states are listened to: the flow keeps none.
        statusFlow.onSubscription {
            MapBoxDispatchCollector(viewHelper).run()
            viewHelper.fragment.viewLifecycleScope.launch(Dispatchers.IO) {
                MarkerInfoLoaderCollector(viewHelper).run()
                MapBoxViewHelperCollector(viewHelper).run()
            }
        }
            .collect(EvleRenStateCollector(viewHelper, 3))
    }
}
