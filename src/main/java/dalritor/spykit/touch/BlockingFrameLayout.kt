/*
 * Open FrameLayout that takes and consumes all touches while RunState.isActive(), so its children
 * get none, and acts as a normal FrameLayout otherwise.
 */
package dalritor.spykit.touch

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout
import androidx.annotation.Keep
import app.tracking.RunState

@Keep
open class BlockingFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {
    /**
     * While RunState.isActive(), every touch is taken here and children never see it.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return if (RunState.isActive()) {
            true
        } else {
            super.onInterceptTouchEvent(ev)
        }
    }

    /**
     * Consuming here too keeps intercepted events from passing up to the parent while the state is
     * active.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        return if (RunState.isActive()) {
            true
        } else {
            super.onTouchEvent(event)
        }
    }
}
