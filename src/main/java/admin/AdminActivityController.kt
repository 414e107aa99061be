/*
 * Hosts the admin screen's pages. Once the activity reaches its lifecycle point, the bottom
 * navigation is wired so that each menu item swaps in a new page fragment, and the general page is
 * shown first.
 */
package admin

import androidx.fragment.app.commit
import app.settings.ui.runOnLifecycle
import app.logging.LogLevel
import app.logging.Logger2
import dalritor.applink.R
import dalritor.applink.app.admin.AdminActivity
import dalritor.applink.app.admin.AdminAdFragment
import dalritor.applink.app.admin.AdminAdvancedFragment
import dalritor.applink.app.admin.AdminGeneralFragment
import dalritor.applink.app.admin.featureFlagManager.FeatureFlagsFragment
import app.ui2.ContextUtils

class AdminActivityController(val activity: AdminActivity) {

    val logger = Logger2(LogLevel.NONE, false, 0)

    init {
        activity.runOnLifecycle(::onActivityCreated)
    }


    private fun onActivityCreated() {
        logger.log("AdminActivityController setUsingGeneralSettings")
        // Each item of the page menu shows its page.
        activity.binding.adminBottomnavigation.setOnItemSelectedListener { item ->
            showFragment(item.itemId)
            // Returning true marks the tapped item as selected in the navigation bar.
            true
        }
        showFragment(R.id.admin_general)
    }

    fun showFragment(menuItemId: Int) {
        // Each call builds a fresh fragment and replaces whatever the container held, so a page's
        // state is not kept between switches. An unknown menu id throws, with the id's resource
        // name in the message.
        activity.supportFragmentManager.commit {
            val fragment = when (menuItemId) {
                R.id.admin_advanced -> AdminAdvancedFragment()
                R.id.admin_ad -> AdminAdFragment()
                R.id.admin_general -> AdminGeneralFragment()
                R.id.admin_featureFlags -> FeatureFlagsFragment()
                else -> throw IllegalArgumentException("AdminActivityController Error newFragment(): invalid menuId:${ContextUtils.run { activity.getResourceName(menuItemId) }}")
            }
            replace(R.id.admin_fragmentcontainer, fragment)
        }
    }

}
