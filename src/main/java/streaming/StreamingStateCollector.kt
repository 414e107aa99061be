/*
 * Collects the repository's stopRequestFlow events; for each, CameraFlowCollector code 1 shows an
 * alert dialog, whatever the value.
 */
package streaming

import kotlinx.coroutines.CoroutineScope
import dalritor.applink.streaming.StreamingPlayerFragment

class StreamingStateCollector(val fragment: StreamingPlayerFragment) : suspend (CoroutineScope) -> Unit {
  override suspend operator fun invoke(scope: CoroutineScope) {
    fragment.streamingViewModel.streamingStateChanges.collect(CameraFlowCollector(fragment, 1))
  }
}
