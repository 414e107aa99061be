package app.factories

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View
import app.logging.LogLevel
import app.logging.Logger2
import app.photoviewer.PhotoViewerController
import app.photoviewer.PhotoViewerPagerAdapter
import app.photoviewer4.GalleryImageTracker
import app.photoviewer4.PhotoViewerViewHolderLocator
import app.settings.ui.getCenterX
import app.settings.ui.getCenterY
import app.settings.ui.getDrawableSize
import app.mainthread.MainHandlerHolder
import app.tracking.RunState

class GalleryToPhotoViewerAnimation(
    val animationCommonHelper: AnimationCommonHelper,
    val photoViewerController: PhotoViewerController,
    val photoViewerViewPagerAdapter: PhotoViewerPagerAdapter,
    val galleryImageTracker: GalleryImageTracker,
    val photoViewerImageTracker: PhotoViewerViewHolderLocator,
) {
    val photoviewerBinding = photoViewerController.photoViewBinding
    val logger = Logger2(LogLevel.NONE, false, 0)

    /** The order in which the photo viewer's animation factory (ScopedProviderFactory) passes the two trackers. */
    constructor(
        animationCommonHelper: AnimationCommonHelper,
        photoViewerController: PhotoViewerController,
        photoViewerViewPagerAdapter: PhotoViewerPagerAdapter,
        photoViewerImageTracker: PhotoViewerViewHolderLocator,
        galleryImageTracker: GalleryImageTracker,
    ) : this(animationCommonHelper, photoViewerController, photoViewerViewPagerAdapter, galleryImageTracker, photoViewerImageTracker)

    /** The adapter and binding under the names the gallery's photo tap reads. */
    val pagerAdapter: PhotoViewerPagerAdapter get() = photoViewerViewPagerAdapter
    val binding get() = photoviewerBinding

    /** [startAnimation] under the name the gallery's photo tap calls once the pager is laid out. */
    fun startTransition(targetPhotoPosition: Int) = startAnimation(targetPhotoPosition)

    /** Told when the gallery-to-viewer transition starts. */
    fun interface TransitionListener {
        fun onTransitionStarted()
    }

    /**
     * The gallery's photo tap tells it once the viewer's toolbar and bottom menu are shown: they are
     * brought back into place, as a fullscreen page may have slid them away before the last close.
     */
    val transitionListener = TransitionListener {
        photoViewerController.photoViewerBottomMenuAndTopToolbarVisibilityHelper.show()
    }

    /**
     * Animáció a galéria képéből a fotónézegető képére a megadott pozíción.
     * Ha a ViewPager még nem a célpozíción áll, a CallbackInvoker-nek adja át.
     */
    fun startAnimation(targetPhotoPosition: Int) {
        val currentItem = photoviewerBinding.photoviewerViewpager.currentItem
        // The animation runs only when the pager already shows the target page. Otherwise the
        // request is posted to the main handler instead of running now.
        if (currentItem == targetPhotoPosition) {
            logger.debug("GalleryToPhotoViewerAnimation startAnimation currentItem == targetPhotoPosition")
            logger.debug("GalleryToPhotoViewerAnimation step2")

            // An out-of-range position gives a null photoId, which falls through to the
            // no-animation branch.
            val item = photoViewerImageTracker.photoViewerViewPagerAdapter.items.getOrNull(targetPhotoPosition)
            val photoId = item?.photoId

            // Galéria képe
            val galleryView = photoId?.let { galleryImageTracker.getGalleryImageView(it) }
            // A ViewPager elemének képe
            val photoviewerImg =
                photoId?.let {
                    // The view holder is found by the photo's index in the adapter, not by
                    // targetPhotoPosition.
                    val photoViewerVH =
                        photoViewerImageTracker.photoViewerViewPagerAdapter.getViewHolder(
                            photoViewerImageTracker.photoViewerViewPagerAdapter.indexOfPhoto(it)
                        )

                    photoViewerVH?.binding?.photoviewerImg
                }
            // Keret konténer
            val containerView = photoId?.let { photoViewerImageTracker.getPhotoViewerViewGroup(it) }

            // These are shown before the null check, so both branches leave the pager and
            // background visible.
            with(photoviewerBinding) {
                photoviewerViewpager.visibility = View.VISIBLE
                photoviewerBg.visibility = View.VISIBLE
            }
            // The tap selected the page while the pager was hidden, which only moved the position; now that the
            // pager shows, the selection sets up the toolbar, HD status and video for the page in full.
            app.photoviewer.PhotoViewerPageChangeListener(photoViewerController, 0).onPageSelected(targetPhotoPosition)
            if (galleryView != null && photoviewerImg != null && containerView != null) {
                val galleryViewDWSize = galleryView.getDrawableSize()
                val photoviewerImgDWSize = photoviewerImg.getDrawableSize()
                // This sets the start state: the viewer image is sized over the gallery thumbnail.
                // For example, a 200 px wide thumbnail drawable over an 800 px one gives scaleX
                // 0.25. The animators below return it to scale 1.
                photoviewerImg.scaleX = galleryViewDWSize.width / photoviewerImgDWSize.width
                photoviewerImg.scaleY = galleryViewDWSize.height / photoviewerImgDWSize.height
                // This offsets by the difference between the centres. For example, a gallery
                // centre at x=100 and a viewer centre at x=540 give translationX -440, animated
                // back to 0.
                photoviewerImg.translationX = galleryView.getCenterX() - photoviewerImg.getCenterX()
                photoviewerImg.translationY = galleryView.getCenterY() - photoviewerImg.getCenterY()
                // The thumbnail is hidden so only the moving copy is seen. The set's listener
                // receives it.
                galleryView.visibility = View.INVISIBLE

                RunState.activate()

                AnimatorSet().apply {
                    addListener(VisibilityAnimatorListener(galleryView))
                    playTogether(
                        arrayListOf<android.animation.Animator>(
                            ObjectAnimator.ofFloat(photoviewerImg, View.SCALE_X, 1f),
                            ObjectAnimator.ofFloat(photoviewerImg, View.SCALE_Y, 1f),
                            ObjectAnimator.ofFloat(photoviewerImg, View.TRANSLATION_X, 0f),
                            ObjectAnimator.ofFloat(photoviewerImg, View.TRANSLATION_Y, 0f),

                            ValueAnimator.ofFloat(0f, 1f).apply {
                                // This drives the fade of the container and chrome alongside the
                                // move. No duration is set, so every child uses the animator
                                // default.
                                addUpdateListener(ViewAnimatorUpdateListener(0, this@GalleryToPhotoViewerAnimation, containerView))
                            }
                        )
                    )
                }.start()
            } else {
                // With no views to animate, the background jumps straight to opaque.
                with(photoviewerBinding) {
                    photoviewerBg.alpha = 1f
                }
            }
        } else {
            logger.debug("GalleryToPhotoViewerAnimation startAnimation currentItem != targetPhotoPosition")

            MainHandlerHolder.post(CallbackInvoker(targetPhotoPosition, 0, this))
        }
    }
}
