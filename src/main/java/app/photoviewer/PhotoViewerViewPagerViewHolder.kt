/*
 * Runs one page of a paged media viewer. Binding an item picks one of three views and lays it out
 * in a ConstraintLayout: a zoomable image for a plain photo, a flipper of preview frames, or a
 * video player. Video is loaded only when the toolbar helper reports this holder as the current
 * page. Loading prepares the player muted and paused, schedules a preload, observes that preload's
 * work and listens for page changes. Play, pause and release then switch the icons and the player,
 * and a background job started on play is cancelled on pause. setUiState switches between
 * fullscreen and the normal layout, and helper classes read this holder's state through its alias
 * properties.
 */
package app.photoviewer

import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.graphics.drawable.Drawable
import android.widget.ImageView
import coil.request.ImageRequest
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintSet
import androidx.lifecycle.LiveData
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import app.base.BaseActivity
import com.alexvasilkov.gestures.Settings
import com.alexvasilkov.gestures.commons.RecyclePagerAdapter
import app.applink.prefs.ImageLoaderHelper
import app.applink.prefs.LaunchDarklyServiceImpl
import connectivity.ConnectivityState
import app.cache.repo.CustomTagRepository
import flags.FeatureFlag
import app.gallery.viewer.FullHdVideoRequestHandler
import dagger.Lazy
import java.io.File
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.locale.StringProvider
import app.logging.LogLevel
import app.logging.Logger2
import app.model.PhotoId
import gallery.GalleryNavigationDelegate
import app.camera.banner.LoadingOverlayHelper
import progress.ProgressBarStateHolder
import dalritor.applink.gallery.R
import dalritor.applink.gallery.databinding.PhotoviewerItemBinding
import dalritor.applink.photo_viewer.view.PhotoViewerIndeterminateProgressBar
import dalritor.applink.photo_viewer.view.CustomViewFlipper
import dalritor.applink.photo_viewer.view.ZoomSurfaceView
import subscription.storage.StorageSubscriptionsRepository
import app.gallery.tagcorrection.TagCorrectionViewModel
import gallery.species.GallerySpeciesHelper
import tagview.TagViewHelper
import app.settings.ui.FlipState
import uikit.loadImage
import app.photoviewer.fullscreen.PhotoViewerUiState
import app.ui2.ContextUtils
import cache.VideoCache
import cache.WorkManagerHolder
import app.photo.save.PhotoViewerLocationHelper
import app.photo.save.PhotoViewerMenuVisibilityHelper
import app.photo.save.PhotoViewerToolbarIconHelper
import app.gallery5.PhotoViewerConfig
import app.camera.ui.PhotoViewerChildren

/**
 * Page of the photo viewer pager: shows a photo, a preview flipper or a video player
 * together with the location, species and tags of the media.
 */
