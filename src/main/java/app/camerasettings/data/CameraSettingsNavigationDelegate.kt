package app.camerasettings.data

/**
 * Where the camera settings screen goes when it is done: back to the screen that opened it (after
 * the camera is deleted, or the changes are discarded).
 */
interface CameraSettingsNavigationDelegate {
    fun navigateUp()
}
