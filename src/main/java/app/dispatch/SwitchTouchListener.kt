package app.dispatch

import android.graphics.Rect
import android.view.MotionEvent
import android.view.View
import app.camera.banner.TooltipHelper

/**
 * The kind selects the target type, as in SwitchRunnable. Every kind expects a TooltipHelper.
 * (The kind of a library-internal touch handler, which the library now runs itself, is not kept.)
 */
class SwitchTouchListener(val target: Any?, val kind: Int) : View.OnTouchListener
{
    override fun onTouch(v: View, event: MotionEvent): Boolean
    {
        return when (kind)
        {
            else -> {
                // The tooltip is hidden on every touch. The event is consumed only when it lands
                // inside the tooltip's hit rect, and never when there is no tooltip.
                val tooltipHelper = target as TooltipHelper
                val contains = tooltipHelper.tooltipView?.let {
                    var tooltip = it
                    Rect().also { rect -> tooltip.getHitRect(rect) }.contains(event.rawX.toInt(), event.rawY.toInt())
                } ?: false
                tooltipHelper.hideTooltip()
                return contains
            }
        }
    }
}
