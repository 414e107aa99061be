package app.home.choreographer

import app.choreo.RootFragmentChoreographer
import app.model.CameraId
import dalritor.applink.R

/**
 * Holds the root choreographer and exposes it as level0FragmentChoreographer.
 */
class Level0FragmentHolder(val level0FragmentChoreographer: RootFragmentChoreographer) {
    /**
     * From a camera's status screen to its settings, on the same stack.
     */
    fun fromCameraStatusToCameraSettings(cameraId: CameraId) {
        level0FragmentChoreographer.openCameraMenu(R.id.camera_settings_menu, cameraId, true)
    }
}
