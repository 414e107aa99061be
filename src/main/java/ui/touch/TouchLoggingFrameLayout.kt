/*
 * Decides which touches this frame takes from its children. It takes every touch while RunState
 * reports active and any touch a registered listener claims with true. Otherwise FrameLayout's
 * default interception decides.
 */
package ui.touch

import android.content.Context
import android.view.MotionEvent
import android.widget.FrameLayout
import app.tracking.RunState

class TouchLoggingFrameLayout(
    context: Context
) : FrameLayout(context) {
    private var interceptListener: OnTouchListener? = null

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // The order matters: while RunState is active the listener is not called at all.
        val intercepted = when {
            RunState.isActive() -> true
            interceptListener?.onTouch(this, ev) == true -> true
            else -> logInterceptTouch(ev)
        }
        // Returning true makes Android send the rest of the gesture to this view's onTouchEvent
        // and cancel it for the child.
        return intercepted
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        return super.onTouchEvent(event)
    }

    override fun requestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
        super.requestDisallowInterceptTouchEvent(disallowIntercept)
    }

    fun setOnInterceptTouchEventListener(listener: OnTouchListener?) {
        // Passing null removes the listener, leaving interception to RunState and the default.
        interceptListener = listener
    }

    /** The same, for callers that pass the event alone; only a true result claims the event. */
    fun setOnInterceptTouchEventListener(listener: (MotionEvent) -> Any?) {
        interceptListener = OnTouchListener { _, ev -> listener(ev) == true }
    }

    private fun logInterceptTouch(ev: MotionEvent): Boolean {
        val result = super.onInterceptTouchEvent(ev)
        return result
    }
}
