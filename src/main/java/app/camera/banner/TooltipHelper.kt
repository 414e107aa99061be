/*
 * Shows one tooltip at a time beside an anchor view, inside a full-screen container added to the
 * window's decor view. The container intercepts touches: it passes those inside anchorRect to the
 * anchor and dismisses the tooltip on any other touch. toggleTooltip adds the new tooltip
 * invisible and waits for the next layout pass to place and reveal it. hideTooltip fades out
 * whatever tooltipView holds and detaches the container once the container is empty.
 */
package app.camera.banner

import android.graphics.Rect
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import app.base.BaseActivity
import app.locale.StringProvider
import dalritor.applink.base.R
import dalritor.applink.base.databinding.BaseTooltipBinding
import ui.touch.TouchLoggingFrameLayout
import kotlin.math.roundToInt

class TooltipHelper(private val activity: BaseActivity, private val stringProvider: StringProvider) {

    private val decorView = activity.window.decorView as ViewGroup
    val container = TouchLoggingFrameLayout(activity)
    val anchorRect = Rect()
    private var anchorView: View? = null
    internal var tooltipView: FrameLayout? = null

    init {
        // Bounds are inclusive. For example, with anchorRect (100, 200, 300, 260), a touch at
        // (150, 230) is moved to (50, 30) and dispatched to the anchor.
        container.setOnInterceptTouchEventListener { touch ->
            if (touch.x >= anchorRect.left && touch.x <= anchorRect.right && touch.y >= anchorRect.top && touch.y <= anchorRect.bottom) {
                touch.offsetLocation(-anchorRect.left.toFloat(), -anchorRect.top.toFloat())
                anchorView?.dispatchTouchEvent(touch)
            } else {
                // Clearing the anchor first lets the next toggle on the same anchor show the
                // tooltip again. It also makes a tooltip that is still waiting for layout hide
                // itself.
                anchorView = null
                hideTooltip()
            }
        }
    }

    fun hideTooltip() {
        // The field is cleared before the 140 ms fade, so a second call does nothing. A tooltip
        // still waiting for layout is not in this field yet.
        tooltipView?.also {
            tooltipView = null
            it.animate().alpha(0f).setDuration(140).withEndAction {
                container.removeView(it)
                if (container.childCount == 0) decorView.removeView(container)
            }
        }
    }

    fun onLayoutReady(block: () -> Unit) {
        // Runs block once, on the layout pass that requestLayout asks for. The listener removes
        // itself, so later layouts skip it.
        container.requestLayout()
        container.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                v.removeOnLayoutChangeListener(this)
                block()
            }
        })
    }

    fun toggleTooltip(anchorView: View) {
        val text = stringProvider.getString(R.string.general_settingsabouttooltiptext)
        if (this@TooltipHelper.anchorView == anchorView) {
            // Hide tooltip if it was previously shown
            this@TooltipHelper.anchorView = null
            hideTooltip()
        } else {
            // Show tooltip
            this@TooltipHelper.anchorView = anchorView
            hideTooltip()
            if (container.parent == null) {
                decorView.addView(
                    container,
                    ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                )
            }
            val tooltipView = BaseTooltipBinding.inflate(LayoutInflater.from(activity)).apply {
                tooltipTooltiptext.setText(SpannedString(SpannableStringBuilder().append(text)), TextView.BufferType.SPANNABLE)
            }
            anchorView.getGlobalVisibleRect(anchorRect)
            container.addView(
                tooltipView.tooltipTooltip,
                FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT
                )
            )
            // The tooltip is set INVISIBLE, not GONE, so it is still measured and laid out, giving
            // the size used for placement, without being drawn.
            tooltipView.tooltipTooltip.visibility = View.INVISIBLE
            onLayoutReady {
                // If the anchor changed before layout, this tooltip is made current only so that
                // hideTooltip fades it out and removes it.
                if (this@TooltipHelper.anchorView != anchorView) {
                    this@TooltipHelper.tooltipView = tooltipView.root
                    hideTooltip()
                    return@onLayoutReady
                }
                // Odd sizes trim one pixel: a 101 px wide anchor at left 100 gets right 200, not
                // 201.
                if (anchorView.width % 2 != 0) anchorRect.right -= 1
                if (anchorView.height % 2 != 0) anchorRect.bottom -= 1
                // Sizes are in dp scaled to pixels: at density 3, the radius is 18 px, the padding
                // 24 px and the minimum height 96 px.
                val scale = activity.resources.displayMetrics.density
                val borderRadius = scale * 6f
                val tooltipPadding = scale * 8f
                val tooltipMinHeight = scale * 32f
                // Radii come in x, y pairs for top-left, top-right, bottom-right and bottom-left,
                // so only the top-left corner is square.
                val radii = floatArrayOf(
                    0f,
                    0f,
                    borderRadius,
                    borderRadius,
                    borderRadius,
                    borderRadius,
                    borderRadius,
                    borderRadius
                )
                tooltipView.tooltipTooltip.background = ShapeDrawable().apply {
                    shape = RoundRectShape(radii, null, null)
                    paint.color = activity.getColor(R.color.tooltip_background)
                }
                tooltipView.tooltipTooltiptext.setPadding(
                    tooltipPadding.roundToInt(), tooltipPadding.roundToInt(),
                    tooltipPadding.roundToInt(), tooltipPadding.roundToInt()
                )
                tooltipView.tooltipTooltip.minimumHeight = tooltipMinHeight.roundToInt()
                (tooltipView.tooltipTooltip.layoutParams as FrameLayout.LayoutParams).apply {
                    // The tooltip's right edge lines up with the anchor's right edge, clamped to
                    // 0..(container width - tooltip width - 8 dp), then 8 px are subtracted. For
                    // example, an anchor at 100..300 with a 150 px tooltip in a 1080 px container
                    // at density 3 gives 150, within the bound of 906, so the margin is 142.
                    val left =
                        anchorRect.centerX() + anchorRect.width() * 0.5f - tooltipView.tooltipTooltip.width + 0f * scale
                    this.leftMargin =
                        left.coerceAtLeast(0f).coerceAtMost((container.width - tooltipView.tooltipTooltip.width - scale * 8f).coerceAtLeast(0f))
                            .roundToInt() - 8
                    // Centers the tooltip vertically on the anchor: an anchor at 200..260 and a
                    // tooltip height of 90 give 230 - 45 = 185.
                    this.topMargin = anchorRect.centerY() - tooltipView.tooltipTooltip.height / 2
                }
                tooltipView.tooltipTooltip.visibility = View.VISIBLE
                this@TooltipHelper.tooltipView = tooltipView.root
            }
        }
    }

}
