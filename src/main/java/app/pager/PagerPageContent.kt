package app.pager

import S.z_2
import app.onboarding.PagerItem
import app.ui.OnboardingScreen
import s0.n_2

/** Page content for the horizontal pager: renders the item at the given page index. */
class PagerPageContent(@JvmField val pageItems: List<PagerItem>) : (z_2, Int, n_2, Int) -> Unit {
    override fun invoke(pagerScope: z_2, page: Int, composer: n_2, changed: Int) {
        // page indexes pageItems directly, so the list must hold an item for every page the pager
        // can show. Otherwise this throws.
        OnboardingScreen.comeBackFromOnboarding(pageItems[page], composer, 0)
    }
}
