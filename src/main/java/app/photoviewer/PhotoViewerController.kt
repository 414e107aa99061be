/*
 * Runs the gallery's full-screen photo viewer. It holds the pager binding, the adapter and the
 * injected helpers for sharing, saving, favorites, deletion, HD requests and banners, and exposes
 * them as public properties. A back press goes through a chain of handlers before the viewer is
 * closed. updateFabCompose rebuilds the camera-actions button row each time the live-stream flag
 * changes. The row shows only while the flag is on, the viewer is visible, the menu is visible and
 * the current item's camera has actions. The collector functions hand this controller to top-level
 * functions.
 */
package app.photoviewer

import app.gallery.tagcorrection.ReceiverDispatchFunction
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.view.View
import app.applink.prefs.LaunchDarklyServiceImpl
import app.base.BaseActivity
import app.camera.banner.LoadingOverlayHelper
import app.camera.banner.NoConnectionBanner
import app.camera.viewmodel2.CameraOnDemandBottomSheetViewModel
import app.camera.viewmodel2.CameraViewModel
import app.cameralist.controller.CameraListRepository
import app.factories.PhotoViewerTransitionAnimationController
import flags.FeatureFlag
import app.gallery.tagcorrection.TagCorrectionViewModel
import app.gallery.viewer.FullHdPhotoHelpers
import app.gallery.viewer.FullHdVideoRequestHandler
import app.gallery5.GalleryFragment2
import app.locale.StringProvider
import app.logging.LogLevel
import app.logging.Logger2
import app.model.LoadingState
import app.photo.save.PhotoViewerDependencies
import app.photo.save.PhotoViewerMenuVisibilityHelper
import app.photo.save.PhotoViewerResultHandler
import app.photo.save.PhotoViewerSaveHelper
import app.photo.save.PhotoViewerShareHelper
import app.photo.save.PhotoViewerToolbarIconHelper
import app.photoviewer.fullscreen.PhotoViewerFullscreenController
import app.photoviewer4.GalleryImageTracker
import app.settings.ui.viewBindingProperty
import connectivity.ConnectivityState
import javax.inject.Inject
import dalritor.applink.gallery.R
import dalritor.applink.gallery.databinding.PhotoviewerIncludeBinding
import dalritor.applink.photo_viewer.view.PhotoViewerViewPager

