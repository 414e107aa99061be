/*
 * ConstraintLayout that logs every intercept check, disallow-intercept request and touch event
 * through TouchLogger, delegating each to the superclass and returning its result unchanged.
 */
package dalritor.spykit.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.annotation.Keep
import androidx.constraintlayout.widget.ConstraintLayout

@Keep
class ConstraintLayoutWithTouchLogging @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
)
    : ConstraintLayout(context, attrs)  {

        override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
            // The event is logged before the superclass sees it and the decision after, so both
            // sides of each call appear in the log.
            TouchLogger.logTouchEvent("ConstraintLayoutWithTouchLogging onInterceptTouchEvent event:%s", ev, this)
            val handled = super.onInterceptTouchEvent(ev)
            TouchLogger.log("ConstraintLayoutWithTouchLogging onInterceptTouchEvent handled:%s", this, handled)
            return handled
        }
        override fun requestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
            // Children send true here to ask this layout and its ancestors not to intercept the
            // rest of the gesture.
            TouchLogger.log("ConstraintLayoutWithTouchLogging requestDisallowInterceptTouchEvent disallowIntercept:%s", this, disallowIntercept)
            super.requestDisallowInterceptTouchEvent(disallowIntercept)
        }
        override fun onTouchEvent(event: MotionEvent): Boolean {
            TouchLogger.logTouchEvent("ConstraintLayoutWithTouchLogging onTouchEvent event:%s", event, this)
            val handled = super.onTouchEvent(event)
            TouchLogger.log("ConstraintLayoutWithTouchLogging onTouchEvent handled:%s", this, handled)
            return handled
        }
}
