/*
 * Smooth scroller that brings a target item to the middle of the container rather than just into
 * view, moving at a fixed pace per inch.
 */
package app.cameralist2

import android.content.Context
import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearSmoothScroller

class CenteringSmoothScroller(context: Context?) : LinearSmoothScroller(context) {

    // Scrolls so that the child's center lines up with the container's center.
    override fun calculateDtToFit(
        childStart: Int,
        childEnd: Int,
        containerStart: Int,
        containerEnd: Int,
        snapPreference: Int
    ): Int {
        // Example: container 0..1000 and child 100..300 give 500 - 200 = 300, shifting the child's
        // center onto 500; snapPreference is ignored.
        val containerCenter = containerStart + (containerEnd - containerStart) / 2
        val childCenter = childStart + (childEnd - childStart) / 2
        return containerCenter - childCenter
    }

    override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
        val speedMillisPerInch = 300
        // 300 ms per inch divided by densityDpi gives ms per pixel, e.g. 300 / 420 ≈ 0.71 ms at
        // 420 dpi.
        return speedMillisPerInch.toFloat() / displayMetrics.densityDpi
    }
}
