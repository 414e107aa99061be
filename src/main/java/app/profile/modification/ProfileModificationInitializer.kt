/*
 * Attaches a no-connection banner to the fragment's view lifecycle scope, built from the
 * controller's string provider, connectivity state and a banner host on the fragment.
 */
package app.profile.modification

import app.camera.banner.NoConnectionBanner
import app.login.NoConnectionBannerAnimator
import app.settings.ui.viewLifecycleScope
import bannerhost.FragmentBannerHost

class ProfileModificationInitializer(private val controller: ProfileModificationFragmentController) {
    fun initialize() {
        NoConnectionBanner(controller.stringProvider, NoConnectionBannerAnimator(FragmentBannerHost(controller.fragment)), controller.connectivityState).bindLifecycleScope(controller.fragment.viewLifecycleScope())
    }
}
