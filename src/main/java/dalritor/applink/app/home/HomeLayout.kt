/*
 * Home screen frame layout whose intercept, touch and disallow-intercept overrides each forward
 * straight to BlockingFrameLayout, so its touch behaviour is exactly what that parent class
 * defines.
 */
package dalritor.applink.app.home

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import dalritor.spykit.touch.BlockingFrameLayout

class HomeLayout(context: Context, attrs: AttributeSet?) : BlockingFrameLayout(context, attrs) {
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return super.onInterceptTouchEvent(ev)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        return super.onTouchEvent(event)
    }

    override fun requestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
        super.requestDisallowInterceptTouchEvent(disallowIntercept)
    }
}
