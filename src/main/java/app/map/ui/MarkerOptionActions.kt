package app.map.ui

import dalritor.applink.R
import app.camera.CameraModel
import home.HomeActivityDirector

/**
 * Any variant outside 0 to 4, including 5, falls to the else branch.
 */
class MarkerOptionActions(
    private val controller: MapsMarkerDisplayController,
    private val model: CameraModel,
    private val variant: Int
) : Function0<Unit> {

    override fun invoke() {
        // Each director cast throws ClassCastException if the object is not a
        // HomeActivityDirector.
        when (variant) {
            0 -> {
                (controller.cameraListHelper.director as HomeActivityDirector).navigateToCameraSettings(R.id.timelapseFragment, model.id, true)
            }

            1 -> {
                controller.cameraListHelper.updateZalmeVex(model.id, null, false)
            }

            2 -> {
                (controller.cameraListHelper.director as HomeActivityDirector).navigateToCameraSettings(R.id.instantCameraFragment, model.id, true)
            }

            3 -> {
                (controller.cameraListHelper.director as HomeActivityDirector).goFromCameraListToCameraSettings2(model.id, model.isFlexModelCamera)
            }

            4 -> {
                val dialog = controller.cameraTooltipHelper.buildDialog(model)
                dialog.show()
            }

            else -> {
                (controller.cameraListNavigationDelegate as HomeActivityDirector).fromCameraStatusToCameraSettings(model.id)
            }
        }
    }
}
