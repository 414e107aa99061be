package app.dispatch

import android.graphics.Rect
import android.view.MotionEvent
import android.view.View
import app.camera.banner.TooltipHelper

/**
 * The kind selects the target type, as in SwitchRunnable. Any kind other than 0 expects a
 * TooltipHelper.
 */
class SwitchTouchListener(val target: Any?, val kind: Int) : View.OnTouchListener
{
    override fun onTouch(v: View, event: MotionEvent): Boolean
    {
        return when (kind)
        {
            0 -> {
                val e = target as ButtonDefaults
                if (event.action == MotionEvent.ACTION_UP) {
                    val doubleTouch = System.currentTimeMillis() - e.lastTouchTime
                    // A gap outside 0..300 ms, including a negative one, resets popupOpen to false
                    // before the toggle. A quick second touch keeps it unchanged.
                    if (doubleTouch !in 0L..300L) e.popupOpen = false
                    e.togglePopup()
                    e.popupOpen = true
                    e.lastTouchTime = System.currentTimeMillis()
                }
                // Returns false, so the touch is never consumed here.
                return false
            }
            else -> {
                // The tooltip is hidden on every touch. The event is consumed only when it lands
                // inside the tooltip's hit rect, and never when there is no tooltip.
                val e = target as TooltipHelper
                val contains = e.tooltipView?.let {
                    var tooltip = it
                    Rect().also { rect -> tooltip.getHitRect(rect) }.contains(event.rawX.toInt(), event.rawY.toInt())
                } ?: false
                e.hideTooltip()
                return contains
            }
        }
    }
}
