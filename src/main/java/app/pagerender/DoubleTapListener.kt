package app.pagerender

import android.animation.ValueAnimator
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.animation.AccelerateDecelerateInterpolator
import com.rajat.pdfviewer.PinchZoomRecyclerView
import photo.gesture.PhotoTouchListener
import app.messaging.client.GroupMemberListResult
import app.photoviewer.PhotoViewerPagerAdapter
import app.photoviewer.PhotoViewerViewPagerViewHolder
import dalritor.applink.photo_viewer.view.FullscreenGestureImageView
import dalritor.applink.photo_viewer.view.ZoomSurfaceView

/** GestureDetector double-tap handlers (PinchZoomRecyclerView, FullscreenGestureImageView, ZoomSurfaceView). */
class DoubleTapListener(val target: Any, val kind: Int) : GestureDetector.SimpleOnGestureListener() {
    /**
     * kind 0 targets a PinchZoomRecyclerView and kind 2 a ZoomSurfaceView behind a
     * PhotoTouchListener; any other kind falls back to the default, which does not consume the
     * tap.
     */
    override fun onDoubleTap(e: MotionEvent): Boolean = when (kind) {
        0 -> {
            val view = target as PinchZoomRecyclerView
            // When l1 is false the double tap is left unconsumed and no animation starts.
            if (!view.l1) {
                false
            } else {
                // Steps through three levels: below 1.5 goes to 1.5, below m1 goes to m1,
                // otherwise back to 1. With m1 = 3 that is 1, 1.5, 3, 1.
                val scaleTarget =
                    when {
                        view.k1 < 1.5f -> 1.5f
                        view.k1 < view.m1 -> view.m1
                        else -> 1f
                    }

                val tapX = e.x
                val tapY = e.y
                val animDuration = view.n1
                val startScale = view.k1
                val endScale = scaleTarget
                // Start values are read once here and passed to the update listener.
                val startTx = view.q1
                val startTy = view.r1

                // Contentpunkt unter dem Finger merken.
                val contentX = (tapX - startTx) / startScale
                val contentY = (tapY - startTy) / startScale

                // Runs a 0 to 1 fraction over n1 milliseconds with ease-in/ease-out.
                val anim = ValueAnimator.ofFloat(0f, 1f)
                anim.duration = animDuration
                anim.interpolator = AccelerateDecelerateInterpolator()

                anim.addUpdateListener(
                    ZoomAnimatorUpdateListener(
                        startScale = startScale,
                        endScale = endScale,
                        target = view,
                        tapX = tapX,
                        contentX = contentX,
                        tapY = tapY,
                        contentY = contentY,
                    ),
                )

                anim.start()
                true
            }
        }
        2 -> {
            val viewer = target as PhotoTouchListener
            val surface = viewer.target as ZoomSurfaceView
            surface.logger.debug("ZoomSurfaceView doubleTapZoomDetector onDoubleTap")
            // scrolling toggles the gesture: a double tap while false zooms by 3, the next one
            // resets.
            if (!surface.scrolling) {
                surface.logger.debug("ZoomSurfaceView doubleTapZoomDetector onDoubleTap ON")
                surface.activePointerId = 2
                surface.scrolling = true
                val zoom = 3f
                surface.baseScale = zoom
                val scale = surface.currentScale
                // currentScale is multiplied, not replaced, so 1.2 becomes 3.6; applyZoom gets the
                // factor and the scale before it.
                surface.currentScale = scale * zoom
                surface.applyZoom(zoom, scale, e.x, e.y)

                // doubleTapZoomAction runs only on the first zoom, because doubleTapEnabled is
                // never set back to false here.
                if (!surface.doubleTapEnabled) {
                    surface.doubleTapZoomAction?.run()
                }
                surface.doubleTapEnabled = true
            } else {
                surface.logger.debug("ZoomSurfaceView doubleTapZoomDetector onDoubleTap OFF")
                surface.scrolling = false
                surface.resetZoom()
                // A synthetic ACTION_CANCEL at (0, 0) ends whatever touch sequence was in progress
                // after the reset.
                surface.dispatchTouchEvent(
                    MotionEvent
                        .obtain(0, 0, MotionEvent.ACTION_CANCEL, 0.0f, 0.0f, 0.5f, 5f, 0, 1f, 1f, 0, 0)
                )
                surface.activePointerId = 0
            }
            true
        }
        else -> super.onDoubleTap(e)
    }

    /**
     * Returning true claims the down event for kind 2; the default returns false.
     */
    override fun onDown(e: MotionEvent): Boolean = when (kind) {
        2 -> {
            val viewer = target as PhotoTouchListener
            val surface = viewer.target as ZoomSurfaceView
            surface.logger.debug("ZoomSurfaceView doubleTapZoomDetector onDown")
            true
        }
        else -> super.onDown(e)
    }

    /**
     * Only kind 1 reacts, and only once the tap cannot become a double tap; the casts throw if the
     * listener has another type.
     */
    override fun onSingleTapConfirmed(e: MotionEvent): Boolean = when (kind) {
        1 -> {
            val view = target as FullscreenGestureImageView
            val listener = view.gesturesListener
            if (listener != null) {
                val l = listener as GroupMemberListResult
                val adapter = l.owner as PhotoViewerPagerAdapter
                val holder = l.item as PhotoViewerViewPagerViewHolder
                adapter.photoViewerFullscreenController.onSingleTap(holder)
                true
            } else {
                false
            }
        }
        else -> super.onSingleTapConfirmed(e)
    }
}
