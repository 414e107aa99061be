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

    /**
     * Only the controller branch reacts to scroll state; holders ignore it.
     */
    override fun onPageScrollStateChanged(state: Int) {
        if (branch == 0) {
            val b = owner as PhotoViewerController
            b.logger.log("PhotoViewerController onPageScrollStateChanged:" + state)
            // 2 is ViewPager.SCROLL_STATE_SETTLING: once the swipe settles, playback on the
            // current holder pauses and its flipper stops.
            if (state == 2) {
                val holder = (b.photoViewerBottomMenuAndTopToolbarIconHelper.photoViewerViewPagerAdapter.get() as PhotoViewerPagerAdapter).currentViewHolder()
                if (holder != null) {
                    holder.pausePlayback()
                }
                val currentHolder = b.photoViewerViewPagerAdapter.currentViewHolder()
                if (currentHolder != null) {
                    val x: CustomViewFlipper = currentHolder.photoViewerFlipper
                    x.stopFlipping()
                    // The flipper listens to its own layout changes; this undoes the registration
                    // made when a preview-only page is selected.
                    x.removeOnLayoutChangeListener(x)
                    x.flipState = null
                }
            }
        }
    }

    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int,
    ) {
        // Only holder branches react; this runs on every scroll frame, so the pause and zoom reset
        // repeat throughout a drag.
        if (branch != 0) {
            val b = owner as PhotoViewerViewPagerViewHolder
            b.debugLogger.log("PhotoViewerViewPagerViewHolder onPageScrolled")
            b.pauseAction()
            b.zoomSurfaceView.resetZoom()
            // Cancels any touch gesture still in progress on the zoom view.
            b.zoomSurfaceView.dispatchTouchEvent(
                MotionEvent.obtain(0L, 0L, 3, 0.0f, 0.0f, 0.5f, 5.0f, 0, 1.0f, 1.0f, 0, 0)
            )
        }
    }

    override fun onPageSelected(position: Int) {
        if (branch == 0) {
            val b = owner as PhotoViewerController
            b.currentPosition = position
            b.updateFabCompose()
            val photoviewerViewpager = b.getPhotoViewBinding2().photoviewerViewpager
            // 0 is View.VISIBLE; while the pager is hidden, a selection only updates
            // currentPosition and calls updateFabCompose.
            if (photoviewerViewpager.visibility == 0) {
                val s = "PhotoViewerController onPageSelected:" + position
                b.logger.log(s)
                val y_ = (b.getPhotoViewBinding2().photoviewerViewpager.adapter as PhotoViewerPagerAdapter?)
                if (y_ != null) {
                    // A position past the item list yields null, and nothing further is selected.
                    val orNull = y_.items.getOrNull(position)
                    var holderPhotoItem: PhotoItem? = null
                    val photoId: PhotoId?
                    if (orNull != null) {
                        photoId = orNull.photoId
                    } else {
                        photoId = null
                    }
                    if (photoId != null) {
                        val b1 = b.ownedGalleryFragment
                        b1.selectPhoto(photoId)
                        val photoViewerConfig = b1.photoViewerConfig()
                        val toolbarHelper = b.photoViewerBottomMenuAndTopToolbarIconHelper
                        // The cast throws if the icon helper's adapter is not a
                        // PhotoViewerPagerAdapter.
                        val holder = (toolbarHelper.photoViewerViewPagerAdapter.get() as PhotoViewerPagerAdapter).currentViewHolder()
                        val z1 = false
                        if (holder != null) {
                            val photoItem = holder.displayMode
                            if (photoItem != null) {
                                toolbarHelper.updateToolbarForItem(photoItem, holder.isVisible, photoViewerConfig)
                                val hasPreviewOnly = photoItem.hasPreviewOnly()
                                val flipper = holder.photoViewerFlipper
                                // Repeat and HD preview buttons refresh for full items, and for
                                // preview-only items only while the flipper is flipping.
                                if (!hasPreviewOnly || photoItem.hasPreviewOnly() && flipper.isFlipping()) {
                                    val e_ = ZoomCallback(holder, 5)
                                    holder.repeatButton.post(e_)
                                    val e_2 = ZoomCallback(holder, 6)
                                    holder.hdPreviewButton.post(e_2)
                                }
                                // Items without video update only the HD status; video items take
                                // the video path below.
                                if (photoItem.hasNoVideo()) {
                                    toolbarHelper.photoViewHdStatusHelper.onPhotoShown(photoItem)
                                } else {
                                    if (photoItem.hasPreviewOnly()) {
                                        val c_ = DownloadStatus.AVAILABLE
                                        val z2 = photoItem.hdVideoStatus === c_
                                        // The flip state records whether the HD video is already
                                        // AVAILABLE.
                                        val a_2 = FlipState(holder, z2)
                                        flipper.addOnLayoutChangeListener(flipper)
                                        flipper.flipState = a_2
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
                                    if (!photoItem.hasStreamVideo()) {
                                        toolbarHelper.photoViewHdVideoStatusHelper.updateHdVideoStatus(photoItem)
                                    }
                                }
                            }
                        }
                        val viewPagerAdapter = b.photoViewerViewPagerAdapter
                        // This holder is looked up by position, apart from the current view holder
                        // used above.
                        val viewHolder = viewPagerAdapter.getViewHolder(position) as PhotoViewerViewPagerViewHolder?
                        if (viewHolder != null) {
                            val pendingPhoto = viewHolder.pendingPhoto
                            if (pendingPhoto != null && pendingPhoto.hasHdVideo()) {
                                b.photoViewerBottomMenuAndTopToolbarVisibilityHelper.refresh()
                            }
                        }
                        val viewHolder2 = viewPagerAdapter.getViewHolder(position) as PhotoViewerViewPagerViewHolder?
                        if (viewHolder2 != null) {
                            holderPhotoItem = viewHolder2.pendingPhoto
                        }
                        if (holderPhotoItem != null && holderPhotoItem.hasPreviewOnly()) {
                            val viewHolder3 = viewPagerAdapter.getViewHolder(position) as PhotoViewerViewPagerViewHolder?
                            if (viewHolder3 != null) {
                                val c_ = DownloadStatus.AVAILABLE
                                // The flipper starts with true only when the HD video status is
                                // exactly AVAILABLE.
                                viewHolder3.startFlipper(if (holderPhotoItem.hdVideoStatus === c_) true else z1)
                            }
                        }
                    }
                }
            }
        }
    }
}
