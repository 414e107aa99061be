/*
 * Reacts to ViewPager events for one of two owners, cast from owner by branch: branch 0 treats it
 * as a PhotoViewerController and handles scroll-state changes and page selection, any other branch
 * treats it as a PhotoViewerViewPagerViewHolder and handles scrolling. An owner of the wrong type
 * for its branch throws ClassCastException on the first matching event. On selection the
 * controller's position and FAB update first; then, if the pager is visible, the item's photo is
 * selected in the gallery and the current holder's toolbar, buttons, flipper and video are set up.
 */
package app.photoviewer

import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager
import app.gallery3.DownloadStatus
import app.model.PhotoId
import app.settings.ui.FlipState
import dalritor.applink.photo_viewer.view.CustomViewFlipper

/**
 * Page change listener shared by two owners: branch 0 serves a [PhotoViewerController],
 * any other branch serves a [PhotoViewerViewPagerViewHolder].
 */
internal class PhotoViewerPageChangeListener(
    val owner: Any,
    val branch: Int,
) : ViewPager.OnPageChangeListener {
    private fun handleIndex(index: Int) { }

    private fun handleScroll(
        position: Float,
        positionOffset: Int,
        positionOffsetPixels: Int,
    ) { }

    private fun handleIndexChange(direction: Int) { }

    override fun onPageScrollStateChanged(state: Int) {
        if (branch == 0) {
            val controller = owner as PhotoViewerController
            controller.logger.log("PhotoViewerController onPageScrollStateChanged:" + state)
            // State 2 is ViewPager.SCROLL_STATE_SETTLING: once the pager settles toward a page,
            // the current holder's playback pauses and its flipper is stopped and detached.
            if (state == 2) {
                // A null or non-PhotoViewerPagerAdapter result from get() throws here rather than
                // being skipped.
                val holder = (controller.photoViewerBottomMenuAndTopToolbarIconHelper.photoViewerViewPagerAdapter.get() as PhotoViewerPagerAdapter).currentViewHolder()
                if (holder != null) {
                    holder.pausePlayback()
                }
                val currentHolder = controller.photoViewerViewPagerAdapter.currentViewHolder()
                if (currentHolder != null) {
                    val flipper: CustomViewFlipper = currentHolder.photoViewerFlipper
                    flipper.stopFlipping()
                    // The flipper is its own layout-change listener; removing it and clearing
                    // flipState undoes what onPageSelected sets up for preview-only items.
                    flipper.removeOnLayoutChangeListener(flipper)
                    flipper.flipState = null
                }
            }
        }
    }

    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int,
    ) {
        // This runs on every scroll callback, even a small drag, so each movement pauses playback,
        // resets zoom and cancels touches again.
        if (branch != 0) {
            val viewHolder = owner as PhotoViewerViewPagerViewHolder
            viewHolder.debugLogger.log("PhotoViewerViewPagerViewHolder onPageScrolled")
            viewHolder.pauseAction()
            viewHolder.zoomSurfaceView.resetZoom()
            // Cancels any touch gesture still in progress on the zoom view.
            viewHolder.zoomSurfaceView.dispatchTouchEvent(
                MotionEvent.obtain(0L, 0L, 3, 0.0f, 0.0f, 0.5f, 5.0f, 0, 1.0f, 1.0f, 0, 0)
            )
        }
    }

    override fun onPageSelected(position: Int) {
        if (branch == 0) {
            val controller = owner as PhotoViewerController
            // Position and FAB change before the visibility check, so they update even while the
            // pager is hidden.
            controller.currentPosition = position
            controller.updateFabCompose()
            val photoviewerViewpager = controller.getPhotoViewBinding2().photoviewerViewpager
            // 0 is View.VISIBLE; with the pager INVISIBLE or GONE nothing below runs.
            if (photoviewerViewpager.visibility == 0) {
                val message = "PhotoViewerController onPageSelected:" + position
                controller.logger.log(message)
                val pagerAdapter = (controller.getPhotoViewBinding2().photoviewerViewpager.adapter as PhotoViewerPagerAdapter?)
                if (pagerAdapter != null) {
                    // getOrNull turns an out-of-range position, such as 7 with 5 items, into null,
                    // which skips the rest instead of throwing.
                    val orNull = pagerAdapter.items.getOrNull(position)
                    var holderPhotoItem: PhotoItem? = null
                    val photoId: PhotoId?
                    if (orNull != null) {
                        photoId = orNull.photoId
                    } else {
                        photoId = null
                    }
                    if (photoId != null) {
                        val galleryFragment = controller.ownedGalleryFragment
                        // Keeps the gallery fragment's selection in step with the page now shown.
                        galleryFragment.selectPhoto(photoId)
                        val photoViewerConfig = galleryFragment.photoViewerConfig()
                        val toolbarHelper = controller.photoViewerBottomMenuAndTopToolbarIconHelper
                        // The toolbar is set up from the toolbar helper's adapter's current
                        // holder, while the block further down looks holders up by position in the
                        // controller's adapter.
                        val holder = (toolbarHelper.photoViewerViewPagerAdapter.get() as PhotoViewerPagerAdapter).currentViewHolder()
                        val defaultHdAvailable = false
                        if (holder != null) {
                            val photoItem = holder.displayMode
                            if (photoItem != null) {
                                toolbarHelper.updateToolbarForItem(photoItem, holder.isVisible, photoViewerConfig)
                                val hasPreviewOnly = photoItem.hasPreviewOnly()
                                val flipper = holder.photoViewerFlipper
                                // A non-preview item always posts both callbacks; a preview-only
                                // item posts them only while its flipper is flipping.
                                if (!hasPreviewOnly || photoItem.hasPreviewOnly() && flipper.isFlipping()) {
                                    val repeatCallback = ZoomCallback(holder, 5)
                                    // Posting runs the callbacks later on the UI thread instead of
                                    // inside this listener call.
                                    holder.repeatButton.post(repeatCallback)
                                    val hdPreviewCallback = ZoomCallback(holder, 6)
                                    holder.hdPreviewButton.post(hdPreviewCallback)
                                }
                                // An item without video only updates HD status; every video step
                                // below is skipped.
                                if (photoItem.hasNoVideo()) {
                                    toolbarHelper.photoViewHdStatusHelper.onPhotoShown(photoItem)
                                } else {
                                    // Preview-only items get a FlipState recording whether HD
                                    // video is AVAILABLE, compared by identity, and the flipper
                                    // starts hearing its own layout changes.
                                    if (photoItem.hasPreviewOnly()) {
                                        val available = DownloadStatus.AVAILABLE
                                        val hdVideoAvailable = photoItem.hdVideoStatus === available
                                        val flipState = FlipState(holder, hdVideoAvailable)
                                        flipper.addOnLayoutChangeListener(flipper)
                                        flipper.flipState = flipState
                                    }
                                    val hasHdVideo = photoItem.hasHdVideo()
                                    val thumbnailUrl = photoItem.mediumThumbnailUrl
                                    val fullscreenUrl = photoItem.fullscreenUrl
                                    val itemPhotoId = photoItem.photoId
                                    // An item with both HD and stream video loads only the
                                    // HD URL.
                                    if (hasHdVideo) {
                                        holder.loadVideo(itemPhotoId, photoItem.hdVideoUrl, fullscreenUrl, thumbnailUrl)
                                    } else if (photoItem.hasStreamVideo()) {
                                        holder.loadVideo(itemPhotoId, photoItem.streamVideoUrl, fullscreenUrl, thumbnailUrl)
                                    }
                                    // HD status is refreshed only without stream video, so an item
                                    // with both loads its HD URL but skips this update.
                                    if (!photoItem.hasStreamVideo()) {
                                        toolbarHelper.photoViewHdVideoStatusHelper.updateHdVideoStatus(photoItem)
                                    }
                                }
                            }
                        }
                        val viewPagerAdapter = controller.photoViewerViewPagerAdapter
                        val viewHolder = viewPagerAdapter.getViewHolder(position) as PhotoViewerViewPagerViewHolder?
                        if (viewHolder != null) {
                            val pendingPhoto = viewHolder.pendingPhoto
                            // A pending photo with HD video refreshes the toolbar visibility.
                            if (pendingPhoto != null && pendingPhoto.hasHdVideo()) {
                                controller.photoViewerBottomMenuAndTopToolbarVisibilityHelper.refresh()
                            }
                        }
                        // getViewHolder(position) is called up to three times, and each result is
                        // null-checked on its own.
                        val viewHolder2 = viewPagerAdapter.getViewHolder(position) as PhotoViewerViewPagerViewHolder?
                        if (viewHolder2 != null) {
                            holderPhotoItem = viewHolder2.pendingPhoto
                        }
                        if (holderPhotoItem != null && holderPhotoItem.hasPreviewOnly()) {
                            val viewHolder3 = viewPagerAdapter.getViewHolder(position) as PhotoViewerViewPagerViewHolder?
                            if (viewHolder3 != null) {
                                val available = DownloadStatus.AVAILABLE
                                // The flipper gets true only when HD status is AVAILABLE;
                                // otherwise it gets defaultHdAvailable, which is false.
                                viewHolder3.startFlipper(if (holderPhotoItem.hdVideoStatus === available) true else defaultHdAvailable)
                            }
                        }
                    }
                }
            }
        }
    }
}
