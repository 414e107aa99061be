/*
 * Drives the shared-cameras tab's views from list updates. It hooks into the fragment's view
 * creation and destruction, and each SharedCamerasListData it receives decides one of three
 * outcomes: the tab is hidden, only its initializing state is shown, or the adapter is filled with
 * the new cameras. A loaded list replaces the adapter's items wholesale, and the empty title and
 * description or the recycler view are shown depending on whether the list is empty. The loading
 * overlay is hidden only on the update that leaves the initializing state.
 */
package app.cameralist2

import androidx.core.view.isVisible
import app.camera.banner.BannerViewHelper
import app.camera.banner.LoadingOverlayHelper
import app.cameralist.adapter.CameraListAdapter
import app.gallery.tagcorrection.ReceiverDispatchFunction
import app.cameralist.adapter.ZalmeVexItem
import app.device.repository.DeviceRepository
import app.locale.StringProvider
import app.logging.LogLevel
import app.logging.Logger2
import app.model.CameraListStatus
import app.profile.helper.BaseProfileModificationHelper
import app.settings.ui.addOnCreateObserver
import app.settings.ui.addOnStartObserver
import app.zalmevex.ZalmeVexRepository
import app.lanravan.SharedCamerasListData
import dalritor.applink.cameralist.tabfragments.CameraListSharedFragment
import dalritor.applink.feature_cameralist.R
import dalritor.applink.feature_cameralist.databinding.CameralistSharedFragmentBinding

class CameraListController(
    override val fragment: CameraListSharedFragment,
    val zalmeVexRepository: ZalmeVexRepository,
    val cameraListAdapter: CameraListAdapter,
    val deviceRepository: DeviceRepository,
    val stringProvider: StringProvider,
    val baseLoadingOverlayHelper: LoadingOverlayHelper,
    private val errorViewStubHelper: BannerViewHelper,
) : BaseProfileModificationHelper(
    baseLoadingOverlayHelper,
    fragment,
    errorViewStubHelper,
    cameraListAdapter,
) {

    /**
     * Reset on every update before the status is branched on, so it is true only while the latest
     * update reported INITIALIZING.
     */
    var isInitializing = false
    val logger: Logger2 = Logger2(LogLevel.NONE, false, 0)

    // The name that the view callbacks (ReceiverDispatchFunction) use.
    val fragment25 get() = fragment

    init {
        addOnCreateObserver(this::onViewCreated, fragment)
        app.settings.ui.onViewDestroyed(this::onViewDestroyed, fragment)
    }

    private fun onViewCreated() {
        ReceiverDispatchFunction(this, 5).invoke()
    }

    private fun onViewDestroyed() {
        ReceiverDispatchFunction(this, 6).invoke()
    }

    fun onZalmeVexListLoaded(dataWorker: SharedCamerasListData) {
        val previousStatus = dataWorker.previousStatus
        val list = dataWorker.cameras
        val size = list.size

        logger.d("CameraListSharedFragmentController onZalmeVexListLoaded previousStatus:$previousStatus status:${dataWorker.status} size:$size")
        // Every update ends a pull-to-refresh, whatever its status.
        fragment.binding.cameralistSwipeToRefresh.isRefreshing = false
        isInitializing = dataWorker.status == CameraListStatus.INITIALIZING
        when (dataWorker.status) {
            CameraListStatus.SHARED_CAMERA_LIST_DISABLED -> {
                hideUnlistedChildren(fragment.binding.cameralistShared)
            }

            CameraListStatus.INITIALIZING -> {
                fragment.binding.run {
                    hideEmptyViews(cameralistEmptytitle, cameralistEmptydesc, cameralistRecyclerview, )
                }
            }

            else -> {
                // Only the first loaded update after initializing hides the overlay, so later
                // refreshes don't call hideLoading again.
                if (dataWorker.previousStatus == CameraListStatus.INITIALIZING) {
                    baseLoadingOverlayHelper.hideLoading()
                }
                // The whole list is replaced and redrawn at once; an empty camera list leaves the
                // adapter with no items.
                cameraListAdapter.items = list.map { ZalmeVexItem(it) }.toMutableList()
                cameraListAdapter.notifyDataSetChanged()
                // These view-dependent steps run only while the fragment has a view, so an update
                // arriving after the view is gone skips them; hideEmptyStateView below still runs
                // either way.
                fragment.view?.let {
                    fragment.binding.cameralistSwipeToRefresh.isVisible = true
                    // requireView cannot throw here because the surrounding let runs only with a
                    // non-null view.
                    errorViewStubHelper.hideView(fragment.requireView().findViewById(R.id.baseLoadingOverlay))

                    setEmptyState(size, fragment.binding)
                }
                hideEmptyStateView()
            }
        }
    }

    /** The grid's column count follows the screen's new width, as on the owned tab. */
    fun onConfigurationChange() {
        setupLayoutManager(fragment.requireContext(), fragment.binding.cameralistRecyclerview)
    }

    /**
     * Example: size 0 shows the title and description and hides the grid; size 3 does the reverse,
     * so exactly one of the two states is visible.
     */
    private fun setEmptyState(size: Int, binding: CameralistSharedFragmentBinding) {
        val isEmpty = size == 0
        binding.cameralistEmptytitle.isVisible = isEmpty
        binding.cameralistEmptydesc.isVisible = isEmpty
        binding.cameralistRecyclerview.isVisible = !isEmpty
    }
}
