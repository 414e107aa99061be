package app.home.choreographer

import app.choreo.RootFragmentChoreographer
import app.logging.LogLevel
import app.logging.Logger2
import app.model.CameraId
import dalritor.applink.R
import app.ui2.PauseCallbackObserver
import dalritor.applink.app.home.HomeActivity

class HomeFragmentCoordinator(homeActivity: HomeActivity,
                              val level0FragmentChoreographer: RootFragmentChoreographer) {

    var state = ChoreographerState.NONE
    val logger = Logger2(LogLevel.NONE, false, 0)

    /**
     * Registers a pause observer that runs ActionDispatcher type 0, which resets state to NONE.
     */
    init {
        homeActivity.lifecycle.addObserver(PauseCallbackObserver { ActionDispatcher(this, 0)() })
    }

    /**
     * The photo viewer of a camera picked on the map: the gallery stack is shown, and back returns
     * to the map.
     */
    fun showPhotoViewer(cameraId: CameraId?) {
        logger.debug("MapsBehavior showPhotoViewer cameraId:$cameraId")
        state = ChoreographerState.PHOTO_VIEWER_FROM_MAPS
        level0FragmentChoreographer.onMenuSelected(R.id.gallery, cameraId?.value)
    }

    /**
     * Consumes back only while a photo viewer opened from the map is shown: the map comes back.
     */
    fun onBackPressed(): Boolean {
        if (state != ChoreographerState.PHOTO_VIEWER_FROM_MAPS) {
            return false
        }
        logger.debug("MapsBehavior onBackPressed back to maps")
        state = ChoreographerState.NONE
        level0FragmentChoreographer.onMenuSelected(R.id.maps, null)
        return true
    }
}
