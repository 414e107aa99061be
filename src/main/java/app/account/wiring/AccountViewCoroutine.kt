/*
 * Launched from AccountSectionSwitcher's onViewCreated, it builds a NoConnectionBanner from the
 * switcher's string provider and connectivity state. It shows the banner through a
 * FragmentBannerHost and binds it to the fragment's view lifecycle scope.
 */
package app.account.wiring

import app.camera.banner.NoConnectionBanner
import bannerhost.FragmentBannerHost
import app.login.NoConnectionBannerAnimator
import app.settings.ui.viewLifecycleScope
import kotlinx.coroutines.CoroutineScope

class AccountViewCoroutine(
    private val controller: AccountSectionSwitcher,
) {

    suspend operator fun invoke(scope: CoroutineScope) {

        val fragment = controller.fragment

        NoConnectionBanner(
            stringProvider = controller.stringProvider,
            connectionBannerView = NoConnectionBannerAnimator(FragmentBannerHost(fragment)),
            connectivityState = controller.connectivityState
        ).bindLifecycleScope(fragment.viewLifecycleScope())

    }
}
