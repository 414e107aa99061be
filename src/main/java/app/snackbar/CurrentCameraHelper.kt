package app.snackbar

import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * The camera that a screen asks the camera list to bring into view, by its id.
 */
object CurrentCameraHelper {
    val currentCameraId = MutableSharedFlow<String>(extraBufferCapacity = 1)
}
