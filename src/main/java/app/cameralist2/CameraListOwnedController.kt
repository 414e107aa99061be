/*
 * Runs the owned-cameras tab of the camera list by binding repositories, search and filter helpers
 * and the adapter to the fragment's view lifecycle. Once a view exists it starts the schedule
 * task, and it offers suspend collectors and refresh tasks, each built around this controller. The
 * two load callbacks take a status-tagged list and switch the fragment's binding between loading,
 * error and content states, sending cellular cameras to the adapter. The view flags shared across
 * calls are isInitializing and otaJourneyCameraModels. The display-list path rebuilds its
 * listeners on each content render and first cancels or removes the ones it made last time, so
 * they never stack.
 */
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
import app.device.repository.DeviceRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import flags.FeatureFlag
import app.cameralist.CameraListClickListener
import app.cameralist.CameraListFilterModalHelper
import app.cameralist.CameraListSearchAndFilterHelper
import app.cameralist.CameraListSearchWatcher
import filter.modal.FilterEvent
import app.applink.prefs.LaunchDarklyServiceImpl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import admin.DispatchingClickListener
import app.locale.StringProvider
import app.logging.LogLevel
import app.logging.Logger2
import app.model.CameraListStatus
import app.zalmevex.ZalmeVexRepository
import dalritor.applink.cameralist.tabfragments.CameraListOwnedFragment
import dalritor.applink.feature_cameralist.R
import app.gallery.tagcorrection.ReceiverDispatchFunction
import app.settings.ui.LifecycleObservers
import app.settings.ui.viewLifecycleScope

/**
 * The constructor hands the loading overlay, the fragment, the banner helper and the adapter to
 * BaseProfileModificationHelper.
 */
