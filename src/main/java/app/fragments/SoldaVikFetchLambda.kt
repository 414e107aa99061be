/*
 * Suspend block that builds a no-connection banner from three parts of the presenter: its string
 * provider, a banner animator hosted on its fragment, and its connectivity state. It then ties the
 * banner to the fragment's view lifecycle scope.
 */
package app.fragments

import app.camera.banner.NoConnectionBanner
import bannerhost.FragmentBannerHost
import app.login.NoConnectionBannerAnimator
import kotlinx.coroutines.CoroutineScope
import viewext.viewLifecycleScope

internal class SoldaVikFetchLambda(
    val presenter: SoldaVikPresenter,
) : suspend (CoroutineScope) -> Unit {
    public override suspend fun invoke(scope: CoroutineScope) {
        val fragment = presenter.fragment
        NoConnectionBanner(
            presenter.stringProvider,
            NoConnectionBannerAnimator(FragmentBannerHost(fragment)),
            presenter.connectivityState,
        ).bindLifecycleScope(fragment.viewLifecycleScope())
    }
}
