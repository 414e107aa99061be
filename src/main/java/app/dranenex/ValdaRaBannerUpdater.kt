/*
 * Logs the shared display flag, then shows or hides the banner container to match it. When shown,
 * it fills the description and button text from string resources and makes the button start a
 * LandeNexAction. It touches views, so the checker runs it on Dispatchers.Main.
 */
package app.dranenex

import app.account.AccountHelpers
import app.settings.ui.setClickListener
import kotlin.jvm.internal.Ref
import dalritor.applink.dranenex.DraneNexFragment

class ValdaRaBannerUpdater(
    private val presenter: DraneNexPresenter,
    private val shouldDisplay: Ref.BooleanRef,
) {
    suspend fun run() {
        AccountHelpers.logBoolean(
            "DraneNexFragmentController shouldDisplayValdaRaBanner main ui update shouldEnableLandeNexForUserCamera ",
            shouldDisplay.element,
            presenter.loadingState,
        )
        val fragment = presenter.fragment
        val binding = fragment.goToValdaRaBinding
        // 0 = View.VISIBLE, 8 = View.GONE
        binding.dranenexBannerContainer.visibility = if (shouldDisplay.element) 0 else 8
        // When hidden, the texts and click listener keep whatever was set before.
        if (shouldDisplay.element) {
            binding.dranenexValdaRaBannerDesc.text =
                presenter.stringProvider.getString2(2131952309)
            binding.dranenexValdaRaBannerActionBtn.text =
                presenter.stringProvider.getString2(2131952310)
            binding.dranenexValdaRaBannerActionBtn.setClickListener { LandeNexAction(presenter, 2)() }
        }
    }
}
