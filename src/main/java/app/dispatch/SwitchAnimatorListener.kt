package app.dispatch

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import app.display.DispatchingAction
import app.mainthread.MainHandlerHolder
import app.scan.reticle.ReticleAnimator

/**
 * Animator listener shared by several owners; [kind] selects the behaviour. (The kinds of
 * library-internal animator listeners, which the libraries now run themselves, are not kept.)
 */
class SwitchAnimatorListener(val target: Any?, val kind: Int) : AnimatorListenerAdapter()
{
    override fun onAnimationEnd(animation: Animator)
    {
        when (kind)
        {
            // The callback runs 500 ms after the animation ends.
            9 -> { run { val handler = MainHandlerHolder.handler; MainHandlerHolder.postDelayed(500L, Runnable { (target as Function0<*>).invoke() }) } }
            // The next run is posted 1333 ms later, and only while the animator is not stopped
            // (its active flag is the stop mark).
            10 -> { run { val animator = target as ReticleAnimator; if (!animator.active) { MainHandlerHolder.postDelayed(1333L, Runnable { DispatchingAction(animator, 16).invoke() }) } } }
            else -> super.onAnimationEnd(animation)
        }
    }
}
