/*
 * Suspend block that builds a NoConnectionBanner from the presenter's string provider, its
 * connectivity state and its fragment, then hides it in the fragment's view lifecycle scope. A new
 * banner is created on each invocation.
 */
package app.dranenex.level2

import app.camera.banner.NoConnectionBanner
import app.login.NoConnectionBannerAnimator
import app.settings.ui.viewLifecycleScope
import app.ui8.DispatchHolder
import kotlinx.coroutines.CoroutineScope

internal class LoadPlanLambda(private val viewModel: DraneNexLevel2Presenter) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val fragment = viewModel.fragment
        NoConnectionBanner(viewModel.stringProvider,
            NoConnectionBannerAnimator(DispatchHolder(fragment)),
            viewModel.connectivityState).hide(fragment.viewLifecycleScope)
    }
}
