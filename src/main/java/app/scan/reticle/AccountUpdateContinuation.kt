package app.scan.reticle

import android.animation.ValueAnimator
import dalritor.applink.scan.view.CameraReticleView

/**
 * Copies one of the reticle's animators into the value that the view draws from, and redraws the
 * view: kind 0 (fade in) and 1 (fade out) drive alpha, 2 (expand) the radius, 3 the stroke scale.
 */
class AccountUpdateContinuation(
    private val animator: ReticleAnimator,
    private val view: CameraReticleView,
    private val kind: Int,
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        val value = animation.animatedValue as Float
        when (kind) {
            0, 1 -> animator.alpha = value
            2 -> animator.radius = value
            else -> animator.scale = value
        }
        view.invalidate()
    }
}
