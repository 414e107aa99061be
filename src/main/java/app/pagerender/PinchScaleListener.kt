package app.pagerender

import android.view.ScaleGestureDetector
import androidx.recyclerview.widget.LinearLayoutManager
import com.rajat.pdfviewer.PinchZoomRecyclerView
import photo.gesture.PhotoTouchListener
import dalritor.applink.photo_viewer.view.ZoomSurfaceView
import app.dispatch.SwitchRunnable

/** ScaleGestureDetector pinch-scale handlers (PinchZoomRecyclerView, ZoomSurfaceView). */
class PinchScaleListener(
    val target: Any,
    val kind: Int,
) : ScaleGestureDetector.SimpleOnScaleGestureListener() {
    override fun onScale(detector: ScaleGestureDetector): Boolean = when (kind) {
        0 -> {
            val view = target as PinchZoomRecyclerView
            val scaleFactor = detector.scaleFactor
            // Factors within 2% of 1, such as 1.01, change nothing.
            if (scaleFactor !in 0.98f..1.02f) {
                // Clamped to 1..m1: k1 2 with factor 2 and m1 3 gives 3.
                val newScale = (view.k1 * scaleFactor).coerceIn(1f, view.m1)
                if (newScale != view.k1) {
                    // The focus point is converted using the old k1 before it is overwritten,
                    // which keeps that point under the fingers. Focus 300, q1 -100, k1 2 gives
                    // content 200; new k1 3 gives q1 = -300.
                    val contentX = (detector.focusX - view.q1) / view.k1
                    val contentY = (detector.focusY - view.r1) / view.k1
                    view.k1 = newScale
                    view.q1 = detector.focusX - contentX * view.k1
                    view.r1 = detector.focusY - contentY * view.k1
                    view.v0()
                    view.invalidate()
                    view.u0()

                    // s1 receives whether the value is above 1, plus the value itself.
                    view.s1?.invoke(view.k1 > 1f, view.k1)
                }
            }
            true
        }
        else -> {
            val viewer = target as PhotoTouchListener
            val surface = viewer.target as ZoomSurfaceView
            surface.logger.debug("ZoomSurfaceView pinchScaleZoomDetector onScale")
            // Clearing scrolling makes the next double tap take the zoom-in branch.
            surface.scrolling = false
            val zoom = detector.scaleFactor
            surface.baseScale = zoom
            val scale = surface.currentScale
            // Each event multiplies in: two events of 1.1 take 1 to 1.21.
            surface.currentScale = scale * zoom
            surface.applyZoom(zoom, scale, detector.focusX, detector.focusY)
            true
        }
    }

    override fun onScaleBegin(detector: ScaleGestureDetector): Boolean = when (kind) {
        0 -> {
            val view = target as PinchZoomRecyclerView
            view.o1 = true
            // Layout stays suppressed until onScaleEnd releases it.
            view.suppressLayout(true)
            view.t1 = view.k1
            view.u1 = detector.focusY
            val focusXContent = view.computeVerticalScrollOffset() / view.t1
            val lam = view.layoutManager as? LinearLayoutManager
            if (lam != null) {
                val child = lam.q(lam.P0())
                // w1 is left unchanged when the layout manager is not a LinearLayoutManager.
                view.w1 = if (child != null) child.height else view.height
            }
            view.v1 = focusXContent + view.u1 / view.t1
            true
        }
        else -> {
            val viewer = target as PhotoTouchListener
            val surface = viewer.target as ZoomSurfaceView
            surface.logger.debug("ZoomSurfaceView pinchScaleZoomDetector onScaleBegin")
            // pinchZoomAction runs only on the first pinch while controllerVisible is false.
            if (!surface.controllerVisible) {
                surface.pinchZoomAction?.run()
            }
            surface.controllerVisible = true
            surface.activePointerId = 2
            // When zoomEnabled is false the detector does not start the scale gesture, so onScale
            // is not called.
            surface.zoomEnabled
        }
    }

    override fun onScaleEnd(detector: ScaleGestureDetector): Unit = when (kind) {
        0 -> {
            val view = target as PinchZoomRecyclerView
            view.o1 = false
            view.suppressLayout(false)
            view.post(SwitchRunnable(view, 5))
            Unit
        }
        else -> super.onScaleEnd(detector)
    }
}
