/*
 * Animates the photo viewer closing back into the gallery. The current page's image shrinks and
 * moves onto its gallery thumbnail, while the background, content and menus fade out through
 * AnimationCommonHelper. animateClose finds the current photo's gallery view, pager image and
 * container. If all three exist, it plays the scale, translation and a 1-to-0 progress animator
 * together, and PhotoViewerCloseAnimatorListener takes over at the end. Otherwise resetViews hides
 * the viewer at once with no animation.
 */
package app.factories

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View
import app.photoviewer.PhotoViewerController
import app.photoviewer.PhotoViewerPagerAdapter
import app.photoviewer4.GalleryImageTracker
import app.photoviewer4.PhotoViewerViewHolderLocator
import app.settings.ui.getCenterX
import app.settings.ui.getCenterY
import app.settings.ui.getDrawableSize
import app.tracking.RunState
import dalritor.applink.photo_viewer.view.FullscreenGestureImageView

/**
 * Photoviewer elrejtése animációval
 */
class PhotoViewerToGalleryAnimation(
    val animationCommonHelper: AnimationCommonHelper,
    photoViewerController: PhotoViewerController,
    val photoViewerViewPagerAdapter: PhotoViewerPagerAdapter,
    val galleryImageTracker: GalleryImageTracker,
    val photoViewerImageTracker: PhotoViewerViewHolderLocator,
) {
    val photoviewerBinding = photoViewerController.photoViewBinding

    /** The order in which the photo viewer's animation factory (ScopedProviderFactory) passes the two trackers. */
    constructor(
        animationCommonHelper: AnimationCommonHelper,
        photoViewerController: PhotoViewerController,
        photoViewerViewPagerAdapter: PhotoViewerPagerAdapter,
        photoViewerImageTracker: PhotoViewerViewHolderLocator,
        galleryImageTracker: GalleryImageTracker,
    ) : this(animationCommonHelper, photoViewerController, photoViewerViewPagerAdapter, galleryImageTracker, photoViewerImageTracker)

    /**
     * onEnd is passed only to the close listener and runs after its fade. On the resetViews path
     * it is never called.
     */
    fun animateClose(onEnd: (() -> Unit)? = null) {
        // The FAB is hidden before anything else, on both the animated and the fallback path.
        photoviewerBinding.photoviewerFabComposeContainer.visibility = View.GONE

        val currentItem = photoviewerBinding.photoviewerViewpager.currentItem
        // A missing view holder for the current page makes photoId null, which leads to the
        // resetViews path.
        val mediaItem = photoViewerViewPagerAdapter.getViewHolder(currentItem)?.displayMode
        val photoId = mediaItem?.photoId
        val galleryView = photoId?.let { galleryImageTracker.getGalleryImageView(it) }
        val photoviewerImg =
            photoId?.let {
                // The pager image is looked up again from the photo id's index, not from
                // currentItem, so it belongs to the same photo as the gallery view.
                val photoViewerVH =
                    photoViewerImageTracker.photoViewerViewPagerAdapter.getViewHolder(
                        photoViewerImageTracker.photoViewerViewPagerAdapter.indexOfPhoto(it)
                    )

                photoViewerVH?.binding?.photoviewerImg
            }
        // Keret konténer
        val containerView = photoId?.let { photoViewerImageTracker.getPhotoViewerViewGroup(it) }

        // If any one of the three views is missing, the viewer closes without animation, and
        // resetViews gets whatever image was found, possibly null.
        if (galleryView != null && photoviewerImg != null && containerView != null) {
            // Galéria kép méret
            val galleryViewDWSize = galleryView.getDrawableSize()
            // Fotónézegető kép méret
            val photoviewerImgDWSize = photoviewerImg.getDrawableSize()

            // The target scale is the ratio of the two drawable sizes. For example, a gallery
            // drawable 200 wide and a viewer drawable 1000 wide give scaleX 0.2.
            val scaleX = galleryViewDWSize.width / photoviewerImgDWSize.width
            val scaleY = galleryViewDWSize.height / photoviewerImgDWSize.height

            val (scaleAnimX, scaleAnimY) = Pair(
                ObjectAnimator.ofFloat(photoviewerImg, View.SCALE_X, scaleX),
                ObjectAnimator.ofFloat(photoviewerImg, View.SCALE_Y, scaleY)
            )

            // The translation moves the viewer image's center onto the gallery image's center. For
            // example, centers at x 150 and 540 give -390.
            val x = galleryView.getCenterX() - photoviewerImg.getCenterX()
            val y = galleryView.getCenterY() - photoviewerImg.getCenterY()

            val (animX, animY) = Pair(
                ObjectAnimator.ofFloat(photoviewerImg, View.TRANSLATION_X, x),
                ObjectAnimator.ofFloat(photoviewerImg, View.TRANSLATION_Y, y)
            )

            // Háttér eltüntetése
            val bgAnim = ValueAnimator.ofFloat(1f, 0f)
                .apply {
                    // Type 1 makes the listener cast the owner to this class. Because the value
                    // runs from 1 to 0, the content fades from 1 toward 0.5 and then drops to 0 on
                    // the last frame.
                    addUpdateListener(
                        ViewAnimatorUpdateListener(1, this@PhotoViewerToGalleryAnimation, containerView)
                    )
                }
            RunState.activate()
            // The thumbnail stays hidden while the image flies toward it, so only one copy is
            // visible. The close listener shows it again.
            galleryView.visibility = View.INVISIBLE
            // This keeps the vertical scale centered on the image, which matches the center-based
            // translation above.
            photoviewerImg.pivotY = photoviewerImg.measuredHeight / 2f

            AnimatorSet().apply {
                addListener(PhotoViewerCloseAnimatorListener(this@PhotoViewerToGalleryAnimation, galleryView, photoviewerImg, onEnd))
                playTogether(scaleAnimX, scaleAnimY, animX, animY, bgAnim)
            }.start()
        } else {
            resetViews(photoviewerImg)
        }
    }

    /**
     * Resets all views to their default states after the photo viewer is closed.
     */
    fun resetViews(photoviewerImg: FullscreenGestureImageView?) {
        // The flag guard means notifyDataSetChanged is only called when the adapter was still
        // marked ready.
        if (photoViewerViewPagerAdapter.ready) {
            photoViewerViewPagerAdapter.ready = false
            photoViewerViewPagerAdapter.notifyDataSetChanged()
        }

        photoviewerBinding.photoviewerViewpager.visibility = View.GONE
        photoviewerBinding.photoviewerBg.visibility = View.GONE
        photoviewerBinding.photoviewerMenuContainer.visibility = View.GONE
        photoviewerBinding.photoviewerToolbar.photoviewerToolbar.visibility = View.GONE
        photoviewerBinding.photoviewerFabComposeContainer.visibility = View.GONE

        // Transforms and alpha go back to identity, so the next open starts from a clean image.
        // The close listener's fade leaves alpha at 0.
        photoviewerImg?.scaleX = 1f
        photoviewerImg?.scaleY = 1f
        photoviewerImg?.translationX = 0f
        photoviewerImg?.translationY = 0f
        photoviewerImg?.alpha = 1f
    }
}
