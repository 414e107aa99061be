package app.camera

import app.model.CameraId

/**
 * A camera of the camera list: a full one once its details are loaded, a partial one (base info
 * only) before.
 */
sealed class CameraListItem {
    abstract val id: CameraId
    abstract val isFull: Boolean
}
