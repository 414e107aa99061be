/*
 * Collects values from several flows into one gallery controller, with a fixed index choosing how
 * each value is read. Index 0 reads an AccountState and shows free-trial banners, index 1 reads a
 * Boolean that can start highlight displays, and any other index reads an UpdateVersionBannerModel
 * and shows the update banner. Each branch first checks that the collecting coroutine is still
 * active, so a cancelled collection does no UI work. The cast in a branch throws
 * ClassCastException if the flow's element type does not match the index.
 */
package gallery

import app.account.AccountHelpers
import app.account.AccountState
import app.banner2.UpdateVersionBannerModel
import app.settings.ui.viewLifecycleScope
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlin.coroutines.coroutineContext

/**
 * The index must match the element type of the flow this collector is attached to.
 */
internal class GalleryFlowCollector(private val controller: GalleryFragmentController, private val index: Int) :
    FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        when (index) {
            0 -> {
                // Throws CancellationException if the collecting coroutine was cancelled, before
                // the value is touched.
                coroutineContext.ensureActive()
                val data = value as AccountState
                controller.logger.info("GalleryFragmentController handleFreeTrialBanner ${data.accountModel.freeTrialBanners}")
                // The banner click callback forwards the chosen banners to visitFreeTrialBanner.
                controller.freeInsidersClubTrialHelper.show(
                    data.accountModel.freeTrialBanners,
                    controller.fragment.viewLifecycleScope,
                    controller.fragment.binding.freeTrialBannerRoot
                ) { freeTrialBanners -> controller.visitFreeTrialBanner(freeTrialBanners) }
            }

            1 -> {
                coroutineContext.ensureActive()
                val isHighlightStream = value as Boolean
                AccountHelpers.boolean("GalleryOwnedFragmentController HighlightStream ", isHighlightStream, controller.logger)
                // A false value is only logged and starts nothing.
                if (isHighlightStream) {
                    // Launched rather than awaited, so emit returns without waiting for the
                    // highlight.
                    controller.fragment.viewLifecycleScope.launch {
                        controller.showHighlight()
                    }
                    // The owned highlight runs only when an owned fragment exists, in that
                    // fragment's own view lifecycle scope.
                    controller.getOwnedFragment()?.let { ownedFragment ->
                        ownedFragment.viewLifecycleScope.launch {
                            controller.showOwnedHighlight()
                        }
                    }
                }
            }

            else -> {
                coroutineContext.ensureActive()
                val data = value as UpdateVersionBannerModel
                controller.logger.info("GalleryFragmentController updateVersionBannerRepository $data")
                controller.updateVersionBannerHelper.displayBanner(
                    controller.fragment.viewLifecycleScope,
                    controller.fragment.binding.updateVersionBannerRoot,
                    data
                )
            }
        }
    }
}
