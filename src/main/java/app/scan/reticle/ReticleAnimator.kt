/*
 * Builds one animator set for the reticle view that runs four value animators together. A 333 ms
 * fade-in plays first. From 333 ms, an 833 ms expand and an 833 ms scale from 1 to 0.5 run with
 * fast-out-slow-in easing and end at 1166 ms. From 667 ms, a 500 ms fade-out runs and ends at 1167
 * ms. Each animator sends its updates to an AccountUpdateContinuation with its own index, and the
 * set carries a SwitchAnimatorListener with code 10. Nothing here starts animatorSet, so callers
 * must start it.
 */
package app.scan.reticle

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import app.dispatch.SwitchAnimatorListener
import dalritor.applink.scan.view.CameraReticleView

class ReticleAnimator(view: CameraReticleView) {
    var active = false

    // Written by the animators' update listeners while the animations run.
    var alpha = 0f
    var radius = 0f
    var scale = 1f

    val animatorSet: AnimatorSet

    init {
        val fadeInAnimator = ValueAnimator.ofFloat(0f, 1f).setDuration(333L)
        val fadeOutAnimator = ValueAnimator.ofFloat(1f, 0f).setDuration(500).apply {
            startDelay = 667L
        }
        val expandAnimator = ValueAnimator.ofFloat(0f, 1f).setDuration(833L).apply {
            startDelay = 333L
            interpolator = FastOutSlowInInterpolator()
        }
        val scaleAnimator = ValueAnimator.ofFloat(1f, 0.5f).setDuration(833L).apply {
            startDelay = 333L
            interpolator = FastOutSlowInInterpolator()
        }
        val continuousAnimator = AnimatorSet().apply {
            playTogether(
                fadeInAnimator,
                fadeOutAnimator,
                expandAnimator,
                scaleAnimator
            )
            addListener(SwitchAnimatorListener(this@ReticleAnimator, 10))
        }

        fadeInAnimator.addUpdateListener(AccountUpdateContinuation(this, view, 0))
        fadeOutAnimator.addUpdateListener(AccountUpdateContinuation(this, view, 1))
        expandAnimator.addUpdateListener(AccountUpdateContinuation(this, view, 2))
        scaleAnimator.addUpdateListener(AccountUpdateContinuation(this, view, 3))
        animatorSet = continuousAnimator
    }
}
