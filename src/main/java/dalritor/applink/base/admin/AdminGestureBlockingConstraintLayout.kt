/*
 * Lets a GestureBlocker watch touch events and takes them away from child views whenever the
 * blocker reports blocked or RunState.isActive() holds, leaving the choice to ConstraintLayout
 * otherwise. interceptListener, when set, sees each intercepted event before that decision.
 */
package dalritor.applink.base.admin

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.constraintlayout.widget.ConstraintLayout
import gesture.GestureBlocker
import app.tracking.RunState

open class AdminGestureBlockingConstraintLayout(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs) {
    var interceptListener: ((MotionEvent) -> Unit?)? = null
    private val gestureBlocker: GestureBlocker =
        GestureBlocker()

    fun shouldIntercept(ev: MotionEvent): Boolean {
        // While RunState.isActive() holds, every gesture is taken from the children, whatever the base
        // layout would decide.
        if (RunState.isActive()) return true
        return super.onInterceptTouchEvent(ev)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        interceptListener?.invoke(ev)
        gestureBlocker.process(ev)
        return gestureBlocker.blocked || shouldIntercept(ev)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        gestureBlocker.process(event)
        // Consuming every event here keeps the rest of a gesture coming to this layout and to the
        // blocker.
        return true
    }
}
