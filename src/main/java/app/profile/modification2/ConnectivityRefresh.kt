/*
 * Builds a no-connection banner from the controller's string provider and connectivity state,
 * animated through a banner host on the fragment, and binds it to the fragment's view lifecycle
 * scope.
 */
package app.profile.modification2

import app.camera.banner.NoConnectionBanner
import app.login.NoConnectionBannerAnimator
import app.settings.ui.viewLifecycleScope
import bannerhost.FragmentBannerHost

class ConnectivityRefresh(private val controller: ProfileModificationController) {
    fun refresh() {
        // Bind the no-connection banner to the view lifecycle
        controller.fragment?.let {
            NoConnectionBanner(
                controller.stringProvider,
                NoConnectionBannerAnimator(FragmentBannerHost(it)),
                controller.connectivityState
            ).bindLifecycleScope(controller.fragment.viewLifecycleScope)
        }
    }
}
