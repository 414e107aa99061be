// Stand-in for the edge-to-edge helper library (de.halfbit:edge-to-edge), which no registry
// serves: the members that the app calls. The window draws behind the system bars, and each
// fitted view takes the bars' insets, as padding or as margin, on the edges that it names.
package de.halfbit.edgetoedge

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat

/** The edges of a view that keep clear of the system bars, as flags (left 1, top 2, right 4, bottom 8). */
class Edge(val flags: Int) {

    fun has(edge: Edge): Boolean = (flags and edge.flags) != 0

    operator fun plus(other: Edge): Edge = Edge(flags or other.flags)

    companion object {
        @JvmField val None = Edge(0)
        @JvmField val Left = Edge(1)
        @JvmField val Top = Edge(2)
        @JvmField val Right = Edge(4)
        @JvmField val Bottom = Edge(8)
    }
}

/** How a fitted view takes the insets. */
enum class Adjustment { Padding, Margin }

/** The settings of one fitted view; its fitting block returns the edges. */
class FittingBuilder {
    var adjustment: Adjustment = Adjustment.Padding
}

class EdgeToEdgeBuilder internal constructor() {

    /** Adds the system bars' insets to [this] view's padding or margin on the edges that [block] returns. */
    fun View.fit(block: FittingBuilder.() -> Edge) = fitView(this, block)
}

/** Fits [view] as [block] says: the bars' insets go on top of the view's own padding or margins. */
fun fitView(view: View, block: FittingBuilder.() -> Edge) {
    val builder = FittingBuilder()
    val edge = builder.block()
    val padding = intArrayOf(view.paddingLeft, view.paddingTop, view.paddingRight, view.paddingBottom)
    val params = view.layoutParams as? ViewGroup.MarginLayoutParams
    val margin = params?.let { intArrayOf(it.leftMargin, it.topMargin, it.rightMargin, it.bottomMargin) }
    ViewCompat.setOnApplyWindowInsetsListener(view) { v, insets ->
        val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        val left = if (edge.has(Edge.Left)) bars.left else 0
        val top = if (edge.has(Edge.Top)) bars.top else 0
        val right = if (edge.has(Edge.Right)) bars.right else 0
        val bottom = if (edge.has(Edge.Bottom)) bars.bottom else 0
        if (builder.adjustment == Adjustment.Margin && params != null && margin != null) {
            params.setMargins(margin[0] + left, margin[1] + top, margin[2] + right, margin[3] + bottom)
            v.layoutParams = params
        } else {
            v.setPadding(padding[0] + left, padding[1] + top, padding[2] + right, padding[3] + bottom)
        }
        insets
    }
    ViewCompat.requestApplyInsets(view)
}

/** Lets the activity's window draw behind the system bars and fits the views that [block] names. */
fun Activity.setEdgeToEdge(block: EdgeToEdgeBuilder.() -> Unit) {
    WindowCompat.setDecorFitsSystemWindows(window, false)
    EdgeToEdgeBuilder().block()
}
