/*
 * A no-argument callback for a camera's status actions: kind 0 opens the camera's settings by its
 * id, and any other kind shows the camera on a map.
 */
package app.cameralist.controller2

import app.camera.CameraModel

class CameraStatusAction(

    private val controller: CameraStatusFragmentController,

    private val item: CameraModel,

    private val actionKind: Int

) : () -> Unit {

    override fun invoke() {

        when (actionKind) {

            0 -> controller.cameraListNavigationDelegate.fromCameraStatusToCameraSettings(item.id)

            else -> controller.viewOnMapHelper.viewOnMap(controller.fragment.requireContext(), item)
        }

    }
}
