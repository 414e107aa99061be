package dalritor.spykit.widget

import android.view.MotionEvent
import android.view.View
import app.logging.LogLevel
import app.logging.Logger2

/**
 * Writes the touch handling of a layout to the diagnostic log, under the TOUCH category.
 */
object TouchLogger {
    private val logger = Logger2(LogLevel.TOUCH, false, 0)

    /** [format] holds one %s, filled with the event's action. */
    @JvmStatic
    fun logTouchEvent(format: String, event: MotionEvent, view: View) {
        logger.verbose(String.format(format, MotionEvent.actionToString(event.actionMasked)) + " view:" + view.id)
    }

    /** [format] holds one %s, filled with [value]. */
    @JvmStatic
    fun log(format: String, view: View, value: Any?) {
        logger.verbose(String.format(format, value) + " view:" + view.id)
    }
}
