package app.factories

import android.animation.ValueAnimator
import android.view.ViewGroup

/**
 * The type selects how owner and view are cast. A mismatched pair throws ClassCastException on the
 * first frame. Types 2, 3 and the default branch were dropped: library internals that nothing
 * constructs (the app bar's, the maps camera plugin's and a view's own update hooks).
 */
class ViewAnimatorUpdateListener(val type: Int, val owner: Any, val view: Any) :
    ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator) {
        when (type) {
            // Types 0 and 1 expect a Float animator: 0→1 when opening, 1→0 when closing.
            0 -> {
                val helper = (owner as GalleryToPhotoViewerAnimation).animationCommonHelper
                val number = animator.animatedValue as Float

                helper.applyTransitionProgress(view as ViewGroup, number)
            }
            // This is the same fade as type 0, driven by the closing animation.
            1 -> {
                val helper2 = (owner as PhotoViewerToGalleryAnimation).animationCommonHelper
                val number = animator.animatedValue as Float
                helper2.applyTransitionProgress(view as ViewGroup, number)
            }
        }
    }
}
