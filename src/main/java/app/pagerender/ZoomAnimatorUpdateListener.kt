/*
 * Runs an animated zoom on a PinchZoomRecyclerView. On each frame it interpolates a scale from the
 * animator's Float value and writes it to k1, with derived offsets to q1 and r1. It then calls v0
 * and u0, invalidates the view, and invokes s1 when it is set.
 */
package app.pagerender

import android.animation.ValueAnimator
import com.rajat.pdfviewer.PinchZoomRecyclerView

class ZoomAnimatorUpdateListener(
    private val startScale: Float,
    private val targetScale: Float,
    private val recyclerView: PinchZoomRecyclerView,
    private val startTranslateX: Float,
    private val focusX: Float,
    private val startTranslateY: Float,
    private val focusY: Float,
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val animatedValue = animation.animatedValue as Float
        // Linear interpolation: start 1, target 3 and value 0.5 give 1 + 2 × 0.5 = 2. Each offset
        // is the start translation minus focus times that scale, for example 100 − 20 × 2 = 60.
        val newScale = scaleOffset(startScale, targetScale, animatedValue, startScale)
        recyclerView.k1 = newScale
        recyclerView.q1 = startTranslateX - (focusX * newScale)
        recyclerView.r1 = startTranslateY - (focusY * newScale)
        recyclerView.v0()
        recyclerView.invalidate()
        PinchZoomRecyclerView.u0(recyclerView)
        // The first argument is true only while the scale exceeds 1.
        recyclerView.s1?.invoke(recyclerView.k1 > 1.0f, recyclerView.k1)
    }

    private fun scaleOffset(startScale: Float, targetScale: Float, progress: Float, base: Float): Float {
        return base + (targetScale - startScale) * progress
    }
}
