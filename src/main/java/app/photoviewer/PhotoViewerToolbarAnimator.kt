/*
 * Moves the photo viewer out of the way while the no-connection banner appears or goes. showBanner
 * slides the pager and five toolbar icons to the given vertical offset. animateBanner starts them
 * at that offset and brings them back to zero. Clipping on the toolbar and its ancestors is turned
 * off while they move, then turned back on in the last icon's end action, which also runs the
 * caller's callback. When the menu container has been moved, both methods call back at once
 * without animating; show, hide and dismiss do nothing.
 */
package app.photoviewer

import android.view.View
import android.view.ViewGroup
import app.base.BaseActivity
import app.camera.banner.ConnectionBannerView
import app.photoviewer.fullscreen.PhotoViewerUiState
import app.settings.ui.isMenuContainerMoved
import app.settings.ui.viewBindingProperty
import dalritor.applink.base.databinding.BaseNoConnectionBannerBinding
import dalritor.applink.gallery.databinding.PhotoviewerIncludeBinding

class PhotoViewerToolbarAnimator(activity: BaseActivity) : ConnectionBannerView {
    private val bindingDelegate = viewBindingProperty(activity, PhotoviewerIncludeBinding::bind)
    private val binding : PhotoviewerIncludeBinding by bindingDelegate

    override fun show() {}

    override fun hide() {}

    override fun showBanner(translationY: Float, onPreShowEnded: (Boolean) -> Unit) {
        // With the menu moved, the callback gets true right away and clipping is left as it was.
        if (binding.isMenuContainerMoved()) {
            onPreShowEnded(true)
            return
        }

        // Clipping is turned off so that views moved outside their parents' bounds stay drawn
        // during the slide.
        setClipEnabled(false)

        val viewPager = binding.photoviewerViewpager
        // The pager moves only in the plain photo viewer state; in any other state only the
        // toolbar icons move.
        if (viewPager.photoAdapter?.uiState == PhotoViewerUiState.PHOTO_VIEWER) {
            slideOutView(viewPager, translationY)
        }

        with(binding.photoviewerToolbar) {
            slideOutView(photoviewerBack, translationY)
            slideOutView(photoviewerMediaTagImg, translationY)
            slideOutView(photoviewerFavorite, translationY)
            slideOutView(photoviewerHdNoNotif, translationY)

            // Completion depends on this last icon's animation alone. Here the callback runs
            // before clipping is restored, while animateBanner restores clipping first.
            slideOutView(photoviewerHdWithNotif, translationY) {
                onPreShowEnded(true)
                setClipEnabled(true)
            }
        }
    }

    override fun animateBanner(translationY: Float, onPostHiddenAnimationDone: (Boolean) -> Unit) {
        if (binding.isMenuContainerMoved()) {
            onPostHiddenAnimationDone(true)
            return
        }

        setClipEnabled(false)

        val viewPager = binding.photoviewerViewpager
        if (viewPager.photoAdapter?.uiState == PhotoViewerUiState.PHOTO_VIEWER) {
            slideInView(viewPager, translationY)
            // After the pager slides back, the current page and the pages on either side of it
            // apply their display-mode layout again.
            viewPager.photoAdapter?.let { updateAdjacentViewHolders(it) }
        }

        with(binding.photoviewerToolbar) {
            slideInView(photoviewerBack, translationY)
            slideInView(photoviewerMediaTagImg, translationY)
            slideInView(photoviewerFavorite, translationY)
            slideInView(photoviewerHdNoNotif, translationY)

            slideInView(photoviewerHdWithNotif, translationY) {
                setClipEnabled(true)
                onPostHiddenAnimationDone(true)
            }
        }
    }

    override fun dismiss() {}

    override fun getBinding(): BaseNoConnectionBannerBinding = binding.photoviewerToolbar.photoviewerNoconnection

    private companion object {
        // Starts the view at the given offset and animates it back to its place
        private fun slideInView(view: View, translationY: Float, onEnd: (() -> Unit)? = null) {
            view.translationY = translationY
            // A null onEnd passes no end action here, while slideOutView always passes a lambda
            // that does nothing when onEnd is null.
            view.animate().translationY(0F).withEndAction(onEnd?.let { end -> Runnable { end() } })
        }

        // Animates the view down to the given offset
        private fun slideOutView(view: View, translationY: Float, onEnd: (() -> Unit)? = null) {
            view.animate().translationY(translationY).withEndAction { onEnd?.invoke() }
        }

        private fun updateAdjacentViewHolders(adapter: PhotoViewerPagerAdapter) {
            if (adapter.uiState != PhotoViewerUiState.PHOTO_VIEWER) return
            // Neighbours are looked up at currentItem minus one and plus one, and the safe call
            // skips any position that has no holder.
            adapter.getViewHolder(adapter.photoViewerController.get().viewPager.currentItem - 1)?.applyLayoutForDisplayMode()
            adapter.currentViewHolder()?.applyLayoutForDisplayMode()
            adapter.getViewHolder(adapter.photoViewerController.get().viewPager.currentItem + 1)?.applyLayoutForDisplayMode()
        }
    }

    // Applies clipping to the toolbar and each ancestor whose parent is still a ViewGroup
    fun setClipEnabled(clipEnabled: Boolean) {
        // Example: for a toolbar inside A inside root R, where R's parent is not a ViewGroup, the
        // toolbar and A are changed but R is not, because the loop stops at R.
        var group: ViewGroup = binding.photoviewerToolbar.photoviewerToolbar
        while (group.parent is ViewGroup) {
            group.clipChildren = clipEnabled
            group.clipToPadding = clipEnabled
            group = group.parent as ViewGroup
        }
    }
}
