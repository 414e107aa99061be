/*
 * Runs when the close AnimatorSet has finished. It shows the gallery thumbnail that was hidden
 * while the image moved, then fades the full-screen image to transparent over 200 ms. The
 * animation owner and the onEnd callback are handed on to AnimationEndListener for that fade.
 */
package app.factories

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import android.widget.ImageView
import dalritor.applink.photo_viewer.view.FullscreenGestureImageView

class PhotoViewerCloseAnimatorListener(
    val toGalleryAnimation: PhotoViewerToGalleryAnimation,
    val imageView: ImageView,
    val fullscreenImage: FullscreenGestureImageView,
    val onEnd: (() -> Unit)?
) : Animator.AnimatorListener {
    override fun onAnimationEnd(animator: Animator) {
        // Az animáció befejezésekor jelenítjük meg az elrejtett galéria képet
        imageView.visibility = View.VISIBLE

        with(ObjectAnimator.ofFloat(fullscreenImage, View.ALPHA, 0f)) {
            addListener(AnimationEndListener(toGalleryAnimation, fullscreenImage, onEnd))
            setDuration(200L).start()
        }
    }

    override fun onAnimationStart(animator: Animator) {}

    /**
     * A cancel needs no handling of its own, because Animator.cancel() still delivers
     * onAnimationEnd, which shows the gallery image again.
     */
    override fun onAnimationCancel(animator: Animator) {}

    override fun onAnimationRepeat(animator: Animator) {}
}
