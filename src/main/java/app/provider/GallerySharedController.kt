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
import kotlinx.coroutines.Job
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
        gallerySharedFragment.runOnViewStarted(this::onViewResumed)
        gallerySharedFragment.runWhenReady(this::onViewDestroyed)
    }
}
