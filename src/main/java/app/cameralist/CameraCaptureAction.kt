/*
 * When invoked, runs a capture request for one camera item through up to three dialogs: a signal
 * warning, then an instant warning, then a capture confirmation. Each warning returns early and
 * passes a CameraActionCallback tagged 0 or 1. The confirmation's positive action is an
 * ActionLambda carrying "takePhoto" or "takeVideo". When instantRequestButtonIsSet is true, no
 * dialog is shown.
 */
package app.cameralist

import android.widget.TextView
import app.camera.CameraModel
import app.camera.actions.ActionLambda
import app.camera.ui.DeviceStatusUtils
import app.cameralist2.CameraCommandDelegate

class CameraCaptureAction(
  private val item: CameraModel,
  private val locked: Boolean,
  private val callbacks: CameraListItemBinder,
  private val fragment: CameraCommandDelegate,
  private val textView: TextView,
) : () -> Unit {
  override fun invoke() {
    // True only when the mode's signal check fails and the item is not locked. Any captureMode
    // other than "photo" or "video" gives false and skips this warning.
    val signalTypeGood = when (item.captureMode) {
      "photo" -> DeviceStatusUtils.isSignalWithinRange(item) == false && !locked
      "video" -> DeviceStatusUtils.isSignalGood(item) == false && !locked
      else -> false
    }

    if (signalTypeGood && !item.instantRequestButtonIsSet) {
      callbacks.cameraListDialogHelper.showSignalWarningDialog(
        fragment.requireContext(),
        CameraActionCallback(callbacks, item, 0),
      )
      return
    }

    // Any mode other than "photo", including unknown ones, maps to "takeVideo".
    val mediaAction = when {
      item.captureMode == "photo" -> "takePhoto"
      else -> "takeVideo"
    }

    if (!DeviceStatusUtils.isInstant(item) && !item.instantRequestButtonIsSet) {
      callbacks.cameraListDialogHelper.showInstantWarningDialog(
        fragment.requireContext(),
        CameraActionCallback(callbacks, item, 1),
      )
      return
    }

    if (!item.instantRequestButtonIsSet) {
      callbacks.cameraListDialogHelper.showCaptureDialog(
        action = mediaAction,
        context = fragment.requireContext(),
        positiveAction =
          ActionLambda(
            callbacks = callbacks,
            textView = textView,
            cameraItem = item,
            fragment = fragment,
            action = mediaAction,
          ),
      )
    }
  }
}
