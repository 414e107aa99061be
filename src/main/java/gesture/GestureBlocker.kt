package gesture

import android.view.MotionEvent

/**
 * Follows the touches of a layout: while more than one finger is down, the gesture belongs to the
 * layout itself (its hidden gestures) and is kept from its children. The block ends when the last
 * finger is lifted or the gesture is cancelled.
 */
class GestureBlocker {
    var blocked: Boolean = false
        private set

    fun process(event: MotionEvent) {
        when (event.actionMasked) {
            MotionEvent.ACTION_POINTER_DOWN -> blocked = true
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> blocked = false
            else -> if (event.pointerCount > 1) blocked = true
        }
    }
}
