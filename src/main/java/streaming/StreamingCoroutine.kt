/*
 * Collects each stop request; CameraFlowCollector leaves the player, then selects the maps menu
 * for that camera if still listed.
 */
package streaming

import kotlinx.coroutines.CoroutineScope
import dalritor.applink.streaming.StreamingPlayerFragment

class StreamingCoroutine(val fragment: StreamingPlayerFragment) : suspend (CoroutineScope) -> Unit {
  override suspend operator fun invoke(scope: CoroutineScope) {
    fragment.streamingViewModel.stopRequestFlow.collect(CameraFlowCollector(fragment, 0))
  }
}
