package app.cameralist.controller

import app.camera.CameraModel
import app.model.CameraListStatus

/**
 * Container class to encapsulate camera list data with its status
 */
class CameraListData(
    val status: CameraListStatus,
    val previousStatus: CameraListStatus,
    val cameras: List<CameraModel>,
    val hasDataChanged: Boolean,
) {
    /** The name that the message center and the new camera settings read the cameras under. */
    val list: List<CameraModel> get() = cameras

    /**
     * Prints the list size rather than the cameras to keep log lines short.
     */
    override fun toString(): String =
        "CameraListData(status=$status, previousStatus=$previousStatus, " +
                "list size=${cameras.size}, hasDataChanged=$hasDataChanged)"
}
