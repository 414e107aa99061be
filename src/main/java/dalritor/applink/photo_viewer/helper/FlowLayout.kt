/*
 * ViewGroup that places children left to right and wraps to a new row when the next child would
 * pass the available width, with 8dp gaps between children and between rows. onMeasure runs the
 * same wrapping to find the total height, and onLayout repeats it with the final width. The two
 * loops must stay in step, or children land outside the measured area.
 */
package dalritor.applink.photo_viewer.helper

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import kotlin.math.max

class FlowLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ViewGroup(context, attrs, 0) {
    private val horizontalSpacing: Int = (resources.displayMetrics.density * 8f).toInt()
    private val verticalSpacing: Int = (8f * resources.displayMetrics.density).toInt()

    override fun onLayout(
        changed: Boolean,
        l: Int,
        t: Int,
        r: Int,
        b: Int,
    ) {
        val width = r - l
        var xPos = 0
        var yPos = 0
        var maxHeight = 0
        for (i in IntRange(0, childCount - 1)) {
            val child = getChildAt(i)
            // GONE children take no space and play no part in wrapping.
            if (child.visibility == View.GONE) continue
            // At width 300 with 24px gaps (8dp at density 3), two 120px children sit at x 0 and
            // 144. A third would end at 384, so it starts a new row at y = tallest child of the
            // row + 24.
            if (xPos + child.measuredWidth > width) {
                xPos = 0
                yPos += maxHeight + verticalSpacing
                maxHeight = 0
            }
            child.layout(
                xPos,
                yPos,
                xPos + child.measuredWidth,
                yPos + child.measuredHeight,
            )
            xPos += child.measuredWidth + horizontalSpacing
            maxHeight = max(maxHeight, child.measuredHeight)
        }
    }

    override fun onMeasure(
        widthMeasureSpec: Int,
        heightMeasureSpec: Int,
    ) {
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        var maxWidth = 0
        var width = 0
        var height = 0
        var maxHeight = 0
        for (i in IntRange(0, childCount - 1)) {
            val child = getChildAt(i)
            if (child.visibility == View.GONE) continue
            measureChild(child, widthMeasureSpec, heightMeasureSpec)
            if (width + child.measuredWidth > widthSize) {
                maxWidth = max(maxWidth, width)
                width = 0
                height += maxHeight + verticalSpacing
                maxHeight = 0
            }
            width += child.measuredWidth + horizontalSpacing
            maxHeight = max(maxHeight, child.measuredHeight)
        }
        maxWidth = max(maxWidth, width)
        // The reported width is the spec size in every measure mode. The height is all completed
        // rows with their gaps plus the last row's tallest child.
        setMeasuredDimension(widthSize, height + maxHeight)
    }
}