class PhotoViewerViewPagerViewHolder(
    view: View, val activity: BaseActivity,
    val imageLoaderHelper: ImageLoaderHelper,
    val stringProvider: StringProvider,
    storageSubscriptionsRepository: StorageSubscriptionsRepository,
    val extraTopMargin: Int,
    val connectivityState: ConnectivityState,
    val pagerPositionTracker: PhotoViewerToolbarIconHelper?,
    val photoViewerLocationHelper: PhotoViewerLocationHelper,
    val autoPlayEnabled: Boolean,
    val fullHdVideoRequestHandler: FullHdVideoRequestHandler?,
    val player: ExoPlayer?,
    val cacheDataSource: VideoCache,
    val videoPreloadScheduler: WorkManagerHolder,
    val photoViewerController: Lazy<*>,
    val photoViewerBottomMenuAndTopToolbarVisibilityHelper: PhotoViewerMenuVisibilityHelper,
    val launchDarklyService: LaunchDarklyServiceImpl,
    val galleryNavigationDelegate: GalleryNavigationDelegate,
    val tagCorrectionViewModel: TagCorrectionViewModel,
    val galleryBottomSheetModalTagsHelper: GallerySpeciesHelper,
    val customTagRepository: CustomTagRepository,
    val baseLoadingOverlayHelper: LoadingOverlayHelper
) : RecyclePagerAdapter.ViewHolder(view) {

    /**
     * Every view this holder touches is reached from this binding of the page view passed to the
     * constructor.
     */
    val binding = PhotoviewerItemBinding.bind(view)
    val photoViewerImage = binding.photoviewerImg
    val photoViewerFlipper = binding.photoviewerFlipper
    val flipperBackground = binding.photoviewerFlipperBg
    /** The preview flipper, under the name the gallery toolbar reads it by. */
    val viewFlipper: CustomViewFlipper get() = photoViewerFlipper
    val playerView = binding.photoviewerVideoplayer
    val repeatButton: TextView = binding.photoviewerRepeatbutton
    val hdPreviewButton: TextView = binding.photoviewerHdPreviewButton
    /**
     * Wraps the page's progress view so its state is managed through one holder.
     */
    val progressBarState = ProgressBarStateHolder(binding.photoviewerProgress)
    /**
     * The tag helper gets the whole binding, so it works on the same page views as this holder.
     */
    val tagViewHelper = TagViewHelper(binding, stringProvider, storageSubscriptionsRepository, imageLoaderHelper, galleryBottomSheetModalTagsHelper)
    /** The species and tag chips' helper, under the name the species display reads it by. */
    val speciesAndCustomTagsHelper: TagViewHelper get() = tagViewHelper
    val locationTouchArea = binding.photoviewerLocationTouch
    val debugLogger = Logger2(LogLevel.NONE, false, 0)
    val logger get() = debugLogger
    /**
     * Set by loadVideo to the photo id's value and stays null until then; showOfflineVideoUi uses
     * it as the cached video's file name.
     */
    var currentPhotoId: String? = null
    /**
     * Has no initializer, so init must assign it, and it does so before the location title is
     * chosen from it.
     */
    val photoViewerSettings: PhotoViewerConfig

    /**
     * The video controls are looked up inside the player view, so its layout must contain each of
     * these ids; the non-null types make a missing id fail when the holder is built.
     */
    val playIcon: ImageView = playerView.findViewById(R.id.img_play)
    val pauseIcon: ImageView = playerView.findViewById(R.id.img_pause)
    val muteButton: ImageView = playerView.findViewById(R.id.mute_button)
    val offlineMessageText: TextView = playerView.findViewById(R.id.txt_offlinemessage)
    val loadingProgressBar: PhotoViewerIndeterminateProgressBar =
        playerView.findViewById(R.id.photoviewer_progressbar)
    val thumbnailImage: ImageView = playerView.findViewById(R.id.image_thumbnail)
    val replayIcon: ImageView = playerView.findViewById(R.id.img_replay)
    val zoomToggleIcon: ImageView = playerView.findViewById(R.id.img_fullscreen)

    val controlsLeftLayout: LinearLayout = playerView.findViewById(R.id.left_container)
    val controlsRightLayout: LinearLayout = playerView.findViewById(R.id.right_container)

    /**
     * The video is drawn on this zoomable surface; applyLayoutForDisplayMode turns its zoom off
     * and setUiState turns it on for fullscreen.
     */
    val zoomSurfaceView: ZoomSurfaceView = playerView.findViewById(R.id.zoom_textureview)
    /**
     * One listener instance per holder, so releaseVideoPlayer can remove exactly what loadVideo
     * added.
     */
    val playerListener = PlaybackStateListener(this)
    /**
     * Holds the last job started by startPlayback or resumeIfPlaying; pausePlayback and
     * resumeIfPlaying cancel it before it can outlive a pause.
     */
    var backgroundJob: Job? = null
    /**
     * Kept so the next loadVideo can detach it before adding a new observer for the next video.
     */
    private var preloadObserver: PreloadWorkObserver? = null
    // Each getPreLoadWorkInfo call returns a new LiveData, so the old observer is removed from the one it was added to.
    private var preloadWork: LiveData<androidx.work.WorkInfo?>? = null
    /**
     * Kept so each loadVideo swaps the listener instead of stacking another on the view pager.
     */
    private var pageChangeListener: PhotoViewerPageChangeListener? = null
    var isVideoPlaying: Boolean = false
    var isVideoLoading: Boolean = false
    var isBound: Boolean = false
    var currentItem: PhotoItem? = null
    var pendingItem: PhotoItem? = null

    /** The names that the pager's listeners and actions read the shown and the waiting item by. */
    var displayMode: PhotoItem?
        get() = currentItem
        set(value) { currentItem = value }
    /**
     * pendingPhoto and pendingDisplayMode both read the same pendingItem field.
     */
    val pendingPhoto: PhotoItem? get() = pendingItem
    val pendingDisplayMode: PhotoItem? get() = pendingItem
    val bottomMenuVisibilityHelper: PhotoViewerMenuVisibilityHelper get() = photoViewerBottomMenuAndTopToolbarVisibilityHelper
    /** The names that the player listener reads the video's job, thumbnail and spinner by. */
    val videoProgressJob: Job? get() = backgroundJob
    val previewImage: ImageView get() = thumbnailImage
    val videoLoadingIndicator: PhotoViewerIndeterminateProgressBar get() = loadingProgressBar

    /** Whether the viewer's toolbar and bottom menu show over this page; a tap on the page toggles it. */
    var isVisible: Boolean = true
    /** The layer over a preview's frames that takes the taps. */
    val previewOverlay: View get() = flipperBackground

    /** The names the play, pause and mute clicks read the video cache and controls by. */
    val videoCache: VideoCache get() = cacheDataSource
    /** The cached video's file is named by the photo id, as showOfflineVideoUi reads it. */
    val videoFileName: String? get() = currentPhotoId
    /** The page's item has a video to play (HD or stream). */
    val isVideoAvailable: Boolean get() = currentItem?.let { it.hasHdVideo() || it.hasStreamVideo() } == true
    val volumeIcon: ImageView get() = muteButton
    /** The host that opens the tag correction sheet over the viewer (the home director, as the gallery's navigation delegate). */
    val galleryHost: GalleryNavigationDelegate get() = galleryNavigationDelegate
    val photoViewerConfig: PhotoViewerConfig get() = photoViewerSettings

    /**
     * Offline handling for the video page goes through showOfflineVideoUi; the message appears
     * only when no cached file exists.
     */
    fun showOfflineState() = showOfflineVideoUi()

    /**
     * Shows or hides the viewer's toolbar and bottom menu through the visibility helper; this
     * holder's own views are left unchanged.
     */
    fun showPhotoViewerHeader(visible: Boolean) {
        if (visible) bottomMenuVisibilityHelper.show() else bottomMenuVisibilityHelper.hide()
    }

    init {
        val surfaceTextureListener = ZoomSurfaceTextureListener(this)
        debugLogger.debug("PhotoViewerViewPagerViewHolder init")

        // get() on the Lazy builds or fetches the controller, and the cast throws if it holds
        // another type; the config must be read here because the title below depends on it.
        photoViewerSettings = (photoViewerController.get() as PhotoViewerController).ownedGalleryFragment.getPhotoViewerConfig()
        val backgroundNotification = if (photoViewerSettings.useAlternateLocationTitle)
            R.string.background_notification
        else
            R.string.background

        binding.photoviewerLocationTitle.text = stringProvider.getString2(backgroundNotification)
        binding.photoviewerSpeciesTitle.text = stringProvider.getString2(R.string.species)
        // Locale.ROOT keeps the upper-casing of the replay label independent of the device
        // language.
        repeatButton.text = stringProvider.getString2(R.string.replay).uppercase(Locale.ROOT)
        binding.photoviewerHdPreviewButton.text = stringProvider.getString2(R.string.view_HD_preview)
        // Turns off the gesture library's exit gesture on the photo, so pulling the image does not
        // start an exit animation.
        photoViewerImage.controller.settings.setExitType(Settings.ExitType.NONE)

        // A fresh page starts with the loading spinner showing and the play, mute and offline
        // views hidden.
        isVideoLoading = false
        hideVideoControls()

        // The texture listener is given this holder so it can reach the player and views once the
        // surface exists.
        zoomSurfaceView.setSurfaceTextureListener(surfaceTextureListener)

        // Both lambdas run on the main thread in the activity's lifecycle scope, so they stop when
        // that scope is cancelled; the inner launch lets uiSyncLambda run alongside
        // editStateLambda instead of after it.
        activity.lifecycleScope.launch(Dispatchers.Main) { launch { uiSyncLambda() }; editStateLambda() }

        // The zoom surface starts hidden.
        zoomSurfaceView.visibility = View.GONE
    }

    /**
     * Shows [item] on this page: the layout and the view its kind needs (the image, the preview's frames, or the video
     * player, which the page listener loads through [loadVideo] once the page is current). The gallery's bitmap, when
     * it has one, stays on the image until the full-size image arrives.
     */
    fun bind(item: PhotoItem, cachedBitmap: Drawable?) {
        // Holders are recycled, so every field set below replaces the previous item's state.
        debugLogger.debug("PhotoViewerViewPagerViewHolder bind ${item.photoId}")
        currentItem = item
        isBound = true
        // Runs after currentItem is set, because the layout picks its anchor view from the new
        // item.
        applyLayoutForDisplayMode()
        val isVideo = item.hasHdVideo() || item.hasStreamVideo()
        // Each view shows for one kind of item; an item with a video flag and preview-only shows
        // the flipper and keeps the player hidden.
        photoViewerImage.visibility = if (item.hasNoVideo()) View.VISIBLE else View.GONE
        photoViewerFlipper.visibility = if (item.hasPreviewOnly()) View.VISIBLE else View.GONE
        // The tap layer over the frames always matches the flipper's visibility.
        flipperBackground.visibility = photoViewerFlipper.visibility
        playerView.visibility = if (isVideo && !item.hasPreviewOnly()) View.VISIBLE else View.GONE
        when {
            item.hasPreviewOnly() -> {
                // Frames from a previously bound item are removed, otherwise a recycled page would
                // keep adding frames to the old ones.
                photoViewerFlipper.removeAllViews()
                for (url in item.videoPreviewUrls) {
                    val frame = ImageView(itemView.context)
                    // Each frame loads its own preview URL, with the medium thumbnail passed as
                    // the fallback image.
                    frame.loadImage(url, imageLoaderHelper.imageLoader, item.mediumThumbnailUrl)
                    photoViewerFlipper.addView(frame)
                }
                startFlipper(true)
            }
            // Only plain photos are requested here; the cached drawable is the placeholder until
            // the full-screen URL loads. Video items load later through loadVideo.
            item.hasNoVideo() -> imageLoaderHelper.imageLoader.enqueue(
                ImageRequest.Builder(itemView.context)
                    .data(item.fullscreenUrl)
                    .placeholder(cachedBitmap)
                    .target(photoViewerImage)
                    .build()
            )
        }
    }

    /**
     * Pins the item's main view to the parent's top and bottom, so in fullscreen it spans the
     * whole container instead of sitting below a top margin.
     */
    fun applyFullscreenConstraints() {
        ConstraintSet().apply {
            clone(binding.photoviewerContainer)
            // The checks run in order, so an item with no video always anchors on the image; a
            // null item or one with no matching flag also falls back to the image.
            val anchor = when {
                currentItem?.hasNoVideo() == true -> R.id.photoviewer_img
                currentItem?.hasPreviewOnly() == true -> R.id.photoviewer_flipper
                currentItem?.hasHdVideo() == true -> R.id.photoviewer_videoplayer
                currentItem?.hasStreamVideo() == true -> R.id.photoviewer_videoplayer
                else -> R.id.photoviewer_img
            }
            clear(anchor, ConstraintSet.TOP)
            connect(anchor, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
            clear(anchor, ConstraintSet.BOTTOM)
            connect(anchor, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, binding.root.top)
            applyTo(binding.photoviewerContainer)
        }
    }

    fun manageMediaTagButton(view: TextView?, speciesTitle: String?, date: String?) {
        // Chips from a previously bound item are removed and the species container is hidden
        // before anything else runs.
        binding.photoviewerSpeciesContainer.run {
            removeAllViews()
            visibility = View.GONE
        }

        val isMediaTagFlagEnabled =
            launchDarklyService.isFlagOn(FeatureFlag.IS_MEDIA_TAG_ENABLED) ||
                    launchDarklyService.isFlagOn(FeatureFlag.MEDIA_CUSTOM_METADATA)
        debugLogger.debug("PhotoViewerViewPagerViewHolder manageMediaTagButton isMediaTagFlagEnabled $isMediaTagFlagEnabled")
    }

    fun startFlipper(isNormalStartState: Boolean) {
        Log.d("TAG", "PhotoViewerViewPagerViewHolder startFlipper-")
        photoViewerFlipper.apply {
            // Restores full opacity on the current frame before flipping restarts, in case it had
            // been faded out.
            currentView?.alpha = 1f
            // The replay and HD-preview buttons are hidden while the preview is flipping.
            repeatButton.visibility = View.GONE
            hdPreviewButton.visibility = View.GONE
            startFlipping()
            // The flip state carries this holder and isNormalStartState, so the flipper's
            // callbacks can reach the page's views.
            registerFlipListener(this, FlipState(this@PhotoViewerViewPagerViewHolder, isNormalStartState))
        }

    }
    /** Gives the flipper its flip state and lets it follow its own layout changes, as the page listener does. */
    private fun registerFlipListener(flipper: CustomViewFlipper, state: FlipState) {
        // The flipper is registered as a listener on its own layout changes.
        flipper.addOnLayoutChangeListener(flipper)
        flipper.flipState = state
    }

    fun loadVideo(photoId: PhotoId, videoUrl: String, thumbnail: String, fallbackUrl: String) {
        // Starts each load with the loading flag cleared.
        isVideoLoading = false
        connectivityState.checkConnectivity()
        debugLogger.debug("PhotoViewerViewPagerViewHolder loadVideo videoUrl: $videoUrl")
        // Only the holder the tracker reports as current loads video, so neighbouring pages that
        // the pager binds early do not take over the player.
        if(pagerPositionTracker?.currentItemHolder == this) {
            hideVideoControls()
            thumbnailImage.loadImage(thumbnail, imageLoaderHelper.imageLoader, fallbackUrl)
            currentPhotoId = photoId.value
            // The preload is keyed by the photo id; the same id names the cached file that
            // showOfflineVideoUi looks for.
            videoPreloadScheduler.schedulePreLoadVideo(photoId.value, videoUrl)
            val mediaItem = MediaItem.fromUri(photoId.value)
            // Building the source from the cache's data source factory makes playback read through
            // the video cache.
            val mediaSource =
                ProgressiveMediaSource.Factory(cacheDataSource.cacheDataSourceFactory).createMediaSource(mediaItem)
            (player)?.run {
                // Passing true resets the playback position, so a reused player does not resume
                // from the previous video's position.
                setMediaSource(mediaSource, true)
                prepare()
                // The player is prepared but stays paused and muted; playback starts only through
                // playAction or startPlayback.
                playWhenReady = false
                volume = 0F
                addListener(playerListener)
            }
            // The replay icon is reset for the new video.
            replayIcon.setImageResource(R.drawable.video_player_replay_icon)
            val workInfoData = videoPreloadScheduler.getPreLoadWorkInfo()
            // The observer is removed from the LiveData it was added to, then the new LiveData and
            // observer replace them.
            preloadObserver?.let { preloadWork?.removeObserver(it) }
            preloadWork = workInfoData
            workInfoData?.let {work->
                preloadObserver = PreloadWorkObserver(this,photoId).also { work.observe(activity, it) }
            }
            // The player is attached to the view only after it has been configured.
            playerView.player = player
            val viewPager = (photoViewerController.get() as PhotoViewerController).viewPager
            pageChangeListener?.let { viewPager.removeOnPageChangeListener(it) }
            // The page listener is swapped on each load, so only one is registered from this
            // holder.
            pageChangeListener = PhotoViewerPageChangeListener(this, 1).also { viewPager.addOnPageChangeListener(it) }
        }
    }

    fun pauseAction() {
        debugLogger.debug("PhotoViewerViewPagerViewHolder pauseAction")
        // The icons are swapped only while isVideoPlaying is true; pausePlayback below still runs
        // in every case.
        if (isVideoPlaying) {
            pauseIcon.visibility = View.INVISIBLE
            playIcon.visibility = View.VISIBLE
        }
        pausePlayback()
    }

    fun pausePlayback() {
        // Nothing happens unless the attached player reports it is playing, so pausing a stopped
        // or detached player is a no-op.
        if (playerView.player?.isPlaying == true) {
            playerView.player?.playWhenReady = false
            playerView.player?.playbackState
            if (backgroundJob?.isActive == true) {
                // Cancels the job that startPlayback launched, so its delayed work does not run
                // after the pause.
                backgroundJob!!.cancel(null)
            }
        }
    }

    fun playAction() {
        // prepare is called again because releaseVideoPlayer stops the player, and a stopped
        // ExoPlayer must be prepared before it can play.
        player?.prepare()
        offlineMessageText.visibility = View.INVISIBLE
        playIcon.visibility = View.INVISIBLE
        pauseIcon.visibility = View.VISIBLE
        thumbnailImage.visibility = View.INVISIBLE
        startPlayback(false)
    }

    fun startPlayback(seekToStart: Boolean) {
        // The guard stops a second start while already playing. With seekToStart set it only
        // seeks, so playback resumes only if playWhenReady is already true.
        if (playerView.player?.isPlaying != true) {
            if (seekToStart) {
                playerView.player?.seekToDefaultPosition()
            } else {
                playerView.player?.play()
            }

            // The GlobalScope job is not tied to any lifecycle, which is why it is stored for
            // pausePlayback to cancel.
            backgroundJob = GlobalScope.launch { DelayedLoadLauncher(this@PhotoViewerViewPagerViewHolder).run() }
        }
    }

    fun releaseVideoPlayer() {
        debugLogger.debug("PhotoViewerViewPagerViewHolder loadVideo releaseVideoPlayer")
        pauseIcon.visibility = View.INVISIBLE
        hideVideoControls()
        // The player is stopped and detached but not released, so a later loadVideo can use it
        // again.
        player?.stop()
        // Removes the same listener instance that loadVideo added.
        player?.removeListener(playerListener)
        playerView.player = null
    }

    fun applyLayoutForDisplayMode() {
        ConstraintSet().apply {
            clone(binding.photoviewerContainer)
            val anchor = when {
                currentItem?.hasNoVideo() == true -> R.id.photoviewer_img
                currentItem?.hasPreviewOnly() == true -> R.id.photoviewer_flipper
                currentItem?.hasHdVideo() == true -> R.id.photoviewer_videoplayer
                currentItem?.hasStreamVideo() == true -> R.id.photoviewer_videoplayer
                else -> R.id.photoviewer_img
            }
            clear(anchor, ConstraintSet.TOP)
            // Example: a 48px dimension with an extraTopMargin of 24 gives a top margin of 72
            // while offline and 48 while online.
            val topMargin = itemView.resources.getDimension(R.dimen.video_view_top_margin).toInt()
            connect(
                anchor, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP,
                if (connectivityState.isOffline()) topMargin + extraTopMargin
                else topMargin
            )
            // The name view is placed directly under whichever view is the anchor.
            connect(R.id.photoviewer_name, ConstraintSet.TOP, anchor, ConstraintSet.BOTTOM, 0)
            // The anchor's bottom is cleared, so the view keeps its own height instead of
            // stretching to the parent as in fullscreen.
            clear(anchor, ConstraintSet.BOTTOM)
            applyTo(binding.photoviewerContainer)

            when {
                currentItem?.hasNoVideo() == true -> {
                    binding.photoviewerImg.run {
                        // Images and preview frames size to their content; the video player gets a
                        // fixed height from dimensions.
                        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                        requestLayout()
                    }
                }
                currentItem?.hasPreviewOnly() == true -> {
                    binding.photoviewerFlipper.run {
                        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                        requestLayout()
                    }
                }
                currentItem?.hasHdVideo() == true || currentItem?.hasStreamVideo() == true -> {
                    // Leaving fullscreen or rebinding a video pauses it first.
                    pauseAction()
                    zoomSurfaceView.run {
                        resetZoom()
                        // A synthetic ACTION_CANCEL ends any pinch or drag still in progress, so
                        // the reset zoom is not changed by a stale gesture.
                        dispatchTouchEvent(
                            MotionEvent.obtain(0L, 0L, MotionEvent.ACTION_CANCEL, 0F, 0F, 0.5F, 5.0f, 0, 1F, 1F, 0, 0)
                        )
                    }
                    zoomToggleIcon.setImageResource(R.drawable.video_player_zoom_in_icon)
                    // Zoom is off in the normal layout; setUiState turns it back on only in
                    // fullscreen.
                    zoomSurfaceView.isZoomEnabled = false
                    binding.photoviewerVideoplayer.run {
                        layoutParams.height = ContextUtils.getDimensionPixels(context, R.dimen.video_view_height)
                        requestLayout()
                    }
                }
            }
        }
    }

    fun setUiState(uiState: PhotoViewerUiState) {
        debugLogger.debug("PhotoViewerViewPagerViewHolder setUiState ${uiState.name}")
        if (uiState == PhotoViewerUiState.FULLSCREEN) {
            // In fullscreen every child returned by PhotoViewerChildren is made invisible, so only
            // the media is shown.
            PhotoViewerChildren.forEachChild(this) { child -> child.visibility = View.INVISIBLE }
            applyFullscreenConstraints()
            // The image fills its parent in fullscreen, while applyLayoutForDisplayMode sets it
            // back to wrap content.
            binding.photoviewerImg.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            binding.photoviewerImg.requestLayout()
            binding.photoviewerImg.requestLayout()
            zoomSurfaceView.isZoomEnabled = true
            zoomToggleIcon.setImageResource(R.drawable.video_player_zoom_out_icon)
        } else {
            PhotoViewerChildren.forEachChild(this) { child -> child.visibility = View.VISIBLE }
            // Returning to the normal layout reapplies the top margin and, for video, pauses and
            // turns zoom off again.
            applyLayoutForDisplayMode()
        }
        // Double-tap and pinch zoom on the photo work only in fullscreen.
        binding.photoviewerImg.controller.settings.setDoubleTapEnabled(
            uiState == PhotoViewerUiState.FULLSCREEN
        )
        binding.photoviewerImg.controller.settings.setZoomEnabled(
            uiState == PhotoViewerUiState.FULLSCREEN
        )
    }

    fun resumeIfPlaying(isShown: Boolean) {
        // The views coroutine is launched on the main thread on every call, whatever isShown is.
        CoroutineScope(Dispatchers.Main).launch { ShowViewsCoroutine(this@PhotoViewerViewPagerViewHolder).run() }

        // The refresh restarts only for a shown page whose player is ready and set to play; the
        // previous job is cancelled first so two never run together.
        if (isShown && playerView.player != null &&
            playerView.player?.playbackState == Player.STATE_READY && playerView.player!!.playWhenReady
        ) {
            backgroundJob?.cancel()
            backgroundJob = GlobalScope.launch { DelayedRefreshLauncher(this@PhotoViewerViewPagerViewHolder).run() }
        }
    }

    fun showOfflineVideoUi() {
        debugLogger.debug("PhotoViewerViewPagerViewHolder videoConnectivityOfflineUI")
        // The cached file is looked up in the parent of the cache folder under the photo id. When
        // it exists, nothing changes here and the cached video can still play offline.
        if (!File(cacheDataSource.getCacheFolder().parent, currentPhotoId).exists()) {
            loadingProgressBar.visibility = View.INVISIBLE
            offlineMessageText.text = stringProvider.getString2(R.string.player_offline)
            offlineMessageText.visibility = View.VISIBLE
        }
    }

    fun hideVideoControls() {
        // Shows the loading spinner and hides the play, mute and offline views; the pause icon is
        // left as it was, which is why releaseVideoPlayer hides it separately.
        loadingProgressBar.visibility = View.VISIBLE
        playIcon.visibility = View.INVISIBLE
        muteButton.visibility = View.INVISIBLE
        offlineMessageText.visibility = View.INVISIBLE
    }
}
