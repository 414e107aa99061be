package app.account.wiring

import app.camera.banner.NoConnectionBanner
import app.fragment.FragmentHost
import app.login.NoConnectionBannerAnimator
import app.settings.ui.viewLifecycleScope
import kotlinx.coroutines.CoroutineScope

class AccountViewCoroutine(
    private val controller: AccountSectionSwitcher,
) {

    /**
     * The banner runs in the fragment's view lifecycle scope, so its work is tied to the view
     * rather than the fragment.
     */
    suspend operator fun invoke(scope: CoroutineScope) {

        val fragment = controller.fragment

        NoConnectionBanner(
            stringProvider = controller.stringProvider,
            animator = NoConnectionBannerAnimator(
                binding = FragmentHost(fragment),
            ),
            connectivityState = controller.connectivityState
        ).show(fragment.viewLifecycleScope())

    }
}
