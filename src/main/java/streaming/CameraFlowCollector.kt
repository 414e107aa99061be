package streaming

import kotlinx.coroutines.flow.FlowCollector
import app.model.CameraId
import androidx.appcompat.app.AlertDialog.Builder as e_2
import dalritor.applink.streaming.StreamingPlayerFragment

/**
 * Code 0 expects camera ids to navigate to. Any other code shows the same dialog for every emitted
 * value.
 */
class CameraFlowCollector(val fragment: StreamingPlayerFragment, val param: Int) :
  FlowCollector<Any?> {
  override suspend fun emit(value: Any?) {
    when (param) {
      0 -> {
        val cameraId = value as CameraId
        fragment.streamingLocationHelper.run {
          onBeforeNavigate = FragmentActionCallback(fragment, 8)
          // A camera missing from the repository state is skipped, although onBeforeNavigate is
          // already replaced.
          cameraListRepository.state.cameras.firstOrNull { it.id == cameraId }?.let { cameraInfo ->
            goToStreamingPlayer(navigationHost, cameraInfo)
          }
        }
      }
      else -> {
        e_2(fragment.requireContext(), 2132017169)
          .setTitle(fragment.stringProvider.getString2(2131952240))
          .c(fragment.stringProvider.getString2(2131952239))
          .g(fragment.stringProvider.getString2(2131952238), null)
          .i()
      }
    }
  }
}
