package admin

import app.settings.ui.LifecycleObservers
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
        LifecycleObservers.addOnCreateObserver(::onActivityCreated, fragment)
    }

    private fun onActivityCreated() {
        // The force switch saves its state; the two set buttons save the splash-ad time and the
        // refresh interval typed beside them.
        val binding = fragment.binding
        binding.adminAdForceSplashScreenAd.setOnClickListener(AdminAdClickListener(this, binding, 0))
        binding.adminAdForceRemoteConfigSplashScreenAdSet.setOnClickListener(AdminAdClickListener(this, binding, 1))
        binding.adminAdForceRemoteConfigRefreshSet.setOnClickListener(AdminAdClickListener(this, binding, 2))
    }



}
