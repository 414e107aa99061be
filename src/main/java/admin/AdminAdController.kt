package admin

import lifecycle.addOnCreateObserver
import app.applink.prefs.PreferenceService
import dalritor.applink.app.admin.AdminAdFragment

/**
 * Gives AdminAdClickListener the fragment and preference service it uses to save settings and show
 * toasts.
 */
class AdminAdController(
        val fragment: AdminAdFragment,
        val preferenceService: PreferenceService,
) {

    init {
        addOnCreateObserver(::onActivityCreated, fragment)
    }

    private fun onActivityCreated() {
    }



}
