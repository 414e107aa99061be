// Stand-in for the edge-to-edge helper library (de.halfbit:edge-to-edge), which no registry
// serves: its builder as the screens' view-created steps call it directly, over a view and its
// window (see EdgeToEdge.kt for the fitting itself).
package de.halfbit.edgetoedge

import android.view.View
import android.view.Window
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat

/** Collects the views of [rootView]'s screen to fit, then [build] lets [window] draw behind the bars and fits them. */
class EdgeToEdgeFitting(private val rootView: View, private val window: Window) {
    private val fits = ArrayList<Pair<View, (FittingBuilder) -> Any?>>()

    /** [block] sets the adjustment and returns the view's edges. */
    fun fit(view: View, block: (FittingBuilder) -> Any?) {
        fits.add(view to block)
    }

    fun build() {
        WindowCompat.setDecorFitsSystemWindows(window, false)
        for ((view, block) in fits) fitView(view) { block(this) as Edge }
        ViewCompat.requestApplyInsets(rootView)
    }
}
