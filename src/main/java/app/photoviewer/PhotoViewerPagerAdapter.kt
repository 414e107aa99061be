/*
 * Supplies the pages of a gesture-aware photo and video pager from a list of PhotoItem, showing
 * none until ready is set. updateItems swaps the list only when it differs from the shown one.
 * onCreateViewHolder gives each page its own ExoPlayer and wires taps that toggle the page header.
 * onBindViewHolder fills a page with its item, using the gallery's thumbnail bitmap as an early
 * image when there is one, and applies the shared uiState. Recycling empties the page, releases
 * its player and restores view opacity so the holder can be reused.
 */
package app.photoviewer

import photo.gesture.PageGestureListener
import app.account.AccountRepository
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.View.MeasureSpec
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.view.children
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import app.base.BaseActivity
import cache.VideoCache
import cache.WorkManagerHolder
import com.alexvasilkov.gestures.commons.RecyclePagerAdapter
import connectivity.ConnectivityState
import dagger.Lazy
import app.gallery.viewer.FullHdVideoRequestHandler
import app.settings.ui.setClickListener
import app.photoviewer.fullscreen.PhotoViewerFullscreenController
import app.photoviewer.fullscreen.PhotoViewerUiState
import gallery.GalleryNavigationDelegate
import app.photo.save.PhotoLoadState
import app.photo.save.PhotoViewerLocationHelper
import app.photo.save.PhotoViewerMenuVisibilityHelper
import app.photo.save.PhotoViewerToolbarIconHelper
import app.locale.StringProvider
import app.logging.LogLevel
import app.logging.Logger2
import app.model.PhotoId
import app.camera.banner.LoadingOverlayHelper
import app.cache.repo.CustomTagRepository
import app.applink.prefs.ImageLoaderHelper
import app.applink.prefs.LaunchDarklyServiceImpl
import dalritor.applink.gallery.R
import subscription.storage.StorageSubscriptionsRepository
import app.gallery.tagcorrection.TagCorrectionViewModel
import gallery.species.GallerySpeciesHelper
import app.photoviewer4.GalleryImageTracker
import app.ui2.inflateViewInto

