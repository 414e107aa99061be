package app.cameralist.controller2

import dalritor.applink.R
import app.api.provider.NetworkErrorData
import app.api.provider.NetworkSuccessData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import o.e_2

internal suspend fun connectionResultLambda(
  controller: CameraStatusFragmentController,
  commandsVM: String,
) {
  // A failure shows an alert on Main; a success refetches the instant commands.
  when (
    controller.talroNixRepository.sendCommand(
      controller.fragment.cameraId, commandsVM
    )
  ) {
    is NetworkErrorData -> {
      controller.logger.log("CameraStatusFragmentController showConnectionError")
      withContext(Dispatchers.Main) {
        e_2(
          controller.fragment.requireContext(),
          R.style.AlertDialogTheme,
        )
          .setTitle(controller.stringProvider.getString(R.string.netx_connection_alertTitle_failed))
          .c(controller.stringProvider.getString(R.string.netx_connection_alertMessage_failed))
          .g(controller.stringProvider.getString(R.string.netx_connection_alertButtonTitle_failed), null)
          .i()
      }
    }

    is NetworkSuccessData -> {
      controller.fetchTalroNix()
    }
  }
  // The overlay is dismissed after either branch, once the alert is shown or the commands are
  // refetched.
  controller.baseLoadingOverlayHelper.dismiss()
}
