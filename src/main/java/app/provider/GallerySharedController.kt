package app.provider

import androidx.recyclerview.widget.GridLayoutManager
import app.camera.photos.GalleryItemAssembler
import app.gallery.photodelete.GalleryAdapter
import app.locale.StringProvider
import app.logging.LogLevel
import app.logging.Logger2
import app.zalmevex.ZalmeVexRepository
import app.applink.prefs.LaunchDarklyServiceImpl
import app.applink.prefs.PreferenceService
import app.gallery5.GalleryFragmentContentHelper
import app.gallery5.GalleryLayoutChangeHelper
import gallery.GalleryNavigationDelegate
import gallery.SharedGalleryRepository
import androidx.lifecycle.lifecycleScope
import app.callbacks.GallerySpanSizeLookup
import app.lanravan.ZalmeVexModel
import app.model.PhotoId
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import dalritor.applink.gallery.tabfragments.shared.GallerySharedFragment

/**
 * Holds the shared gallery screen's dependencies and the mutable state that the lambdas and the
 * collector read and write.
 */
class GallerySharedController(
    val galleryRepository: SharedGalleryRepository,
    val gallerySharedFragment: GallerySharedFragment,
    val galleryItemAssembler: GalleryItemAssembler,
    val galleryFragmentContentHelper: GalleryFragmentContentHelper,
    val galleryAdapter: GalleryAdapter,
    val galleryNavigationDelegate: GalleryNavigationDelegate,
    val preferenceService: PreferenceService,
    val zalmeVexRepository: ZalmeVexRepository,
    val stringProvider: StringProvider,
    launchDarklyService: LaunchDarklyServiceImpl,
    val galleryLayoutChangeHelper: GalleryLayoutChangeHelper
) {
    var initialized = false
    /** Set when the list must return to the top once the adapter has taken the next items. */
    var scrollToTopPending = false
    val fragment: GallerySharedFragment get() = gallerySharedFragment
    /** The home director, which the navigation delegate is; set while its filter modal is open. */
    val director: GalleryNavigationDelegate get() = galleryNavigationDelegate
    var isFilterOpen = false
    val galleryContentHelper: GalleryFragmentContentHelper get() = galleryFragmentContentHelper
    /** The repository whose paged data the tab shows, under the name the fragment reads. */
    val sharedGalleryViewModel: SharedGalleryRepository get() = galleryRepository
    /** Cleared while no camera is shared with the user; the fragment's empty states set it. */
    var isFilterEnabled = true

    /** The cameras shared with the user. */
    fun getCameras(): List<ZalmeVexModel> = zalmeVexRepository.zalmeVexListFlow.value.cameras

    /** Puts the photo the viewer showed back in the middle of the grid; an unknown photo moves nothing. */
    fun scrollGalleryRecyclerViewToPhotoViewerPosition(photoId: PhotoId) {
        logger.debug("GallerySharedFragmentController scrollGalleryRecyclerViewToPhotoViewerPosition photoId:$photoId")
        val position = galleryAdapter.getPositionForPhotoId(photoId)
        if (position != -1) {
            val recyclerView = gallerySharedFragment.binding.gallerySharedRecyclerview
            (recyclerView.layoutManager as GridLayoutManager).scrollToPositionWithOffset(position, recyclerView.measuredHeight / 2)
        }
    }

    /**
     * Each new view gets the grid, its column button, the pull-to-refresh and the toolbar's
     * observers, then the collectors of the shared data, the load-more state, the loading status
     * and the stored filters, all in the view's scope.
     */
    private fun onViewCreated() {
        logger.debug("GallerySharedFragmentController onViewCreated")
        val binding = gallerySharedFragment.binding
        val grid = GridLayoutManager(gallerySharedFragment.requireContext(), preferenceService.galleryColumnCount)
        grid.spanSizeLookup = GallerySpanSizeLookup(this, 1)
        layoutManager = grid
        binding.gallerySharedRecyclerview.layoutManager = grid
        binding.gallerySharedRecyclerview.adapter = galleryAdapter
        binding.gallerySharedPulltorefresh.setOnRefreshListener {
            gallerySharedFragment.lifecycleScope.launch(Dispatchers.IO) { RefreshLambda(this@GallerySharedController)() }
        }
        val scope = gallerySharedFragment.viewLifecycleScope()
        galleryLayoutChangeHelper.setupGalleryLayoutButton(scope, binding.gallerySharedRecyclerview, binding.gallerySharedToolbar.galleryLayoutButton, grid, true)
        gallerySharedFragment.observeToolbar()
        binding.gallerySharedToolbar.galleryUniversalFilter.setOnClickListener { app.pagerender.DispatchingAction(this, 3)() }
        scope.launch { ObserveItemsLambda(this@GallerySharedController)() }
        scope.launch { ObserveEmptyStateLambda(this@GallerySharedController)() }
        scope.launch { ObserveFilteredLambda(this@GallerySharedController)() }
        scope.launch { FilterPreferenceLambda(this@GallerySharedController)() }
        initialized = true
    }

    /** A refresh that was left pending when loading stopped runs now. */
    private fun onViewResumed() {
        logger.debug("GallerySharedFragmentController onViewResumed pendingRefresh:$pendingRefresh")
        if (pendingRefresh) {
            pendingRefresh = false
            gallerySharedFragment.lifecycleScope.launch(Dispatchers.IO) { RefreshLambda(this@GallerySharedController)() }
        }
    }

    /** The append job belongs to the view that is gone. */
    private fun onViewDestroyed() {
        logger.debug("GallerySharedFragmentController onViewDestroyed")
        loadJob?.cancel()
        loadJob = null
    }

    /** With no shared camera left: the refresh indicator stops and the no-camera state shows. */
    suspend fun refreshGuestsDataFromService() = ResetRefreshLambda(this)()
    /**
     * Replaced each time the load-more threshold is reached, and the old job is cancelled first.
     */
    var loadJob: Job? = null
    /**
     * Set when loading stops while the refresh indicator is still showing.
     */
    var pendingRefresh = false
    var isActive = true
    val logger = Logger2(LogLevel.NONE, false, 0)
    var layoutManager: GridLayoutManager? = null


    init {
        logger.debug("GallerySharedFragmentController init")
        // These callbacks are registered with the fragment at construction, so the controller must
        // exist before those view events occur.
        gallerySharedFragment.runOnViewCreated(this::onViewCreated)
        // On resume: the shared tab's fragment resumes when its tab is the one shown.
        app.settings.ui.LifecycleObservers.addOnResumeObserver(this::onViewResumed, gallerySharedFragment)
        gallerySharedFragment.runOnViewStarted(this::onViewDestroyed)
        // The append job is also cancelled when the view goes, as the owned tab does.
        app.settings.ui.LifecycleObservers.doOnViewDestroyed(this::onViewDestroyed, gallerySharedFragment)
    }
}
