package app.cameralist2

import app.account.AccountRepository
import app.cameralist.adapter.CameraListAdapter
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import app.camera.banner.BannerViewHelper
import app.camera.banner.LoadingOverlayHelper
import app.profile.helper.BaseProfileModificationHelper
import app.camera.CameraDisplayListData
import app.camera.CameraModel
import app.cameralist.controller.CameraListData
import app.cameralist.controller.CameraListLazyRepository
import app.cameralist.controller.CameraListNavigationDelegate
import app.cameralist.controller.CameraListRepository
import delegate.GalleryCameraListFilterDelegate
import app.device.repository.DeviceRepository
import f9.c0_2
import f9.d0_2
import f9.u0_2
import featureflag.FeatureFlag
import app.cameralist.CameraListClickListener
import app.cameralist.CameraListFilterModalHelper
import app.cameralist.CameraListSearchAndFilterHelper
import app.cameralist.CameraListSearchWatcher
import filter.modal.FilterEvent
import app.applink.prefs.LaunchDarklyServiceImpl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import admin.DispatchingClickListener
import app.locale.StringProvider
import app.logging.LogLevel
import app.logging.Logger2
import app.model.CameraListStatus
import app.zalmevex.ZalmeVexRepository
import dalritor.applink.cameralist.tabfragments.CameraListOwnedFragment
import dalritor.applink.feature_cameralist.R
import ui.ResumedObserver
import ui.StartedObserver
import ui.viewLifecycleScope

/**
 * Drives the owned-camera tab from status emissions and forwards the filter-modal delegate calls
 * to cameraListFilterModalHelper.
 */