class PhotoViewerPagerAdapter(
    val photoViewerController: Lazy<PhotoViewerController>,
    private val activity: BaseActivity,
    private val accountRepository: AccountRepository,
    private val imageLoaderHelper: ImageLoaderHelper,
    private val stringProvider: StringProvider,
    private val storageSubscriptionsRepository: StorageSubscriptionsRepository,
    val photoViewerFullscreenController: PhotoViewerFullscreenController,
    private val galleryImageTracker: Lazy<GalleryImageTracker>,
    private val connectivityState: ConnectivityState,
    private val photoViewerBottomMenuAndTopToolbarIconHelper: PhotoViewerToolbarIconHelper,
    private val photoViewerLocationHelper: PhotoViewerLocationHelper,
    private val fullHdVideoDialogController: FullHdVideoRequestHandler,
    private val cacheDataSource: VideoCache,
    private val videoPreloadScheduler: WorkManagerHolder,
    private val photoViewerBottomMenuAndTopToolbarVisibilityHelper: PhotoViewerMenuVisibilityHelper,
    private val launchDarklyService: LaunchDarklyServiceImpl,
    private val galleryNavigationDelegate: GalleryNavigationDelegate,
    private val tagCorrectionViewModel: TagCorrectionViewModel,
    private val galleryBottomSheetModalTagsHelper: GallerySpeciesHelper,
    private val customTagRepository: CustomTagRepository,
    private val baseLoadingOverlayHelper: LoadingOverlayHelper
) : RecyclePagerAdapter<PhotoViewerViewPagerViewHolder>() {

    val logger = Logger2(LogLevel.NONE, false, 0)
    /**
     * The footer is inflated once without a parent and measured with UNSPECIFIED width and height,
     * so it reports its natural height; that single value is handed to every holder rather than
     * measured per page.
     */
    private val measuredHeight =
        (LayoutInflater.from(activity)
            .inflate(R.layout.photo_viewer_footer, null) as ViewGroup).also {
                it.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))
            }.measuredHeight
    /**
     * Reassigned on every onCreateViewHolder, so it points at the button of the most recently
     * created page; reading it before any page exists throws UninitializedPropertyAccessException.
     */
    lateinit var exoFullscreenBtn: ImageView

    /**
     * Renaming the setter keeps the JVM name of the property setter from clashing with the
     * setUiState function declared below, which takes the same parameter type.
     */
    @set:JvmName("assignUiState")
    var uiState = PhotoViewerUiState.PHOTO_VIEWER
    /**
     * Rebuilt for each created holder and set back to null when any holder is recycled.
     */
    private var player: ExoPlayer? = null
    /**
     * Gates getCount, so items can be filled before the pager is allowed to show them.
     */
    var ready = false
    var items: List<PhotoItem> = emptyList()

    /**
     * [ready] under the name the gallery's photo tap sets when it opens the viewer; closing
     * (PhotoViewerToGalleryAnimation.resetViews) clears it.
     */
    var transitionEnabled: Boolean
        get() = ready
        set(value) {
            ready = value
        }

    /** [indexOfPhoto] under the name the gallery's photo tap calls. */
    fun positionOf(photoId: PhotoId): Int = indexOfPhoto(photoId)

    /**
     * Returns the first match, or -1 when no item has this id.
     */
    fun indexOfPhoto(photoId: PhotoId): Int {
        return items.indexOfFirst { it.photoId == photoId }
    }

    /** Replaces the pages and redraws them only when the new list differs from the shown one. */
    fun updateItems(newItems: List<PhotoItem>) {
        // Lists are equal only when their sizes match and every pair at the same index passes
        // isSameAs; two empty lists count as equal, so no redraw happens and the old list objects
        // are kept.
        val same = newItems.size == items.size && newItems.indices.all { newItems[it].isSameAs(items[it]) }
        if (!same) {
            items = newItems
            notifyDataSetChanged()
        }
    }

    fun currentViewHolder(): PhotoViewerViewPagerViewHolder? {
        // Casts whatever holder the pager keeps for the current page; the result is null when none
        // exists.
        return getViewHolder(photoViewerController.get().viewPager.currentItem) as PhotoViewerViewPagerViewHolder?
    }

    fun setUiState(uiState: PhotoViewerUiState) {
        this.uiState = uiState
        // Only the pages on either side of the current one are updated here; pages created later
        // get the stored uiState in onBindViewHolder.
        getViewHolder(photoViewerController.get().viewPager.currentItem - 1)?.setUiState(uiState)
        getViewHolder(photoViewerController.get().viewPager.currentItem + 1)?.setUiState(uiState)
    }

    override fun getCount(): Int {
        // With ready false the pager sees zero pages even if items is filled.
        return if (ready) items.size else 0
    }

    override fun onBindViewHolder(holder: PhotoViewerViewPagerViewHolder, position: Int) {
        logger.debug("PhotoViewerViewPagerAdapter onBindViewHolder position:$position fullscreenUrl:${items[position].fullscreenUrl}")

        val cachedBitmap: Drawable?
        val galleryViewBitmap =
            galleryImageTracker.get().getBitmapFromGalleryView2(items[position].photoId)
        // The gallery's bitmap is wrapped as a drawable so the page has an image before its own
        // load finishes; with no bitmap the holder is given null.
        cachedBitmap = if (galleryViewBitmap != null) {
            BitmapDrawable(activity.resources, galleryViewBitmap)
        } else {
            null
        }
        holder.bind(
            items[position],
            cachedBitmap
        )
        // Reapplying the stored state makes a reused holder match the current mode rather than the
        // one it had before.
        holder.setUiState(uiState)
    }

    override fun onCreateViewHolder(container: ViewGroup): PhotoViewerViewPagerViewHolder {
        val context = activity.baseContext

        // One player per holder, built with a media source factory over the video cache's builder
        // so playback goes through that cache.
        player = ExoPlayer.Builder(context)
            .setMediaSourceFactory(DefaultMediaSourceFactory(cacheDataSource.cacheBuilder))
            .build()

        val root = inflateViewInto(container.context, R.layout.photoviewer_item, container)

        val holder = PhotoViewerViewPagerViewHolder(
            root,
            activity,
            imageLoaderHelper,
            stringProvider,
            storageSubscriptionsRepository,
            measuredHeight,
            connectivityState,
            photoViewerBottomMenuAndTopToolbarIconHelper,
            photoViewerLocationHelper,
            galleryBottomSheetModalTagsHelper.isInsiderClub(),
            fullHdVideoDialogController,
            player,
            cacheDataSource,
            videoPreloadScheduler,
            photoViewerController,
            photoViewerBottomMenuAndTopToolbarVisibilityHelper,
            launchDarklyService,
            galleryNavigationDelegate,
            tagCorrectionViewModel,
            galleryBottomSheetModalTagsHelper,
            customTagRepository,
            baseLoadingOverlayHelper
        )
        val photoViewerImage = holder.photoViewerImage
        exoFullscreenBtn = holder.playerView.findViewById(R.id.exo_fullscreen_icon)

        // A photo tap flips header visibility only in PHOTO_VIEWER mode; in other modes the tap
        // leaves the header as it is.
        photoViewerImage.setOnGesturesListener(PageGestureListener(this, holder) {
            if (uiState == PhotoViewerUiState.PHOTO_VIEWER) {
                holder.isVisible = !holder.isVisible
                holder.showPhotoViewerHeader(holder.isVisible)
            }
        })

        exoFullscreenBtn.setOnClickListener {
            photoViewerFullscreenController.requestFullScreen()
        }

        // Unlike the photo tap, the preview overlay toggles the header in every uiState.
        holder.previewOverlay.setClickListener {
            holder.isVisible = !holder.isVisible
            holder.showPhotoViewerHeader(holder.isVisible)
        }

        return holder
    }

    override fun onRecycleViewHolder(holder: PhotoViewerViewPagerViewHolder) {
        logger.debug("PhotoViewerViewPagerViewHolder recycle")
        // Clears the image and flipper, sends DESTROYED to the load-state stream, releases the
        // video player and resets opacity before the base class takes the holder back.
        holder.run {
            photoViewerImage.setImageDrawable(null)
            photoViewerFlipper.removeAllViews()
            progressBarState.onNext(PhotoLoadState.DESTROYED)
            displayMode = null
            releaseVideoPlayer()
            // Drops the adapter's own player reference after the holder releases its player.
            this@PhotoViewerPagerAdapter.player = null
            resetViewAlpha(itemView)
        }

        super.onRecycleViewHolder(holder)
    }

    companion object {
        // Restores full opacity on every view below the given one, leaving the map location untouched.
        fun resetViewAlpha(view: View) {
            // The map location view and everything under it are skipped. Only leaf views are set
            // to full opacity: a ViewGroup at alpha 0.5 stays at 0.5 while its children go to 1.
            if (view.id != R.id.photo_viewer_map_location) {
                if (view is ViewGroup) {
                    for (child in view.children) {
                        resetViewAlpha(child)
                    }
                } else {
                    view.alpha = 1f
                }
            }
        }
    }
}
