/*
 * Drives ZoomSurfaceView pinch zoom from ScaleGestureDetector callbacks for every kind, reaching
 * the surface through target cast to PhotoTouchListener. onScaleBegin runs pinchZoomAction the
 * first time, marks the controller visible and lets zoomEnabled decide whether the gesture
 * proceeds. After that, onScale multiplies currentScale by each step's factor around the focus
 * point.
 */
package app.pagerender

import android.view.ScaleGestureDetector
import photo.gesture.PhotoTouchListener
import dalritor.applink.photo_viewer.view.ZoomSurfaceView

/**
 * ScaleGestureDetector pinch-scale handlers (ZoomSurfaceView). Kind 0 (PinchZoomRecyclerView) was dropped: library
 * internals that nothing constructs.
 */
class PinchScaleListener(
    val target: Any,
    val kind: Int,
) : ScaleGestureDetector.SimpleOnScaleGestureListener() {
    override fun onScale(detector: ScaleGestureDetector): Boolean = when (kind) {
        else -> {
            val viewer = target as PhotoTouchListener
            val surface = viewer.target as ZoomSurfaceView
            surface.logger.debug("ZoomSurfaceView pinchScaleZoomDetector onScale")
            // Clearing scrolling means a later double tap zooms in rather than resetting.
            surface.scrolling = false
            val zoom = detector.scaleFactor
            surface.baseScale = zoom
            val scale = surface.currentScale
            // Factors compound from one event to the next: from 1.0, steps of 1.1 then 1.2 give
            // about 1.32.
            surface.currentScale = scale * zoom
            surface.applyZoom(zoom, scale, detector.focusX, detector.focusY)
            true
        }
    }

    override fun onScaleBegin(detector: ScaleGestureDetector): Boolean = when (kind) {
        else -> {
            val viewer = target as PhotoTouchListener
            val surface = viewer.target as ZoomSurfaceView
            surface.logger.debug("ZoomSurfaceView pinchScaleZoomDetector onScaleBegin")
            if (!surface.controllerVisible) {
                surface.pinchZoomAction?.run()
            }
            surface.controllerVisible = true
            surface.activePointerId = 2
            // If zoomEnabled is false, the detector stops recognising the rest of this pinch.
            surface.zoomEnabled
        }
    }

    override fun onScaleEnd(detector: ScaleGestureDetector): Unit = when (kind) {
        else -> super.onScaleEnd(detector)
    }
}
