package admin

import androidx.fragment.app.commit
import lifecycle.runOnLifecycle
import app.logging.LogLevel
import app.logging.Logger2
import dalritor.applink.R
import dalritor.applink.app.admin.AdminActivity
import dalritor.applink.app.admin.AdminAdFragment
import dalritor.applink.app.admin.AdminAdvancedFragment
import dalritor.applink.app.admin.AdminGeneralFragment
import dalritor.applink.app.admin.featureFlagManager.FeatureFlagsFragment
import ui.resourceName

/**
 * Opens on the general settings page and swaps admin pages when a menu item is chosen.
 */
class AdminActivityController(private val activity: AdminActivity) {

    private val uiState = Logger2(LogLevel.NONE, false, 0)

    init {
        // The first page is shown from onActivityCreated through runOnLifecycle, not during
        // construction.
        activity.runOnLifecycle(::onActivityCreated)
    }


    private fun onActivityCreated() {
        uiState.setUsingGeneralSettings()
        showFragment(R.id.admin_general)
    }

    /**
     * Any id other than the four admin menu items throws IllegalArgumentException naming the
     * resource.
     */
    fun showFragment(menuItemId: Int) {
        activity.supportFragmentManager.commit {
            val fr = when (menuItemId) {
                R.id.admin_advanced -> AdminAdvancedFragment()
                R.id.admin_ad -> AdminAdFragment()
                R.id.admin_general -> AdminGeneralFragment()
                R.id.admin_featureFlags -> FeatureFlagsFragment()
                else -> throw IllegalArgumentException("AdminActivityController Error newFragment(): invalid menuId:${activity.resourceName(menuItemId)}")
            }
            // replace, not add, so only one admin page sits in fragment_container.
            replace(R.id.fragment_container, fr)
        }
    }

}
