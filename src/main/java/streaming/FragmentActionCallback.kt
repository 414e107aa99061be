/*
 * Performs one player-screen action chosen by the action code, mostly through the fragment's
 * streamingViewModel: going back, stopping or restarting the stream, hiding or restoring the
 * system bars, and handling the stop dialog. Codes 5, 6 and 7 work together: 5 asks or sends, 6
 * confirms, 7 cancels.
 */
package streaming

import android.content.pm.ActivityInfo
import android.view.View
import android.view.Window
import androidx.core.view.WindowInsetsControllerCompat
import home.HomeActivityDirector
import dalritor.applink.streaming.StreamingPlayerFragment

class FragmentActionCallback(val fragment: StreamingPlayerFragment, val action: Int) :
  Function0<Unit> {
  override fun invoke() {
    when (action) {
      0 -> {
        fragment.logger.debug("StreamingPlayerFragment: closeFragment")
        fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
      }
      1 -> fragment.streamingViewModel.stopStreaming()
      // Does nothing until a camera has been started, since currentCameraId stays null.
      2 -> fragment.streamingViewModel.currentCameraId?.let {
        fragment.streamingViewModel.startStreaming(it)
      }
      3 -> {
        val window: Window = fragment.requireActivity().window
        val decorView: View = window.decorView
        val controller: WindowInsetsControllerCompat = WindowInsetsControllerCompat(window, decorView)
        // Kept on the fragment so code 4 can show the bars again; a null player skips that.
        fragment.player = controller
        controller.hide(519)
        controller.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
      }
      4 -> {
        fragment.player?.show(519)
        fragment.requireActivity().run { this.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT }
      }
      5 -> {
        fragment.streamingViewModel.run {
          currentCameraId?.let {
            val state = streamingStateFlow.value
            // Only a playing stream asks for confirmation; other states send the stop request at
            // once.
            if (state is PlayingState) {
              stopDialogVisible.value = true
            } else {
              stopRequests.trySend(it)
            }
          }
        }
      }
      6 -> {
        fragment.streamingViewModel.run {
          stopDialogVisible.value = false
          currentCameraId?.let {
            stopRequests.trySend(it)
          }
        }
      }
      7 -> fragment.streamingViewModel.stopDialogVisible.value = false
      else -> {
        // Any other code, such as the 8 that CameraFlowCollector sends, stops streaming, then
        // closes the level-2 screen.
        fragment.streamingViewModel.stopStreaming()
        (fragment.streamingNavigationDelegate as HomeActivityDirector).level2FragmentChoreographer.closeLevel2()
      }
    }
  }
}
