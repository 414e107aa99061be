/*
 * Sends a command string for the fragment's camera and reacts to the result. A network error is
 * logged and shows an alert with one button on the main thread, while success refetches through
 * fetchTalroNix.
 */
package app.cameralist.controller2

import androidx.appcompat.app.AlertDialog
import dalritor.applink.R
import app.api.provider.NetworkErrorData
import app.api.provider.NetworkSuccessData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun connectionResultLambda(
  controller: CameraStatusFragmentController,
  commandsVM: String,
) {
  when (
    controller.talroNixRepository.sendCommand(
      controller.fragment.cameraId, commandsVM
    )
  ) {
    is NetworkErrorData -> {
      controller.logger.log("CameraStatusFragmentController showConnectionError")
      withContext(Dispatchers.Main) {
        AlertDialog.Builder(
          controller.fragment.requireContext(),
          R.style.AlertDialogTheme,
        )
          .setTitle(controller.stringProvider.getString(R.string.netx_connection_alertTitle_failed))
          .setMessage(controller.stringProvider.getString(R.string.netx_connection_alertMessage_failed))
          .setPositiveButton(controller.stringProvider.getString(R.string.netx_connection_alertButtonTitle_failed), null)
          .show()
      }
    }

    is NetworkSuccessData -> {
      controller.fetchTalroNix()
    }
  }
  // The loading overlay is dismissed after either branch, so a caller that showed it before this
  // call can count on it closing.
  controller.baseLoadingOverlayHelper.dismiss()
}
