package app.home.choreographer

import app.choreo.RootFragmentChoreographer
import app.logging.LogLevel
import app.logging.Logger2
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
        homeActivity.lifecycle.addObserver(PauseCallbackObserver(0,
            ActionDispatcher(this, 0)
        ))
    }
}
