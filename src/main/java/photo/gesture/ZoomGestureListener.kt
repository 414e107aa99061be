/*
 * Watches pinch gestures on a FullscreenGestureImageView and leaves fullscreen when the scale
 * drops to 80% or less of its value at pinch start. This only happens if isZoomed was false when
 * the pinch began. The base scale and that flag are captured in onScaleBegin and checked on every
 * scale step and again at the end.
 */
package photo.gesture

import android.graphics.Matrix
import android.view.ScaleGestureDetector
import app.camera.ui.isZoomed
import app.photoviewer.PhotoViewerPagerAdapter
import dalritor.applink.photo_viewer.view.FullscreenGestureImageView

class ZoomGestureListener(private val view: FullscreenGestureImageView) : ScaleGestureDetector.OnScaleGestureListener {

    private var wasFit = false
    private var baseScale = 1f

    override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
        wasFit = view.isZoomed
        baseScale = view.matrixValues[Matrix.MSCALE_X]
        return true
    }

    override fun onScale(detector: ScaleGestureDetector): Boolean {
        dispatchZoomOut()
        return true
    }

    override fun onScaleEnd(detector: ScaleGestureDetector) {
        dispatchZoomOut()
    }

    private fun dispatchZoomOut() {
        // For example, a base of 2.0 and a current scale of 1.5 give 0.75, which is at or below
        // 0.8 and triggers the exit.
        val current = view.matrixValues[Matrix.MSCALE_X] / baseScale
        if (current <= 0.8f && !wasFit) {
            val listener = view.gesturesListener
            // The gestures listener must be a PageGestureListener whose target is a
            // PhotoViewerPagerAdapter; otherwise the casts throw.
            if (listener != null) {
                ((listener as PageGestureListener).target as PhotoViewerPagerAdapter).photoViewerFullscreenController.exitFullscreen()
            }
        }
    }
}
