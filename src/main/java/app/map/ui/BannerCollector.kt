/*
 * Flow collector that shows one of two banners, chosen by kind. Kind 0 casts each value to an
 * update-version banner model and displays it in the fragment's update banner root. Any other kind
 * casts it to account state, logs the free-trial count and shows the free-trial banner with the
 * controller's dismissal handler. Each emission first checks that the collecting coroutine is
 * active, so a cancelled collection stops with a CancellationException before touching the views.
 */
package app.map.ui

import app.account.AccountState
import app.banner2.UpdateVersionBannerModel
import app.settings.ui.viewLifecycleScope
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector

class BannerCollector(
    private val controller: EvleRenFragmentController,
    private val kind: Int,
) :
    FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        when (kind) {
            0 -> {
                currentCoroutineContext().ensureActive()
                controller.apply {
                    // This cast throws if kind 0 is paired with a flow of other values, so the
                    // kind must match the flow being collected.
                    val bannerModel = value as UpdateVersionBannerModel
                    updateVersionBannerHelper.displayBanner(
                        fragment.viewLifecycleScope,
                        fragment.binding.updateVersionBannerRoot,
                        bannerModel
                    )
                }
            }
            else -> {
                currentCoroutineContext().ensureActive()
                controller.apply {
                    val account = value as AccountState
                    logger.log("EvleRenFragmentController handleFreeTrialBanner ${account.accountModel.freeTrials}")
                    freeInsidersClubTrialHelper.showBanner(
                        freeTrials = account.accountModel.freeTrials,
                        lifecycleScope = fragment.viewLifecycleScope,
                        binding = fragment.binding.freeTrialBannerRoot,
                        dismissed = dissmissBanner
                    )
                }
            }
        }
    }
}
