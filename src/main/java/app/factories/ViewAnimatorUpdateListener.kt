package app.factories

import M1.A_2
import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup
import com.google.android.material.appbar.AppBarLayout
import com.mapbox.maps.plugin.animation.CameraAnimationsPluginImpl
import com.mapbox.maps.plugin.animation.animator.CameraAnimator
import i7.c_2
import o.I_2
import applink.g_2

/**
 * The type selects how owner and view are cast. A mismatched pair throws ClassCastException on the
 * first frame.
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
            2 -> {
                val helper3 = owner as AppBarLayout
                val number = animator.animatedValue as Float
                (view as g_2).i(number)
                (helper3.y as? g_2)?.i(number)
                val iterator = helper3.u.iterator()
                if (iterator.hasNext()) {
                    throw A_2.b(iterator)
                }
            }
            3 -> {
                CameraAnimationsPluginImpl.d(owner as CameraAnimationsPluginImpl, view as CameraAnimator<*>, animator)
            }
            else -> {
                (((owner as c_2).d as I_2).d.parent as View).invalidate()
            }
        }
    }
}