class CameraListOwnedController(
    override val fragment: CameraListOwnedFragment,
    val accountRepository: AccountRepository,
    val cameraListRepository: CameraListRepository,
    val cameraListLazyRepository: CameraListLazyRepository,
    val zalmeVexRepository: ZalmeVexRepository,
    val deviceRepository: DeviceRepository,
    val cameraListAdapter: CameraListAdapter,
    val stringProvider: StringProvider,
    val errorViewStubHelper: BannerViewHelper,
    val baseLoadingOverlayHelper: LoadingOverlayHelper,
    val cameraListNavigationDelegate: CameraListNavigationDelegate,
    @JvmField
    val launchDarklyService: LaunchDarklyServiceImpl,
    val searchAndFilterHelper: CameraListSearchAndFilterHelper,
    val cameraListFilterModalHelper: CameraListFilterModalHelper
) : BaseProfileModificationHelper(baseLoadingOverlayHelper, fragment, errorViewStubHelper, cameraListAdapter) {

    /**
     * Every verbose and debug line in this class goes through this one instance, built with
     * LogLevel.NONE.
     */
    val logger = Logger2(LogLevel.NONE, false, 0)

    // The names that the view callbacks (ReceiverDispatchFunction) use.
    val filterState get() = logger
    val fragment24 get() = fragment
    val cameraListFragment get() = fragment
    val accountRepository2 get() = accountRepository
    // The names that ControllerAction uses: the home director (the list's navigation delegate) and
    // the filter-modal helper.
    val homeActivityDirector get() = cameraListNavigationDelegate
    val filterModalHelper get() = cameraListFilterModalHelper

    /**
     * Set again by both load callbacks, so it is true only while the latest status delivered is
     * INITIALIZING.
     */
    var isInitializing = false
    @JvmField
    var otaJourneyCameraModels: List<String> = emptyList()
    /**
     * These three are kept only so that the next content render can cancel or detach the previous
     * collector or watcher before making a new one.
     */
    private var filterSelectedJob: Job? = null
    private var debounceSearchJob: Job? = null
    private var cameraListSearchWatcher: CameraListSearchWatcher? = null

    /**
     * The destroy observer is registered inside the create callback because
     * fragment.viewLifecycleOwner throws while the fragment has no view.
     */
    init {
        LifecycleObservers.addOnCreateObserver({
            onViewCreated()
            LifecycleObservers.addOnDestroyObserver(::onViewDestroyed, fragment.viewLifecycleOwner)
        }, fragment)
    }

    /**
     * Nothing happens after a save completes.
     */
    override fun onSaveComplete() {}

    // The filter modal's state, handed on from the filter modal helper
    fun getEvents(): SharedFlow<*> = cameraListFilterModalHelper.events
    fun getStateView(): StateFlow<*> = cameraListFilterModalHelper.axisStyle
    fun getTabState(): MutableStateFlow<*> = cameraListFilterModalHelper.seriesStyle
    /**
     * Each modal item event goes straight to the helper, and this returns whatever
     * onModalItemEvent returns.
     */
    fun setHandler(filterEvent: FilterEvent) = cameraListFilterModalHelper.onModalItemEvent(filterEvent)
    fun getVisibleState(): MutableStateFlow<*> = cameraListFilterModalHelper.modalVisible
    fun getDateRangeState(): StateFlow<*> = cameraListFilterModalHelper.legendStyle
    fun getEnabledState(): StateFlow<*> = cameraListFilterModalHelper.tooltipStyle
    fun getLoadingState(): StateFlow<*> = cameraListFilterModalHelper.labelStyle

    private fun onViewCreated() {
        // Runs before the schedule task is launched; the matching call in onViewDestroyed passes 4
        // instead of 3.
        ReceiverDispatchFunction(this, 3).invoke()
        // The filter modal's events filter the list again while the view lives.
        fragment.viewLifecycleScope.launch { CameraListScheduleTask(this@CameraListOwnedController).run() }
    }

    private fun onViewDestroyed() {
        ReceiverDispatchFunction(this, 4).invoke()
    }

    /** The grid's column count follows the screen's new width. */
    fun onConfigurationChange() {
        // requireContext throws if the fragment is detached, so call this only while it is
        // attached.
        setupLayoutManager(fragment.requireContext(), fragment.binding.cameralistRecyclerview)
    }

    /**
     * Each of these three builds a new collector bound to this controller and suspends for as long
     * as that collector runs, in whatever coroutine the caller chose.
     */
    suspend fun collectCameraDisplayList() = CameraStateCollector(this).collectCameraState()

    suspend fun collectCameraList() = FilterStateCollector(this).collectFilterState()

    suspend fun collectContentState() = ContentStateCollector(this).collectContentState()

    /** Pull to refresh: devices, then the list, then the shared cameras. */
    fun refreshCameraList() {
        fragment.viewLifecycleScope.launch(Dispatchers.IO) { CameraListRefreshTask(this@CameraListOwnedController).run() }
    }

    /**
     * Refreshes only cameraListRepository, on the IO dispatcher; content renders use it as the
     * search-cleared callback.
     */
    fun startCollecting() {
        fragment.viewLifecycleScope.launch(Dispatchers.IO) {
            cameraListRepository.refreshCameraList()
        }
    }

    fun onCameraDisplayListLoaded(displayListData: CameraDisplayListData) {
        logger.verbose("CameraListOwnedFragmentController onCameraDisplayListLoaded previousStatus:${displayListData.previousStatus} status:${displayListData.status} size:${displayListData.list.size}")
        // Stops the pull-to-refresh spinner for every status, including loading and error, so a
        // refresh never leaves it spinning.
        fragment.binding.cameralistSwipeToRefresh.isRefreshing = false
        isInitializing = displayListData.status == CameraListStatus.INITIALIZING
        // dispatched by the declaration order of the status
        when (displayListData.status.ordinal) {
            // Ordinal 0 puts the loading view over the empty title, the description and the
            // recycler, and changes nothing in the adapter.
            0 -> {
                showLoadingView(
                    fragment.binding.cameralistEmptytitle,
                    fragment.binding.cameralistEmptydesc,
                    fragment.binding.cameralistRecyclerview
                )
            }

            // Ordinal 2 shows the error view on the owned root; the adapter keeps its old models.
            2 -> {
                showErrorView(fragment.binding.cameralistOwned)
            }

            else -> {
                // The overlay is hidden only on the step out of INITIALIZING; later content
                // updates leave it alone.
                if (displayListData.previousStatus == CameraListStatus.INITIALIZING) {
                    baseLoadingOverlayHelper.hideLoading()
                }

                logger.debug("CameraListOwnedFragmentController showContentWithDisplayModels size:${displayListData.list.size}")

                // Cellular filtering runs first and the search filter runs on its result. With 5
                // cameras, 3 of them cellular and a search matching 1, the adapter gets 1, but
                // isEmpty below is worked out from the 3, so the empty-state text stays hidden.
                val cameraListFilterArrayList = searchAndFilterHelper.filterCellularCameras(displayListData.list)
                val displayList = searchAndFilterHelper.filterCamera(cameraListFilterArrayList)
                val otaJourneyCameraModels = otaJourneyCameraModels

                // Each time the adapter calls back, a CameraListLoadTask is launched on the IO
                // dispatcher with the value the adapter passes.
                cameraListAdapter.submitModels2(displayList, otaJourneyCameraModels) {
                    fragment.viewLifecycleScope.launch(Dispatchers.IO) { CameraListLoadTask(this@CameraListOwnedController, it).run() }
                }

                // Every view lookup below sits behind this check, because requireView throws once
                // the view is gone.
                if (fragment.view != null) {
                    BannerViewHelper.hideView(
                        fragment.requireView().findViewById<View>(
                            R.id.error_state_card_view_stub))

                    val isEmpty = cameraListFilterArrayList.isEmpty()
                    val isNewCameraTileEnabled = launchDarklyService.isFlagOn(FeatureFlag.IS_NEW_CAMERA_TILE_ENABLED)
                    val cameralistEmptyTitle = fragment.binding.cameralistEmptytitle
                    val cameralistEmptyDesc = fragment.binding.cameralistEmptydesc
                    val cameralistRecyclerview = fragment.binding.cameralistRecyclerview
                    val cameralistSwipeToRefresh = fragment.binding.cameralistSwipeToRefresh
                    // The swipe-to-refresh layout is shown in both branches, so an empty list can
                    // still be pulled to refresh.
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

                        // With no cellular cameras, the search toolbar and the no-result text are
                        // hidden as well.
                        searchAndFilterHelper.hideSearchToolbar(fragment)
                        searchAndFilterHelper.hideNoResultText(fragment)
                    }

                    // Uses the cellular result, so the toolbar shows only when its listeners
                    // below are wired.
                    fragment.binding.cameralistFilterLayout.cameraListToolbarRoot.isVisible =
                        isNewCameraTileEnabled && !isEmpty
                    // The top margin is always the opposite of the toolbar, so it fills the space
                    // only when the toolbar is hidden.
                    fragment.binding.cameralistTopMargin.isVisible =
                        !fragment.binding.cameralistFilterLayout.cameraListToolbarRoot.isVisible

                    if (!isEmpty &&
                        isNewCameraTileEnabled &&
                        displayListData.list.isNotEmpty()
                    ) {

                        // Clearing the search reloads the list through startCollecting.
                        val onSearchCleared = { startCollecting() }
                        // Filter modal options are built from the unfiltered list of this render,
                        // not from the search result.
                        val onSetCameraListFilterModalsList = {
                            cameraListFilterModalHelper.setCameraListFilterModalsList(displayListData.list)
                        }
                        val onShowCameraListFilterModal = {
                            cameraListNavigationDelegate.showCameraListFilterModal(fragment)
                        }

                        val filterLayoutBinding = fragment.binding.cameralistFilterLayout

                        filterLayoutBinding.cameraListBtnOpenSearch.setOnClickListener(
                            DispatchingClickListener(5, searchAndFilterHelper, fragment)
                        )

                        // The old collector is cancelled first, so only one of them writes to the
                        // filter button; a view-lifecycle scope also ends it when the view is
                        // destroyed.
                        filterSelectedJob?.cancel()
                        filterSelectedJob = fragment.viewLifecycleOwner.lifecycleScope.launch {
                            // Keeps the filter button's selected look in step with each emitted
                            // flag value.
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


                        // Detaching the previous watcher leaves exactly one watcher from this
                        // controller on the search field after each render.
                        cameraListSearchWatcher?.let { filterLayoutBinding.cameraListEditSearch.removeTextChangedListener(it) }
                        filterLayoutBinding.cameraListEditSearch.addTextChangedListener(
                            CameraListSearchWatcher(
                                searchAndFilterHelper,
                                fragment,
                                cameraListAdapter,
                                cameraListLazyRepository,
                                otaJourneyCameraModels
                            ).also { cameraListSearchWatcher = it }
                        )

                        // Runs after the new watcher is attached, so any text it puts back into
                        // the search field reaches the new watcher and not the removed one.
                        searchAndFilterHelper.restoreSearchState(fragment)

                        debounceSearchJob?.cancel()
                        // Only the second part of each debounced value is read; whenever it is
                        // true, the back-to-search flag is cleared.
                        debounceSearchJob = fragment.viewLifecycleOwner.lifecycleScope.launch {
                            searchAndFilterHelper.debounceSearchFlow().collect { (_, isSearchTyped) ->
                                if (isSearchTyped) {
                                    searchAndFilterHelper.setFlagBackToSearch(false)
                                }
                            }
                        }
                    }
                }
                // Runs on every content render, even when the view check above failed.
                hideErrorView()
            }
        }
    }

    /**
     * Unlike onCameraDisplayListLoaded, this path does no search filtering and wires no toolbar
     * listeners.
     */
    fun onCameraListLoaded(cameraListData: CameraListData) {
        logger.verbose("CameraListOwnedFragmentController onCameraListLoaded previousStatus:${cameraListData.previousStatus} status:${cameraListData.status} size:${cameraListData.cameras.size}")
        fragment.binding.cameralistSwipeToRefresh.isRefreshing = false
        isInitializing = cameraListData.status == CameraListStatus.INITIALIZING
        // dispatched by the declaration order of the status
        when (cameraListData.status.ordinal) {
            0 -> {
                showLoadingView(
                    fragment.binding.cameralistEmptytitle,
                    fragment.binding.cameralistEmptydesc,
                    fragment.binding.cameralistRecyclerview
                )
            }

            2 -> {
                showErrorView(fragment.binding.cameralistOwned)
            }

            else -> {
                if (cameraListData.previousStatus == CameraListStatus.INITIALIZING) {
                    baseLoadingOverlayHelper.hideLoading()
                }
                logger.debug("CameraListOwnedFragmentController showContent")
                // Keeps only cameras whose isCellular is true; with 4 cameras and 1 of them
                // cellular, the adapter gets 1.
                val displayModels = cameraListData.cameras.filter { it.isCellular }
                val otaJourneyCameraModels = otaJourneyCameraModels

                // No callback is passed here, so this path never launches a CameraListLoadTask.
                cameraListAdapter.submitModels(displayModels, otaJourneyCameraModels)
                if (fragment.view != null) {
                    // Shown before the empty check, so pull to refresh stays available whether or
                    // not cameras remain.
                    fragment.binding.cameralistSwipeToRefresh.isVisible = true
                    BannerViewHelper.hideView(
                        fragment.requireView().findViewById<View>(
                            R.id.error_state_card_view_stub))

                    val cameralistEmptyTitle = fragment.binding.cameralistEmptytitle
                    val cameralistEmptyDesc = fragment.binding.cameralistEmptydesc
                    val cameralistRecyclerview = fragment.binding.cameralistRecyclerview
                    // Checks the cellular cameras, so with none the empty-state text is shown
                    // rather than an empty recycler.
                    if (displayModels.isEmpty()) {
                        cameralistEmptyTitle.isVisible = true
                        cameralistEmptyDesc.isVisible = true
                        cameralistRecyclerview.isVisible = false
                    } else {
                        cameralistEmptyTitle.isVisible = false
                        cameralistEmptyDesc.isVisible = false
                        cameralistRecyclerview.isVisible = true
                    }

                    // The search toolbar is hidden on every content render in this path, even when
                    // cameras are shown.
                    searchAndFilterHelper.hideSearchToolbar(fragment)
                }
                hideErrorView()
            }
        }
    }
}
