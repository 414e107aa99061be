package app.home.choreographer

import app.choreo.Level2FragmentChoreographer
import dalritor.applink.app.home.HomeActivity

class ChoreographerHolder(
        homeActivity: HomeActivity,
        level2FragmentChoreographer: Level2FragmentChoreographer,
) {
    /**
     * Exposes the same choreographer instance that was passed in.
     */
    val choreographer: Level2FragmentChoreographer = level2FragmentChoreographer
}
