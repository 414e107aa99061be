/*
 * Reads the fragment from the presenter each call, so the banner host, the banner animator and the
 * lifecycle scope all refer to that same fragment, while string lookups and connectivity come from
 * the presenter's shared instances.
 */
package app.plans

import app.camera.banner.NoConnectionBanner
import app.login.NoConnectionBannerAnimator
import app.settings.ui.viewLifecycleScope
import bannerhost.FragmentBannerHost
import kotlinx.coroutines.CoroutineScope

// Starts the NoConnectionBanner, bound to the fragment's view lifecycle scope.
class PlansFetchLambda(
    val presenter: PlansPresenter,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val fragment = presenter.fragment
        NoConnectionBanner(
            presenter.stringProvider,
            NoConnectionBannerAnimator(FragmentBannerHost(fragment)),
            presenter.connectivityState
        ).bindLifecycleScope(fragment.viewLifecycleScope())
    }
}
