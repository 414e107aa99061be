package app.callbacks

import android.view.View
import androidx.compose.ui.unit.dp
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import app.applink.prefs.LaunchDarklyServiceImpl
import app.applink.prefs.PreferenceService
import app.camera.photos.GalleryItemAssembler
import app.cameralist.controller.CameraListRepository
import app.cameralist.controller.CameraListData
import app.gallery.photodelete.GalleryAdapter
import app.gallery.tagcorrection.TagCorrectionViewModel
import app.gallery5.GalleryFragmentContentHelper
import app.gallery5.GalleryLayoutChangeHelper
import app.locale.StringProvider
import app.logging.LogLevel
import app.logging.Logger2
import app.model.PhotoId
import app.ondemand.InstantRequestViewModel
import flags.FeatureFlag
import gallery.GalleryFilterRequest
import gallery.GalleryNavigationDelegate
import gallery.GalleryRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import dalritor.applink.R
import dalritor.applink.gallery.tabfragments.owned.GalleryOwnedFragment
import subscription.storage.StorageSubscriptionsRepository
import toolbar.ToolbarManager

/**
 * Binds itself to the fragment's view lifecycle on construction and keeps the camera capability
 * flags used to build the expandable FAB menu.
 */
class GalleryOwnedFragmentController(
    val galleryRepository: GalleryRepository,
    private val galleryOwnedFragment: GalleryOwnedFragment,
    val galleryItemAssembler: GalleryItemAssembler,
    val galleryFragmentContentHelper: GalleryFragmentContentHelper,
    val activityToolbar: ToolbarManager,
    val galleryAdapter: GalleryAdapter,
    private val galleryNavigationDelegate: GalleryNavigationDelegate,
    val preferenceService: PreferenceService,
    val storageSubscriptionsRepository: StorageSubscriptionsRepository,
    val cameraListRepository: CameraListRepository,
    private val stringProvider: StringProvider,
    private val launchDarklyService: LaunchDarklyServiceImpl,
    private val galleryLayoutChangeHelper: GalleryLayoutChangeHelper,
    val tagCorrectionViewModel: TagCorrectionViewModel,
    private val instantRequestViewModel: InstantRequestViewModel
) {

    @JvmField
    val logger = Logger2(LogLevel.NONE, false, 0)

    /** Set when the list must return to the top once the adapter has taken the next items. */
    var scrollToTopPending = false
    val fragment: GalleryOwnedFragment get() = galleryOwnedFragment
    /** The home director, which the navigation delegate is; set while its filter modal is open. */
    val director: GalleryNavigationDelegate get() = galleryNavigationDelegate
    var isFilterOpen = false
    /** The tab's filter view model, which the filter badge counts. */
    val filterViewModel: GalleryOwnedFilterViewModel get() = galleryOwnedFragment.galleryOwnedFilterViewModel
    /** Set when loading stopped while the pull-to-refresh indicator was still showing. */
    var hasPendingLoad = false
    /** The photo tag selected before the last update, for the refresh log line. */
    var loadTypeLabel = ""

    /**
     * Read inside the load coroutine, so a load that starts while this is set does nothing.
     */
    private var isPaused = false
    var isLoaded = false
    var gridLayoutManager: GridLayoutManager? = null
    private var loadJob: Job? = null
    private var fabJob: Job? = null
    /**
     * When set, the FAB container is hidden and neither flags nor menu are rebuilt.
     */
    var fabHidden = false
    private var hasLiveVideoStream = false
    private var hasStreamCapableCamera = false
    private var hasPhotoCapableCamera = false
    private var hasVideoCapableCamera = false
    /** The live video stream flag, read again at each menu build. */
    private val LIVE_VIDEO_STREAM_ENABLED: Boolean get() = launchDarklyService.isFlagOn(FeatureFlag.LIVE_VIDEO_STREAM)

    /**
     * Listeners are registered at construction, so this controller must exist before the
     * fragment's view is created to receive that first callback.
     */
    init {
        logger.debug("GalleryOwnedFragmentController init")
        galleryOwnedFragment.setOnViewCreatedListener(::onViewCreated)
        galleryOwnedFragment.setOnViewResumedListener(::onViewResumed)
        galleryOwnedFragment.setOnViewDestroyedListener(::onViewDestroyed)
    }

    fun getGalleryFragment(): GalleryOwnedFragment = galleryOwnedFragment

    /**
     * Each new view gets the grid, its column button, the pull-to-refresh and the toolbar's
     * observers, then the collectors of the loaded photos, the stored filters, the load-more
     * state, the loading status, the camera list, the subscription events and the tag
     * corrections, all in the view's scope; the live-stream flag rebuilds the FAB menu. The first
     * load starts at once.
     */
    private fun onViewCreated() {
        logger.debug("GalleryOwnedFragmentController onViewCreated")
        val binding = galleryOwnedFragment.binding
        val grid = GridLayoutManager(galleryOwnedFragment.requireContext(), preferenceService.galleryColumnCount)
        grid.spanSizeLookup = GallerySpanSizeLookup(this, 0)
        gridLayoutManager = grid
        binding.galleryRecyclerview.layoutManager = grid
        binding.galleryRecyclerview.adapter = galleryAdapter
        binding.galleryPulltorefresh.setOnRefreshListener(GalleryOwnedDispatcher<Any?>(0, this, galleryOwnedFragment))
        val scope = galleryOwnedFragment.viewLifecycleScope()
        galleryLayoutChangeHelper.setupGalleryLayoutButton(scope, binding.galleryRecyclerview, binding.galleryToolbar.galleryLayoutButton, grid, true)
        galleryOwnedFragment.observeToolbar()
        binding.galleryToolbar.galleryUniversalFilter.setOnClickListener { app.pagerender.DispatchingAction(this, 1)() }
        scope.launch { GalleryStateCollector(this@GalleryOwnedFragmentController).run() }
        scope.launch { GalleryFilterPrefsCollector(this@GalleryOwnedFragmentController).run() }
        scope.launch { GalleryBelnoLinLambda(this@GalleryOwnedFragmentController)(this) }
        scope.launch { GalleryMapCollectLambda(this@GalleryOwnedFragmentController)(this) }
        scope.launch { GalleryCollectLambda(this@GalleryOwnedFragmentController)(this) }
        scope.launch { GalleryItemsCollector(this@GalleryOwnedFragmentController).run() }
        scope.launch { GalleryEventsCollector(this@GalleryOwnedFragmentController, galleryOwnedFragment).run() }
        scope.launch { GalleryStatusCollector(this@GalleryOwnedFragmentController).run() }
        // The flag listener outlives the view, so only the first view registers it.
        if (!isLoaded) launchDarklyService.addFlagListener(FeatureFlag.LIVE_VIDEO_STREAM, FlagUpdateListener(this, 0))
        isLoaded = true
        isPaused = false
        loadGallery(GalleryFilterRequest.REFRESH)
    }

    /** Loads resume; a load left pending while the refresh indicator showed runs now. */
    private fun onViewResumed() {
        logger.debug("GalleryOwnedFragmentController onViewResumed hasPendingLoad:$hasPendingLoad")
        isPaused = false
        if (hasPendingLoad) {
            hasPendingLoad = false
            loadGallery(GalleryFilterRequest.REFRESH)
        }
    }

    /** Loads of the view that is gone stop, and later ones wait for the next view. */
    private fun onViewDestroyed() {
        logger.debug("GalleryOwnedFragmentController onViewDestroyed")
        isPaused = true
        loadJob?.cancel()
        fabJob?.cancel()
        gridLayoutManager = null
    }

    fun getAllCameras(): CameraListData = cameraListRepository.getState()

    /** The empty state's title and text, which the fragment shows when the gallery has no photos. */
    fun getEmptyStateTitle(): String = stringProvider.getString(R.string.gallery_empty_title)
    fun getEmptyStateSubtitle(): String = stringProvider.getString(R.string.gallery_empty_desc)

    fun loadGallery(loadRequest: GalleryFilterRequest) {
        logger.debug("GalleryOwnedFragmentController loadType load loadType:$loadRequest")
        // Only the latest request may fill the list; an earlier load still running is cancelled so
        // it cannot overwrite newer results.
        loadJob?.cancel()
        // Tied to the fragment's lifecycleScope, so the load is cancelled along with that
        // lifecycle.
        loadJob = galleryOwnedFragment.lifecycleScope.launch(Dispatchers.IO) {
            // The pause check runs when the coroutine starts, not when loadGallery is called.
            if (isPaused) return@launch
            GalleryRefreshTask(this@GalleryOwnedFragmentController, loadRequest, null).run()
        }
    }


    fun scrollToPhotoViewerPosition(photoId: PhotoId) {
        logger.debug("GalleryOwnedFragmentController scrollGalleryRecyclerViewToPhotoViewerPosition photoId:$photoId")

        // The adapter returns -1 for an unknown photo; that becomes null and no scroll happens.
        val position = galleryAdapter.getPositionForPhotoId(photoId).takeIf { it != -1 }

        if (position != null) {
            logger.debug("GalleryOwnedFragmentController getRecyclerViewPositionForPhotoViewerPhotoId position $position")
            // Offset from the top edge, e.g. a 1200 px tall list puts the item's top 600 px down.
            // An unmeasured list gives 0.
            val halfHeight = galleryOwnedFragment.binding.galleryRecyclerview.measuredHeight / 2
            // A hard cast: any other layout manager throws ClassCastException.
            with(galleryOwnedFragment.binding.galleryRecyclerview.layoutManager as GridLayoutManager) {
                scrollToPositionWithOffset(position, halfHeight)
            }
        }
    }


    /** Rebuilds the FAB menu; a rebuild still running is cancelled first. */
    fun updateFabMenu() {
        fabJob?.cancel()
        fabJob = galleryOwnedFragment.lifecycleScope.launch { showExpandableGalleryFabMenu() }
    }

    suspend fun showExpandableGalleryFabMenu() {
        logger.debug("GalleryOwnedFragmentController showExpandableGalleryFabMenu")
        val fragment = galleryOwnedFragment
        // Binding is read below, so nothing runs while the fragment has no view.
        if (fragment.view == null) return

        val composeView = fragment.binding.galleryFabComposeContainer
        val isViewingVideo = false
        if (!fabHidden) {
            composeView.visibility = View.VISIBLE
            hasLiveVideoStream =
                launchDarklyService.isFlagOn(FeatureFlag.LIVE_VIDEO_STREAM)

            // any() on an empty camera list is false, so with no cameras every capability is off.
            hasStreamCapableCamera = cameraListRepository.state.cameras.any { it.streamCapability }
            hasPhotoCapableCamera = cameraListRepository.state.cameras.any { it.commandsTakePhotoCapability }
            hasVideoCapableCamera = cameraListRepository.state.cameras.any { it.commandsTakeVideoCapability }
            // The instant-request menu that was built here was another version's code (its model,
            // design, actions and screens exist nowhere) and was dropped; the flags are kept.

        } else {
            // Capability flags keep their last values while the FAB is hidden.
            composeView.visibility = View.GONE
        }
    }

    companion object {
        /** The load, in the static form the flow collectors call. */
        fun loadGallery(controller: GalleryOwnedFragmentController, loadRequest: GalleryFilterRequest) =
            controller.loadGallery(loadRequest)
    }
}