class CameraListOwnedController(
    private val fragment: CameraListOwnedFragment,
    private val accountRepository: AccountRepository,
    private val cameraListRepository: CameraListRepository,
    private val cameraListLazyRepository: CameraListLazyRepository,
    private val zalmeVexRepository: ZalmeVexRepository,
    private val deviceRepository: DeviceRepository,
    private val cameraListAdapter: CameraListAdapter,
    private val stringProvider: StringProvider,
    private val errorViewStubHelper: BannerViewHelper,
    private val baseLoadingOverlayHelper: LoadingOverlayHelper,
    private val cameraListNavigationDelegate: CameraListNavigationDelegate,
    private val launchDarklyService: LaunchDarklyServiceImpl,
    private val searchAndFilterHelper: CameraListSearchAndFilterHelper,
    private val cameraListFilterModalHelper: CameraListFilterModalHelper
) : BaseProfileModificationHelper(baseLoadingOverlayHelper, fragment, errorViewStubHelper, cameraListAdapter),
    GalleryCameraListFilterDelegate {

    private val logger = Logger2(LogLevel.NONE, false, 0)

    private var isInitializing = false
    private var otaJourneyCameraModels: List<CameraModel> = emptyList()

    /**
     * The two callbacks are bound to the fragment at construction, before any list emission
     * arrives.
     */
    init {
        ResumedObserver(this::onViewCreated, fragment)
        StartedObserver(this::onViewDestroyed, fragment)
    }

    // GalleryCameraListFilterDelegate interface implementation
    override fun getEvents(): d0_2<*> = cameraListFilterModalHelper.events
    override fun getStateView(): c0_2<*> = cameraListFilterModalHelper.stateView
    override fun getTabState(): u0_2<*> = cameraListFilterModalHelper.tabState
    override fun setHandler(filterEvent: FilterEvent) = cameraListFilterModalHelper.setHandler(filterEvent)
    override fun getVisibleState(): u0_2<*> = cameraListFilterModalHelper.visibleState
    override fun getDateRangeState(): c0_2<*> = cameraListFilterModalHelper.dateRangeState
    override fun getEnabledState(): c0_2<*> = cameraListFilterModalHelper.enabledState
    override fun getLoadingState(): c0_2<*> = cameraListFilterModalHelper.loadingState

    private fun onViewCreated() {
    }

    private fun onViewDestroyed() {
    }

    /**
     * Runs the network refresh off the main thread, in the view lifecycle scope, so it is
     * cancelled when the view is destroyed.
     */
    fun startCollecting() {
        fragment.viewLifecycleScope.launch(Dispatchers.IO) {
            cameraListRepository.refreshFromTheNetwork()
        }
    }

    fun onCameraDisplayListLoaded(displayListData: CameraDisplayListData) {
        logger.verbose("CameraListOwnedFragmentController onCameraDisplayListLoaded previousStatus:${displayListData.previousStatus} status:${displayListData.status} size:${displayListData.data.size}")
        // Stops the pull-to-refresh spinner for every status, including loading and error, so it
        // never keeps spinning.
        fragment.heliosBinding.cameralistSwipeToRefresh.isRefreshing = false
        // Recomputed on every emission; true only while the current status is INITIALIZING.
        isInitializing = displayListData.status == CameraListStatus.INITIALIZING
        // dispatched by the declaration order of the status
        when (displayListData.status.ordinal) {
            // Adding or reordering CameraListStatus constants shifts which status lands in each
            // branch here.
            0 -> {
                showLoadingState(
                    fragment.heliosBinding.cameralistEmptytitle,
                    fragment.heliosBinding.cameralistEmptydesc,
                    fragment.heliosBinding.cameralistRecyclerview
                )
            }

            2 -> {
                showErrorState(fragment.heliosBinding.cameralistOwned)
            }

            else -> {
                // The overlay is hidden only when leaving INITIALIZING; other transitions leave it
                // as it is.
                if (displayListData.previousStatus == CameraListStatus.INITIALIZING) {
                    baseLoadingOverlayHelper.hideLoading()
                }

                logger.debug("CameraListOwnedFragmentController showContentWithDisplayModels size:${displayListData.data.size}")

                // Cellular filtering runs before search and filter, and the empty check uses the
                // cellular result. With 3 cellular cameras and 0 search matches, isEmpty is false
                // and the empty recycler stays shown instead of the empty-state text.
                val cameraListFilterArrayList = searchAndFilterHelper.filterCellularCameras(displayListData.data)
                val displayList = searchAndFilterHelper.filterCamera(cameraListFilterArrayList)
                // A local snapshot, so the adapter and the search watcher get the same list.
                val otaJourneyCameraModels = otaJourneyCameraModels

                cameraListAdapter.submitModels2(displayList, otaJourneyCameraModels) {
                }

                // An emission can arrive after the view is gone, and requireView would throw then.
                if (fragment.view != null) {
                    errorViewStubHelper.hideView(
                        fragment.requireView().findViewById<View>(
                            R.id.error_state_card_view_stub))

                    val isEmpty = cameraListFilterArrayList.isEmpty()
                    val isNewCameraTileEnabled = launchDarklyService.isFlagOn(FeatureFlag.IS_NEW_CAMERA_TILE_ENABLED)
                    val cameralistEmptyTitle = fragment.heliosBinding.cameralistEmptytitle
                    val cameralistEmptyDesc = fragment.heliosBinding.cameralistEmptydesc
                    val cameralistRecyclerview = fragment.heliosBinding.cameralistRecyclerview
                    val cameralistSwipeToRefresh = fragment.heliosBinding.cameralistSwipeToRefresh
                    if (!isEmpty) {
                        cameralistEmptyTitle.isVisible = false
                        cameralistEmptyDesc.isVisible = false
                        cameralistRecyclerview.isVisible = true
                        cameralistSwipeToRefresh.isVisible = true
                    } else {
                        cameralistEmptyTitle.isVisible = true
                        cameralistEmptyDesc.isVisible = true
                        cameralistRecyclerview.isVisible = false
                        cameralistSwipeToRefresh.isVisible = true

                        searchAndFilterHelper.hideSearchToolbar(fragment)
                        searchAndFilterHelper.hideNoResultText(fragment)
                    }

                    // Uses the unfiltered data. If no camera is cellular, the toolbar can show
                    // alongside the empty-state text, while the listeners below stay unwired.
                    fragment.heliosBinding.cameralistFilterLayout.cameraListToolbarRoot.isVisible =
                        isNewCameraTileEnabled && displayListData.data.isNotEmpty()
                    // The top margin stands in for the toolbar: exactly one of the two is visible.
                    fragment.heliosBinding.cameralistTopMargin.isVisible =
                        !fragment.heliosBinding.cameralistFilterLayout.cameraListToolbarRoot.isVisible

                    // Search and filter controls are wired only when cellular cameras exist and
                    // the new tile flag is on.
                    if (!isEmpty &&
                        isNewCameraTileEnabled &&
                        displayListData.data.isNotEmpty()
                    ) {

                        // Clearing the search triggers a fresh network refresh rather than
                        // re-filtering cached data.
                        val onSearchCleared = { startCollecting() }
                        val onSetCameraListFilterModalsList = {
                            cameraListFilterModalHelper.setCameraListFilterModalsList(displayListData.data)
                        }
                        val onShowCameraListFilterModal = {
                            cameraListNavigationDelegate.showCameraListFilterModal(fragment)
                        }

                        val filterLayoutBinding = fragment.heliosBinding.cameralistFilterLayout

                        // setOnClickListener replaces any earlier listener, so repeated content
                        // emissions leave one click handler.
                        filterLayoutBinding.cameraListBtnOpenSearch.setOnClickListener(
                            DispatchingClickListener(5, searchAndFilterHelper, fragment)
                        )

                        // Tied to the view lifecycle, so this collection stops when the view is
                        // destroyed.
                        fragment.viewLifecycleOwner.lifecycleScope.launch {
                            searchAndFilterHelper.filterSelectedFlag.collect { isFilterSelected ->
                                filterLayoutBinding.cameraListBtnFilter.isSelected = isFilterSelected
                            }
                        }

                        filterLayoutBinding.cameraListBtnFilter.setOnClickListener(
                            CameraListClickListener(
                                searchAndFilterHelper,
                                fragment,
                                onSearchCleared,
                                onSetCameraListFilterModalsList,
                                onShowCameraListFilterModal,
                                0
                            )
                        )


                        filterLayoutBinding.cameraListEditSearch.addTextChangedListener(
                            CameraListSearchWatcher(
                                searchAndFilterHelper,
                                fragment,
                                cameraListAdapter,
                                cameraListLazyRepository,
                                otaJourneyCameraModels
                            )
                        )

                        searchAndFilterHelper.restoreSearchState(fragment)

                        // Once typing is detected, the back-to-search flag is cleared.
                        fragment.lifecycleScope.launch {
                            searchAndFilterHelper.debounceSearchFlow().collect { (_, isSearchTyped) ->
                                if (isSearchTyped) {
                                    searchAndFilterHelper.setFlagBackToSearch(false)
                                }
                            }
                        }
                    }
                }
                // Called even when the view is null, so the base helper still sees content as
                // shown.
                onContentShown()
            }
        }
    }

    /**
     * Tab variant: keeps only cellular cameras, applies no search or filter, and always hides the
     * search toolbar.
     */
    fun onCameraDisplayListLoadedOnTab(cameraListData: CameraListData) {
        logger.verbose("CameraListOwnedFragmentController onCameraListLoaded previousStatus:${cameraListData.previousStatus} status:${cameraListData.status} size:${cameraListData.data.size}")
        fragment.heliosBinding.cameralistSwipeToRefresh.isRefreshing = false
        isInitializing = cameraListData.status == CameraListStatus.INITIALIZING
        // dispatched by the declaration order of the status
        when (cameraListData.status.ordinal) {
            0 -> {
                showLoadingState(
                    fragment.heliosBinding.cameralistEmptytitle,
                    fragment.heliosBinding.cameralistEmptydesc,
                    fragment.heliosBinding.cameralistRecyclerview
                )
            }

            2 -> {
                showErrorState(fragment.heliosBinding.cameralistOwned)
            }

            else -> {
                // As in the main path, the overlay is hidden only on the way out of INITIALIZING.
                if (cameraListData.previousStatus == CameraListStatus.INITIALIZING) {
                    baseLoadingOverlayHelper.hideLoading()
                }
                logger.debug("CameraListOwnedFragmentController showContent")
                val displayModels = cameraListData.data.filter { it.isCellular }
                val otaJourneyCameraModels = otaJourneyCameraModels

                cameraListAdapter.submitModels(displayModels, otaJourneyCameraModels)
                if (fragment.view != null) {
                    // The swipe container is forced visible here, whatever the list size.
                    fragment.heliosBinding.cameralistSwipeToRefresh.isVisible = true
                    errorViewStubHelper.hideView(
                        fragment.requireView().findViewById<View>(
                            R.id.error_state_card_view_stub))

                    val cameralistEmptyTitle = fragment.heliosBinding.cameralistEmptytitle
                    val cameralistEmptyDesc = fragment.heliosBinding.cameralistEmptydesc
                    val cameralistRecyclerview = fragment.heliosBinding.cameralistRecyclerview
                    // Checks the unfiltered data. With 2 non-cellular cameras and no cellular
                    // ones, the recycler is shown empty rather than the empty-state text.
                    if (cameraListData.data.isEmpty()) {
                        cameralistEmptyTitle.isVisible = true
                        cameralistEmptyDesc.isVisible = true
                        cameralistRecyclerview.isVisible = false
                    } else {
                        cameralistEmptyTitle.isVisible = false
                        cameralistEmptyDesc.isVisible = false
                        cameralistRecyclerview.isVisible = true
                    }

                    searchAndFilterHelper.hideSearchToolbar(fragment)
                }
                onContentShown()
            }
        }
    }
}
