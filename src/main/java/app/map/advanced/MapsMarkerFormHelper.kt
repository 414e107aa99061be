/*
 * Holds the marker form's type, camera and label helpers together with the user marker repository.
 * It also answers whether a stored marker already uses the selected camera.
 */
package app.map.advanced

import app.maps.repository.UserMarkerRepository
import app.logging.Logger2
import app.logging.LogLevel

class MapsMarkerFormHelper(
    val typeHelper: MapsMarkerTypeHelper,
    val cameraHelper: MapsMarkerCameraHelper,
    val customLabelHelper: CustomLabelHelper,
    val userMarkerRepository: UserMarkerRepository
) {

    val logger = Logger2(LogLevel.NONE, false, 0)

    fun cameraMarkerExists(): Boolean {
        logger.debug("MapsMarkerFormHelper checkIfCameraMarkerExists")
        // With no selected camera or key the answer is false. Otherwise it scans the repository's
        // current list for a matching cameraId.
        return cameraHelper.selectedCamera?.key?.let { cameraId ->
            userMarkerRepository.state.list.any { it.cameraId == cameraId }
        } ?: false
    }

}
