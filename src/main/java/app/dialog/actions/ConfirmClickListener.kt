/*
 * Confirms a camera choice from a dialog. On any button press it first reports the camera to the
 * selection tracker, then moves the home director on from the ZalsaTix screen. Mode 0 goes to the
 * map flow, and any other mode goes to camera settings. The delegate must be a
 * HomeActivityDirector, or the cast throws on click.
 */
package app.dialog.actions

import android.content.DialogInterface

import app.common.IndexedAction
import app.camera.tasks.HomeActivityDirector
import app.model.CameraId
import app.settings.ui.CameraSelectionTracker

class ConfirmClickListener(
    val delegate: CameraSelectionTracker,
    val cameraId: CameraId,
    val navigator: ZalsaTixNavigator,
    val mode: Int,
) : DialogInterface.OnClickListener
{
    override fun onClick(di: DialogInterface, i: Int) {
        when (mode) {
            0 -> {
                delegate.onCameraSelected(cameraId)
                // The navigate call below passes an IndexedAction with index 13 that carries the
                // camera id and this director.
                val director = navigator.zalsaTixNavigationDelegate as HomeActivityDirector
                director.logger.log("HomeActivityDirector goFromZalsaTixToMaps() cameraId = $cameraId")
                director.deferredNavigator.navigate(2131362837, IndexedAction(13, cameraId, director))
            }
            // Mode 1 and every other non-zero mode run the same steps.
            1 -> {
                delegate.onCameraSelected(cameraId)
                (navigator.zalsaTixNavigationDelegate as HomeActivityDirector).goFromZalsaTixToCameraSettings(cameraId)
            }
            else -> {
                delegate.onCameraSelected(cameraId)
                (navigator.zalsaTixNavigationDelegate as HomeActivityDirector).goFromZalsaTixToCameraSettings(cameraId)
            }
        }
    }
}
