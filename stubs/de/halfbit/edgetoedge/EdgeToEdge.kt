// Stand-in for the edge-to-edge helper library (de.halfbit:edge-to-edge), which no registry
// serves: the members that the app calls. The window draws behind the system bars, and each
// fitted view takes the bars' insets as padding on the edge that it names.
package de.halfbit.edgetoedge

import android.app.Activity
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat

/** The edge of a view that keeps clear of the system bars. */
sealed class Edge {
    object Bottom : Edge()
}

class EdgeToEdgeBuilder internal constructor() {

    /** Pads [this] view by the system bars' inset on the edge that [edge] returns. */
    fun View.fit(edge: () -> Edge) {
        val fitted = edge()
        val start = Padding(paddingLeft, paddingTop, paddingRight, paddingBottom)
        ViewCompat.setOnApplyWindowInsetsListener(this) { view, insets ->
            val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            when (fitted) {
                Edge.Bottom -> view.setPadding(start.left, start.top, start.right, start.bottom + bars.bottom)
            }
            insets
        }
        ViewCompat.requestApplyInsets(this)
    }

    private class Padding(val left: Int, val top: Int, val right: Int, val bottom: Int)
}

/** Lets the activity's window draw behind the system bars and fits the views that [block] names. */
fun Activity.setEdgeToEdge(block: EdgeToEdgeBuilder.() -> Unit) {
    WindowCompat.setDecorFitsSystemWindows(window, false)
    EdgeToEdgeBuilder().block()
}
