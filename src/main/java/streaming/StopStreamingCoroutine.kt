/*
 * Suspend wrapper that asks the fragment's view model to stop the current camera's stream.
 */
package streaming

import kotlinx.coroutines.CoroutineScope
import dalritor.applink.streaming.StreamingPlayerFragment

class StopStreamingCoroutine(val fragment: StreamingPlayerFragment) {
  suspend operator fun invoke(scope: CoroutineScope) {
    fragment.streamingViewModel.stopStreaming()
  }
}
