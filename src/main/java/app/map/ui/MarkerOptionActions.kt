package app.map.ui

import app.camera.CameraModel
import home.HomeActivityDirector

/**
 * Any variant outside 0 to 4, including 5, falls to the else branch.
 * Kinds 0, 2, 3 and 4 dropped: another version's code, which nothing constructs.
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
            1 -> {
                controller.cameraListHelper.updateZalmeVex(model.id, null, false)
            }

            else -> {
                (controller.cameraListNavigationDelegate as HomeActivityDirector).fromCameraStatusToCameraSettings(model.id)
            }
        }
    }
}
