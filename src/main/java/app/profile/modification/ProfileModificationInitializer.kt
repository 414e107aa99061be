package app.profile.modification

import app.camera.banner.NoConnectionBanner
import app.login.NoConnectionBannerAnimator
import message.MessageFormatter
import ui.viewLifecycleScope

class ProfileModificationInitializer(private val controller: ProfileModificationFragmentController) {
    fun initialize() {
        // The banner is bound to the view lifecycle scope, so it stops with the view rather than
        // the fragment.
        NoConnectionBanner(controller.stringProvider, NoConnectionBannerAnimator(MessageFormatter(controller.fragment)), controller.connectivityState).bindLifecycleScope(controller.fragment.viewLifecycleScope())
    }
}
