/*
 * Turns one integer action code into a user action on the media shown in the pager's current page.
 * Each invocation reads the current view holder from the controller, checks which kind of media
 * its display item carries (no video, HD video, stream video, preview only) and passes the work to
 * the controller's share, save, favorite, delete or full-HD dialog helpers. Stream videos are
 * first preloaded in a coroutine on the owning fragment's view lifecycle scope. All actions except
 * cancel-HQ do nothing when no current holder or display item exists; cancel-HQ always ends in a
 * back press.
 */
package app.photoviewer

import app.R
import android.view.MotionEvent
import kotlinx.coroutines.launch
import app.gallery.viewer.requestFullHd

class PhotoViewerActionTask (
    private val viewModel: PhotoViewerController,
    private val actionType: Int
) : () -> Unit {
    override fun invoke() {
        // Any code other than the six constants, including unknown values, falls through to the
        // full-HD request.
        when (actionType) {
            ACT_TYPE_SHARE -> handleShareAction(viewModel.getCurrentViewHolder())
            ACT_TYPE_DOWNLOAD -> handleDownloadAction(viewModel.getCurrentViewHolder())
            ACT_TYPE_DELETE -> handleDeleteAction()
            ACT_TYPE_FAVORITES -> handleFavoritesAction(viewModel.getCurrentViewHolder())
            ACT_TYPE_CANCEL_HQ -> handleCancelHqAction()
            ACT_TYPE_REQUEST_FULL_HD_VIDEO -> handleFullHdVideoAction(viewModel.getCurrentViewHolder())
            else -> handleFullHdAction(viewModel.getCurrentViewHolder())
        }
    }

    private fun handleShareAction(viewHolder: PhotoViewerViewPagerViewHolder?) {
        val item = viewHolder?.displayMode ?: return
        // The checks run in this order, so an item matching more than one kind is handled by the
        // first match. A photo is shared as the page's bitmap, and nothing happens if no bitmap is
        // available.
        if (item.hasNoVideo()) {
            viewModel.getPageBitmap(viewHolder)?.let {
                viewModel.photoViewerShareHelper.sharePhoto(it)
            }
        } else if (item.hasHdVideo()) {
            viewModel.photoViewerShareHelper.shareVideo(viewHolder)
        } else if (item.hasStreamVideo()) {
            // Preloading suspends, so it runs in the view lifecycle scope. A null result means
            // nothing is shared.
            viewModel.ownedGalleryFragment.viewLifecycleScope().launch {
                viewModel.preloadStreamVideo(item)?.let { media ->
                    viewModel.photoViewerShareHelper.shareVideo(
                        currentPhotoId = null,
                        cachedMedia = media
                    )
                }
            }
        }
    }

    private fun handleFullHdVideoAction(viewHolder: PhotoViewerViewPagerViewHolder?) {
        viewHolder?.displayMode?.let { item ->
            viewModel.fullHdVideoDialogController.requestFullHd(item)
        }
    }

    private fun handleFavoritesAction(viewHolder: PhotoViewerViewPagerViewHolder?) {
        viewHolder?.displayMode?.let { mediaItem ->
            viewModel.photoViewerFavoriteHelper.handleFavorite(mediaItem)
        }
    }

    private fun handleFullHdAction(viewHolder: PhotoViewerViewPagerViewHolder?) {
        val item = viewHolder?.displayMode ?: return
        // Items that are neither photos nor preview-only, such as HD or stream videos, get no
        // full-HD request here.
        when {
            item.hasNoVideo() ->
                viewModel.fullHdPhotoDialogController.requestFullHd(item)
            item.hasPreviewOnly() ->
                viewModel.fullHdVideoDialogController.requestFullHd(item)
        }
    }

    private fun handleCancelHqAction() {
        val pagerAdapter = viewModel.photoViewerViewPagerAdapter
        // The holder is looked up by the controller's current position rather than through
        // getCurrentViewHolder.
        val hqPendingViewHolder = pagerAdapter.getViewHolder(viewModel.currentPosition)
            as? PhotoViewerViewPagerViewHolder

        val pendingDisplayItem = hqPendingViewHolder?.pendingDisplayMode
        // Only a pending HD video gets its view reset before leaving. Every other case just goes
        // back.
        if (hqPendingViewHolder != null && pendingDisplayItem != null &&
                pendingDisplayItem.hasHdVideo()) {

            (pagerAdapter.getViewHolder(viewModel.currentPosition) as? PhotoViewerViewPagerViewHolder)
                ?.zoomToggleIcon?.setImageResource(R.drawable.zoom_mode)
            (pagerAdapter.getViewHolder(viewModel.currentPosition) as? PhotoViewerViewPagerViewHolder)
                ?.pauseAction()
            (pagerAdapter.getViewHolder(viewModel.currentPosition) as? PhotoViewerViewPagerViewHolder)
                ?.zoomSurfaceView?.resetZoom()
            (pagerAdapter.getViewHolder(viewModel.currentPosition) as? PhotoViewerViewPagerViewHolder)
                ?.zoomSurfaceView?.dispatchTouchEvent(
                    MotionEvent.obtain(
                        0, 0, MotionEvent.ACTION_CANCEL, 0.0f, 0.0f, 0.5f, 5.0f, 0, 1.0f, 1.0f, 0, 0
                    )
                )

            // The icon, playback and zoom are reset first, and a synthetic ACTION_CANCEL event
            // makes the zoom view drop any gesture in progress before the back press.
            viewModel.onBackPressed()
        } else {
            viewModel.onBackPressed()
        }
    }

    private fun handleDownloadAction(viewHolder: PhotoViewerViewPagerViewHolder?) {
        val item = viewHolder?.displayMode ?: return
        if (item.hasNoVideo()) {
            viewModel.getPageBitmap(viewHolder)?.let { bitmap ->
                viewModel.photoViewerSaveHelper.downloadImageToGallery(bitmap)
            }
        } else if (item.hasHdVideo()) {
            // downloadVideo takes no arguments, so the current photo id is stored on the
            // controller before the coroutine starts.
            viewModel.pendingText = viewHolder.currentPhotoId
            viewModel.ownedGalleryFragment.viewLifecycleScope().launch {
                viewModel.downloadVideo()
            }
        } else if (item.hasStreamVideo()) {
            viewModel.ownedGalleryFragment.viewLifecycleScope().launch {
                viewModel.preloadStreamVideo(item)?.let { media ->
                    viewModel.photoViewerSaveHelper.downloadVideo(media)
                }
            }
        }
    }

    private fun handleDeleteAction() {
        // photo texts are the defaults, replaced below for videos and previews
        var title = viewModel.stringProvider.getString2(2131952763)
        var message = viewModel.stringProvider.getString2(2131952762)
        // The two resource ids have no initial value. Every branch of the when below assigns them,
        // which the compiler requires before the dialog call.
        val confirmedTitleRes: Int
        val confirmedMessageRes: Int

        // This returns before any dialog when there is no current display item, so the default
        // strings fetched above go unused.
        val item = viewModel.getCurrentViewHolder()?.displayMode ?: return
        when {
            item.hasHdVideo() -> {
                title = viewModel.stringProvider.getString2(2131952771)
                message = viewModel.stringProvider.getString2(2131952770)
                confirmedTitleRes = 2131952773
                confirmedMessageRes = 2131952772
            }
            item.hasPreviewOnly() -> {
                title = viewModel.stringProvider.getString2(2131952765)
                message = viewModel.stringProvider.getString2(2131952764)
                confirmedTitleRes = 2131952767
                confirmedMessageRes = 2131952766
            }
            else -> {
                // Any other item, photos included, keeps the default title and message and only
                // picks its confirmed texts here.
                confirmedTitleRes = 2131952769
                confirmedMessageRes = 2131952768
            }
        }
        viewModel.photoViewerDeleteHelper.createDeleteConfirmationDialog(title, message, confirmedTitleRes, confirmedMessageRes)
    }

    companion object {
        const val ACT_TYPE_SHARE = 0
        const val ACT_TYPE_DOWNLOAD = 1
        const val ACT_TYPE_DELETE = 2
        const val ACT_TYPE_FAVORITES = 3
        const val ACT_TYPE_CANCEL_HQ = 4
        const val ACT_TYPE_REQUEST_FULL_HD_VIDEO = 5
    }
}
