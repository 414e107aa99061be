package app.home.choreographer

import android.os.Bundle
import app.choreo.Level2FragmentChoreographer
import app.navigation.BaseWebFragmentBundle
import dalritor.applink.base.web.BaseWebFragment
import dalritor.applink.app.home.HomeActivity

class ChoreographerHolder(
        homeActivity: HomeActivity,
        level2FragmentChoreographer: Level2FragmentChoreographer,
) {
    /**
     * Exposes the same choreographer instance that was passed in.
     */
    val choreographer: Level2FragmentChoreographer = level2FragmentChoreographer

    /**
     * A support page opens as a web screen on the level 2 stack; a null bundle opens it empty.
     */
    fun showSupportScreen(fragmentBundle: BaseWebFragmentBundle?) {
        choreographer.setFragment(BaseWebFragment().apply {
            arguments = Bundle().apply { putParcelable("BUNDLE_WEB_INFO", fragmentBundle) }
        })
    }
}