class PhotoViewerController @Inject constructor(
    val activity: BaseActivity,
    @JvmField
    val ownedGalleryFragment: GalleryFragment2,
    val photoViewerViewPagerAdapter: PhotoViewerPagerAdapter,
    val stringProvider: StringProvider,
    val photoViewerTransitionAnimationController: PhotoViewerTransitionAnimationController,
    private val galleryImageTracker: GalleryImageTracker,
    val galleryFullscreenPhotoItemAssembler: FullscreenPhotoItemAssembler,
    val photoViewerShareHelper: PhotoViewerShareHelper,
    val photoViewerSaveHelper: PhotoViewerSaveHelper,
    val photoViewerFullscreenController: PhotoViewerFullscreenController,
    val photoViewerFavoriteHelper: PhotoViewerResultHandler,
    val baseLoadingOverlayHelper: LoadingOverlayHelper,
    val fullHdPhotoDialogController: FullHdPhotoHelpers,
    val fullHdVideoDialogController: FullHdVideoRequestHandler,
    val photoViewerDeleteHelper: PhotoViewerDependencies,
    val noConnectivityBannerHelper: NoConnectionBanner,
    val connectivityState: ConnectivityState,
    val photoViewerBottomMenuAndTopToolbarIconHelper: PhotoViewerToolbarIconHelper,
    val photoViewerBottomMenuAndTopToolbarVisibilityHelper: PhotoViewerMenuVisibilityHelper,
    val tagCorrectionViewModel: TagCorrectionViewModel,
    val launchDarklyService: LaunchDarklyServiceImpl,
    val cameraListRepository: CameraListRepository,
    private val cameraViewModel: CameraViewModel,

    private val cameraOnDemandBottomSheetViewModel: CameraOnDemandBottomSheetViewModel,
) {
    // The binding comes from the activity through this delegate; photoViewBinding, viewPager and
    // updateFabCompose all read it.
    private val bindingDelegate = viewBindingProperty(activity, PhotoviewerIncludeBinding::bind)
    val photoViewBinding: PhotoviewerIncludeBinding by bindingDelegate
    // Index into the adapter's items that updateFabCompose uses to find the current camera; it
    // starts at 0 and nothing in this class ties it to viewPager.currentItem.
    var currentPosition = 0

    val viewPager get() = photoViewBinding.photoviewerViewpager

    fun getPhotoViewBinding2(): PhotoviewerIncludeBinding = photoViewBinding

    // The JVM name keeps this function from clashing with the getter generated for the
    // currentViewHolder property below. This function asks the adapter for its current holder,
    // while the property looks up the pager's current item.
    @JvmName("adapterCurrentViewHolder")
    fun getCurrentViewHolder(): PhotoViewerViewPagerViewHolder? = photoViewerViewPagerAdapter.currentViewHolder()

    val logger = Logger2(LogLevel.NONE, false, 0)

    // Photo id that downloadVideo passes to the save helper; it is null until something sets it.
    var pendingText: String? = null

    /**
     * The stream video's address that the share and save helpers download; null when the item has
     * no stream.
     */
    suspend fun preloadStreamVideo(item: PhotoItem): String? = item.streamVideoUrl.takeIf { it.isNotEmpty() }

    /** Saves the HD video of the photo whose id was kept in [pendingText] (its cached file). */
    suspend fun downloadVideo() = photoViewerSaveHelper.downloadVideoToGallery(pendingText)

    fun getPageBitmap(holder: PhotoViewerViewPagerViewHolder): Bitmap? {
        // A BitmapDrawable yields its bitmap directly. A ColorDrawable means there is no loaded
        // image, so the bitmap comes from the tracker instead. Any other drawable yields null.
        return when (val drawable = holder.photoViewerImage.drawable) {
            is BitmapDrawable -> drawable.bitmap
            is ColorDrawable -> {
                // Placeholder drawable: fall back to the bitmap tracked for the current gallery item
                val pagerViews = galleryImageTracker.viewProvider
                // This local shadows the controller's currentPosition field. It is the current
                // item of the pager found in the tracker's activity, and it indexes the tracker's
                // adapter items, so a position past the end gives a null id and a null bitmap.
                val currentPosition = pagerViews.activity
                    .requireViewById<PhotoViewerViewPager>(R.id.photoviewer_viewpager).currentItem
                val photoId = pagerViews.adapter.items.getOrNull(currentPosition)?.photoId
                photoId?.let { galleryImageTracker.getBitmapFromGalleryView2(it) }
            }
            else -> null
        }
    }

    init {
        logger.debug("PhotoViewerController init() this:$this")
        // On resume: both gallery tabs' viewers share the activity's pager, and the tab shown is the one resumed.
        app.settings.ui.LifecycleObservers.addOnResumeObserver(this::onViewResumed, ownedGalleryFragment as androidx.lifecycle.LifecycleOwner)
        ownedGalleryFragment.runOnViewStarted(this::onViewDestroyed)
        // Runs updateFabCompose again each time the live-stream flag changes, so the button row
        // follows the flag without waiting for a page change.
        launchDarklyService.addFlagListener(FeatureFlag.LIVE_VIDEO_STREAM) {
            updateFabCompose()
        }
    }

    val currentViewHolder: PhotoViewerViewPagerViewHolder?
        get() {
            val position = viewPager.currentItem
            return photoViewerViewPagerAdapter.getViewHolder(position)
        }

    // Returns whether the press was consumed. Handlers are tried in order, and the first one that
    // takes the press stops the rest: a visible loading overlay swallows it, then the fullscreen
    // controller may consume it, and then an active tag correction is ended by reloading tags.
    fun onBackPressed(): Boolean {
        var handled = false

        if (baseLoadingOverlayHelper.isLoadingVisible()) {
            handled = true
            logger.debug("PhotoViewerController   onBackPressed baseLoadingOverlayHelper:true")
        } else if (photoViewerFullscreenController.handleBackPressed()) {
            logger.debug("PhotoViewerController   onBackPressed photoViewerFullscreenController:true")
            handled = true
        } else if (tagCorrectionViewModel.tagCorrectionState.replayCache.firstOrNull() == LoadingState.ACTIVE) {
            tagCorrectionViewModel.reloadTags()
            logger.debug("PhotoViewerController   onBackPressed tagCorrectionViewModel:true")
            handled = true
        }

        // The viewer is closed only when none of the handlers took the press. The current page's
        // video player is released whatever closePhotoViewer returns.
        if (!handled) {
            handled = photoViewerTransitionAnimationController.closePhotoViewer()
            currentViewHolder?.releaseVideoPlayer()
            logger.debug("PhotoViewerController   onBackPressed photoViewerTransitionAnimationController:$handled")
        }
        // This runs on every path, handled or not, so the activity goes back to portrait even when
        // the overlay or the fullscreen controller took the press.
        activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        logger.debug("PhotoViewerController onBackPressed handled:$handled")
        return handled
    }

    private fun onViewDestroyed() {
        ReceiverDispatchFunction(this, 8).invoke()
    }

    private fun onViewResumed() {
        ReceiverDispatchFunction(this, 7).invoke()
    }

    // The collectors that the view's resume starts, under the names it calls them by.
    suspend fun collectPhotoList() = app.photoviewer.collectPhotoList(this)

    suspend fun observeBannerMessages() = collectMessages(this)

    suspend fun observeNavigationLayoutChanges() = collectLayout(this)

    suspend fun observePhotoStatus() = collectStatus(this)

    suspend fun bindViewModelData() = collectData(this)

    suspend fun getTagDataFromDB() = collectDataSourceState(this)

    fun updateFabCompose() {
        val flagOn = launchDarklyService.isFlagOn(FeatureFlag.LIVE_VIDEO_STREAM)

        // When the flag is off or the viewer is hidden, the row is hidden and the method returns
        // before any measuring or camera lookup.
        if (!flagOn || !ownedGalleryFragment.getViewState().isPhotoViewerVisible) {
            photoViewBinding.photoviewerFabComposeContainer.visibility = View.GONE
            return
        }

        val toolbar: View? = activity.findViewById(R.id.photoviewer_toolbar)

        // Distance in dp from the top of the toolbar to the bottom of the root view, 0 without a toolbar
        val distanceInDp = if (toolbar != null) {
            val location = IntArray(2)
            toolbar.getLocationInWindow(location)
            val topOfToolbarInDeviceCoords = location[1]

            val photoViewerHeight = photoViewBinding.photoviewerFabComposeContainer.rootView.height
            // Example: a root height of 2000 px and a toolbar top at 1800 px give 200 px, which is
            // 80 dp at density 2.5. A toolbar top below the root's bottom gives 0 instead of a
            // negative offset.
            val distanceInDeviceCoords = (photoViewerHeight - topOfToolbarInDeviceCoords).coerceAtLeast(0)

            val density = photoViewBinding.photoviewerFabComposeContainer.resources.displayMetrics.density
            distanceInDeviceCoords / density
        } else {
            0F
        }

        // When no camera matches the current item, the action set below is empty and the row is
        // hidden.
        val cameraId = photoViewerViewPagerAdapter.items.getOrNull(currentPosition)?.cameraId
        val camera = cameraListRepository.getState().cameras.find { it.id == cameraId }

        val cachedCameras = camera?.let {
            cameraViewModel.getAvailableActions(it).toSet()
        } ?: emptySet()

        // The row needs both available actions and a visible menu container. A non-empty set can
        // only come from a found camera, so camera is non-null inside setContent.
        if (cachedCameras.isNotEmpty() && photoViewBinding.photoviewerMenuContainer.visibility == View.VISIBLE) {
            photoViewBinding.photoviewerFabComposeContainer.visibility = View.VISIBLE

            // The content is set again on each call, so the offset and the actions always come
            // from the latest layout and camera.
            photoViewBinding.photoviewerFabComposeContainer.setContent {
                CameraOptionsRow(
                    cameraId = camera!!.id,
                    cachedCameras = cachedCameras,
                    bottomOffset = distanceInDp,
                    cameraOnDemandBottomSheetViewModel = cameraOnDemandBottomSheetViewModel,
                )
            }
        } else {
            photoViewBinding.photoviewerFabComposeContainer.visibility = View.GONE
        }
    }
}
