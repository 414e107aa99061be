/*
 * Grid layout manager that sets its span count by dividing the available width (or height when
 * horizontal) by a fixed column width. It recomputes only when the view's size has changed since
 * the last computation.
 */
package dalritor.applink.cameralist.helper

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.max

class AutoResizeGridLayoutManager(context: Context, private val columnWidth: Int) :
    GridLayoutManager(context, 1) {

    private var needsResize = true
    private var lastItemCount = 0
    private var lastHeight = 0

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        val width = width
        val height = height

        if (lastItemCount != width || lastHeight != height) needsResize = true
        if (needsResize && columnWidth > 0 && width > 0 && height > 0) {
            if (lastItemCount != width || lastHeight != height) {
                val totalSpace = if (orientation == RecyclerView.VERTICAL) {
                    width - paddingRight - paddingLeft
                } else {
                    height - paddingBottom - paddingTop
                }
                // As many columns of columnWidth as fit, at least one.
                val spanCount = max(1, totalSpace / columnWidth)
                setSpanCount(spanCount)
                needsResize = false
                lastItemCount = width
                lastHeight = height
            }
        }

        super.onLayoutChildren(recycler, state)
    }
}
