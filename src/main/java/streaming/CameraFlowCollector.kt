package streaming

import kotlinx.coroutines.flow.FlowCollector
import app.model.CameraId
import dalritor.applink.R
import androidx.appcompat.app.AlertDialog.Builder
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
        // The player is left first (the stream stops and its level closes); a camera missing
        // from the repository state is then skipped.
        FragmentActionCallback(fragment, 8).invoke()
        fragment.cameraRepository.state.cameras.firstOrNull { it.id == cameraId }?.let { cameraInfo ->
          fragment.navigationController.onMenuSelected(R.id.maps, cameraInfo.id.value)
        }
      }
      else -> {
        Builder(fragment.requireContext(), 2132017169)
          .setTitle(fragment.stringProvider.getString2(2131952240))
          .setMessage(fragment.stringProvider.getString2(2131952239))
          .setPositiveButton(fragment.stringProvider.getString2(2131952238), null)
          .show()
      }
    }
  }
}
