/*
 * CoordinatorLayout that, while RunState.isActive(), intercepts and consumes every touch, and
 * otherwise handles touches as a plain CoordinatorLayout.
 */
package dalritor.spykit.touch

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.annotation.Keep
import androidx.coordinatorlayout.widget.CoordinatorLayout
import app.tracking.RunState

@Keep
class BlockingCoordinatorLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : CoordinatorLayout(context, attrs) {
    /**
     * While RunState.isActive(), every touch is taken here, so children never receive it.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return if (RunState.isActive()) {
            true
        } else {
            super.onInterceptTouchEvent(ev)
        }
    }

    /**
     * Returning true marks the event consumed, so it does not travel back up to the parent; the
     * state is checked again for each event.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        return if (RunState.isActive()) {
            true
        } else {
            super.onTouchEvent(event)
        }
    }
}
