/*
 * Sends GestureDetector callbacks to a viewer chosen by kind. Kind 2 casts target to
 * PhotoTouchListener and uses double taps to switch zoom on and off on its ZoomSurfaceView. Kind 1
 * casts target to FullscreenGestureImageView and passes confirmed single taps to the pager
 * adapter's fullscreen controller. Any other kind, and any callback a kind does not handle, falls
 * back to the SimpleOnGestureListener default. The surface's scrolling flag holds the on/off state
 * from one double tap to the next.
 */
package app.pagerender

import android.view.GestureDetector
import android.view.MotionEvent
import photo.gesture.PhotoTouchListener
import photo.gesture.PageGestureListener
import app.photoviewer.PhotoViewerPagerAdapter
import app.photoviewer.PhotoViewerViewPagerViewHolder
import dalritor.applink.photo_viewer.view.FullscreenGestureImageView
import dalritor.applink.photo_viewer.view.ZoomSurfaceView

/**
 * GestureDetector double-tap handlers (FullscreenGestureImageView, ZoomSurfaceView). Kind 0 (PinchZoomRecyclerView, with
 * its ZoomAnimatorUpdateListener) was dropped: library internals that nothing constructs.
 */
class DoubleTapListener(val target: Any, val kind: Int) : GestureDetector.SimpleOnGestureListener() {
    /**
     * kind 2 targets a ZoomSurfaceView behind a
     * PhotoTouchListener; any other kind falls back to the default, which does not consume the
     * tap.
     */
    override fun onDoubleTap(e: MotionEvent): Boolean = when (kind) {
        2 -> {
            // Both casts throw ClassCastException if target or its target is not the expected
            // type.
            val viewer = target as PhotoTouchListener
            val surface = viewer.target as ZoomSurfaceView
            surface.logger.debug("ZoomSurfaceView doubleTapZoomDetector onDoubleTap")
            // When scrolling is false, the surface is not zoomed by a double tap, so this tap
            // zooms in and the next one zooms out.
            if (!surface.scrolling) {
                surface.logger.debug("ZoomSurfaceView doubleTapZoomDetector onDoubleTap ON")
                surface.activePointerId = 2
                surface.scrolling = true
                // The zoom uses a fixed factor of 3 around the tap point. For example,
                // currentScale 1.5 becomes 4.5, and applyZoom receives factor 3 and old scale 1.5.
                val zoom = 3f
                surface.baseScale = zoom
                val scale = surface.currentScale
                surface.currentScale = scale * zoom
                surface.applyZoom(zoom, scale, e.x, e.y)

                // doubleTapZoomAction runs only on the first zoom-in, because doubleTapEnabled is
                // set to true after it and never cleared in this class.
                if (!surface.doubleTapEnabled) {
                    surface.doubleTapZoomAction?.run()
                }
                surface.doubleTapEnabled = true
            } else {
                surface.logger.debug("ZoomSurfaceView doubleTapZoomDetector onDoubleTap OFF")
                surface.scrolling = false
                surface.resetZoom()
                // After the reset, a synthetic ACTION_CANCEL at (0,0) is dispatched to the surface
                // itself.
                surface.dispatchTouchEvent(
                    MotionEvent
                        .obtain(0, 0, MotionEvent.ACTION_CANCEL, 0.0f, 0.0f, 0.5f, 5f, 0, 1f, 1f, 0, 0)
                )
                surface.activePointerId = 0
            }
            // Both branches report the double tap as consumed.
            true
        }
        else -> super.onDoubleTap(e)
    }

    override fun onDown(e: MotionEvent): Boolean = when (kind) {
        2 -> {
            val viewer = target as PhotoTouchListener
            val surface = viewer.target as ZoomSurfaceView
            surface.logger.debug("ZoomSurfaceView doubleTapZoomDetector onDown")
            // Kind 2 reports every down event as consumed, whereas the default returns false.
            true
        }
        else -> super.onDown(e)
    }

    override fun onSingleTapConfirmed(e: MotionEvent): Boolean = when (kind) {
        1 -> {
            val view = target as FullscreenGestureImageView
            val listener = view.gesturesListener
            // With no gesturesListener, the tap is reported as not consumed.
            if (listener != null) {
                // The listener must be a PageGestureListener whose owner is a
                // PhotoViewerPagerAdapter and whose item is a PhotoViewerViewPagerViewHolder,
                // otherwise these casts throw.
                val gestureListener = listener as PageGestureListener
                val adapter = gestureListener.owner as PhotoViewerPagerAdapter
                val holder = gestureListener.item as PhotoViewerViewPagerViewHolder
                adapter.photoViewerFullscreenController.onSingleTap(holder)
                true
            } else {
                false
            }
        }
        else -> super.onSingleTapConfirmed(e)
    }
}
