package app.dispatch

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import androidx.appcompat.widget.ActionBarOverlayLayout
import app.drawable.AnimatedTintDrawable
import app.indicator.IndicatorAnimator
import app.layout.LayoutAction
import app.mainthread.MainHandlerHolder
import app.messaging.MultiRoleHandler
import app.motion.MotionController
import app.runnables.TaskRunnable
import app.scan.reticle.ReticleAnimator
import app.slide.SlideAnimator
import com.google.android.material.behavior.HideBottomViewOnScrollBehavior
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.sidesheet.SideSheetBehavior
import com.google.android.material.transformation.ExpandableTransformationBehavior

class SwitchAnimatorListener(val target: Any?, val kind: Int) : AnimatorListenerAdapter()
{
    override fun onAnimationCancel(animation: Animator)
    {
        when (kind)
        {
            // A cancel clears the same state as a normal end, so neither path leaves stale values.
            11 -> { run { val e = target as ActionBarOverlayLayout; e.z = null; e.m = false } }
            else -> super.onAnimationCancel(animation)
        }
    }

    override fun onAnimationEnd(animation: Animator)
    {
        when (kind)
        {
            0 -> { run { val e = target as ButtonDefaults; e.resetIcon(); e.nextAnimator.start() } }
            1 -> { run { val e = target as ExpandableTransformationBehavior; e.b = null } }
            // The listener removes itself here, so the controller gets no further end callbacks
            // from this animator.
            2 -> { run { val e = target as MotionController; e.onAnimationComplete(); animation.removeListener(this) } }
            3 -> { run { val e = target as AnimatedTintDrawable
            // Iterates a copy so callbacks may change the original list without breaking the loop.
            val copy = ArrayList(e.animationCallbacks)
            for (colorWrapper in copy)
            {
                val b = colorWrapper.owner
                if (b.tintList != null)
                {
                    e.setTintList(b.tintList)
                }
            } } }
            4 -> { run { val e = target as HideBottomViewOnScrollBehavior<*>; e.h = null } }
            5 -> { run { val bottomSheetBehavior = target as BottomSheetBehavior<*>; bottomSheetBehavior.M(BottomSheetBehavior.STATE_HIDDEN)
            val viewRef = bottomSheetBehavior.U
            // The relayout runs only while the view reference is still set and not cleared.
            if (viewRef != null && viewRef.get() != null) { val bottomSheet = bottomSheetBehavior.U.get() as View; bottomSheet.requestLayout() } } }
            6 -> { run { val e = target as IndicatorAnimator; e.animationState = 0; e.currentAnimator = null } }
            // The field is cleared only when the finishing animator is the one stored. A newer
            // animator that replaced it is left in place.
            7 -> { run { val e = target as MultiRoleHandler; if (e.secondary == animation) { e.secondary = null } } }
            8 -> { run { val e = target as SlideAnimator; e.targetView.setTranslationY(0f); e.setProgress(0f) } }
            9 -> { run { val handler = MainHandlerHolder.handler; MainHandlerHolder.postDelayed(500L, LayoutAction(1, target as Function0<*>)) } }
            // The next step is posted 1333 ms later, and only while the animator is not stopped.
            10 -> { run { val e = target as ReticleAnimator; if (!e.stopped) { MainHandlerHolder.postDelayed(1333L, TaskRunnable(e, 16)) } } }
            11 -> { run { val e = target as ActionBarOverlayLayout; e.z = null; e.m = false } }
            else-> { run { val bottomSheetBehavior = target as SideSheetBehavior<*>
            bottomSheetBehavior.x(5)
            val viewRef = bottomSheetBehavior.p
            // The relayout runs only while the view reference is still set and not cleared.
            if (viewRef != null && viewRef.get() != null) { val bottomSheet = bottomSheetBehavior.p.get() as View; bottomSheet.requestLayout() } } }
        }
    }

    override fun onAnimationStart(animation: Animator)
    {
        when (kind)
        {
            3 -> { run { val e = target as AnimatedTintDrawable
                val copy = ArrayList(e.animationCallbacks)
                copy.forEach { it.onStart(e) } } }
            // Start sets animationState to 2 and stores the animator. End resets the state to 0
            // and clears the stored animator.
            6 -> { run { val e = target as IndicatorAnimator
                e.stateListener.onStateChanged(0, false)
                e.animationState = 2
                e.currentAnimator = animation
                } }
            else -> super.onAnimationStart(animation)
        }
    }
}
