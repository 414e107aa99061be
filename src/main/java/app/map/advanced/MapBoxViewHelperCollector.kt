/*
 * Refreshes the map's server-side data in a fixed order: marker types, the camera list, groups,
 * then loadDataAsync. When the current connectivity state is offline or the server is unreachable,
 * it returns before any refresh. User lines refresh last, and only while the map-measure flag is
 * on.
 */
package app.map.advanced

import kotlinx.coroutines.CoroutineScope

import connectivity.ConnectivityStatus
import connectivity.ConnectivityState
import connectivity.StateTransition
import kotlinx.coroutines.flow.StateFlow
import flags.FeatureFlag

class MapBoxViewHelperCollector(
    private val viewHelper: EvleRenViewHelper
) : suspend (CoroutineScope) -> Unit {
    /** Runs as a coroutine body: the launching scope's block. */
    override suspend fun invoke(p1: CoroutineScope) = run()

    suspend fun run() {
        viewHelper.logger.debug("MapBoxViewHelper Checking connectivity state...")
        // Reads only the StateFlow's current value, so it never waits for a change, and a later
        // reconnect does not rerun these refreshes.
        val state = viewHelper.connectivityState.stateFlow.value.currentState
        if (state == ConnectivityStatus.NETWORK_OFFLINE || state == ConnectivityStatus.SERVER_NOT_REACHABLE) {
            return
        }

        viewHelper.markerTypeRepository.refresh()
        viewHelper.cameraListRepository.refreshCameraList()
        viewHelper.groupRepository.refreshGroupList()
        viewHelper.loadDataAsync()
        // Lines are skipped entirely, not cleared, when the flag is off.
        if (viewHelper.launchDarklyService.isEnabled(FeatureFlag.IS_MAP_MEASURE_ENABLED)) {
            viewHelper.userLineRepository.refresh()
        }
    }
}

/** The connectivity transitions, under the name the loader reads. */
private val ConnectivityState.stateFlow: StateFlow<StateTransition> get() = state
