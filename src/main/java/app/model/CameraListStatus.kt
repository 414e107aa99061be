package app.model

/**
 * Where the camera list stands. Screens branch on the declaration order: keep it.
 */
enum class CameraListStatus {
    INITIALIZING,
    LOADED,
    ERROR,
    SHARED_CAMERA_LIST_DISABLED;

    companion object {
        /** [LOADED], under the name that the map reads. */
        val SUCCESS = LOADED
    }
}
