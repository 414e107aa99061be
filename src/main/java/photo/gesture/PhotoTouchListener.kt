/*
 * Turns touch events on a ZoomSurfaceView into panning of that view's transform matrix. Pinches
 * and double taps go to a ScaleGestureDetector and a GestureDetector whose listeners are handed
 * this object. The view holds all shared state: matrix values, start and last points, mode, scale
 * and translation limits, and callbacks. On each event, the listener first updates mode and
 * translation, then applies the matrix and redraws. After that it fires the idle, unzoomed or
 * pinch callbacks, and finally feeds both detectors. Only type 0 is handled; any other type
 * returns false and consumes nothing.
 */
package photo.gesture

import android.graphics.Matrix
import android.graphics.PointF
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import app.pagerender.DoubleTapListener
import app.pagerender.PinchScaleListener
import dalritor.applink.photo_viewer.view.ZoomSurfaceView

/**
 * type 0 drives a ZoomSurfaceView; handler is cast by type. Type 1 (a list popup's touch interceptor) was dropped:
 * library internals that nothing constructs.
 */
class PhotoTouchListener private constructor(private val type: Int, private val handler: Any) : View.OnTouchListener {

    /** The view this listener drives, as the gesture detectors' listeners reach it. */
    val target: Any get() = handler

    /**
     * This setup must run before any touch arrives. onTouch reads matrixValues and calls both
     * detectors with !!. The array has nine entries because Matrix.getValues fills a 3x3 matrix.
     */
    constructor(zoomSurfaceView: ZoomSurfaceView) : this(0, zoomSurfaceView) {
        zoomSurfaceView.matrixValues = FloatArray(9)
        zoomSurfaceView.scaleDetector = ScaleGestureDetector(zoomSurfaceView.viewContext, PinchScaleListener(this, 1))
        zoomSurfaceView.gestureDetector = GestureDetector(zoomSurfaceView.viewContext, DoubleTapListener(this, 2))
    }

    override fun onTouch(view: View, motionEvent: MotionEvent): Boolean {
        when (type) {
            0 -> {
                val zoomView = handler as ZoomSurfaceView
                zoomView.logger.log("ZoomSurfaceView onTouch")
                // When zoom is off, mode and translation are left alone. The view still redraws,
                // the callbacks still fire, and the detectors still see the event.
                if (zoomView.isZoomEnabled) {
                    val matrix = zoomView.transformMatrix
                    // The current translation is read so that drags can be clamped against it
                    // below.
                    matrix.getValues(zoomView.matrixValues)
                    var translateX = zoomView.matrixValues[Matrix.MTRANS_X]
                    var translateY = zoomView.matrixValues[Matrix.MTRANS_Y]
                    val point = PointF(motionEvent.x, motionEvent.y)
                    val start = zoomView.startPoint
                    val last = zoomView.lastPoint
                    // mode: 0 = idle, 1 = dragging, 2 = pinching
                    when (motionEvent.actionMasked) {
                        // A first finger starts a drag and records the reference point.
                        MotionEvent.ACTION_DOWN -> {
                            last.set(motionEvent.x, motionEvent.y)
                            start.set(last)
                            zoomView.mode = 1
                        }
                        MotionEvent.ACTION_UP -> {
                            zoomView.mode = 0
                            // Calling performClick on release keeps the view's click handling
                            // working.
                            view.performClick()
                        }
                        MotionEvent.ACTION_MOVE -> {
                            val currentMode = zoomView.mode
                            // Because && binds tighter than ||, a pinch always pans, but a
                            // one-finger drag pans only when scale is above minScale.
                            if (currentMode == 2 || currentMode == 1 && zoomView.scale > zoomView.minScale) {
                                var deltaX = point.x - last.x
                                var deltaY = point.y - last.y
                                // Keep the content inside the allowed translation range
                                val newY = translateY + deltaY
                                // Translation is kept between -maxTranslateY and 0. For example,
                                // with translateY -50 and deltaY 80, newY is 30, so deltaY becomes
                                // 50 and the content stops at 0.
                                if (newY > 0f) {
                                    deltaY = -translateY
                                } else if (newY < -zoomView.maxTranslateY) {
                                    // Example: with maxTranslateY 200, translateY -190 and deltaY
                                    // -30, newY is -220. translateY becomes 10 and deltaY becomes
                                    // -10, so the content ends exactly at -200.
                                    translateY += zoomView.maxTranslateY
                                    deltaY = -translateY
                                }
                                val newX = translateX + deltaX
                                // Horizontal clamping follows the same rule, keeping translation
                                // between -maxTranslateX and 0.
                                if (newX > 0f) {
                                    deltaX = -translateX
                                } else if (newX < -zoomView.maxTranslateX) {
                                    translateX += zoomView.maxTranslateX
                                    deltaX = -translateX
                                }
                                // postTranslate applies the shift after the matrix's existing
                                // scale and translation.
                                matrix.postTranslate(deltaX, deltaY)
                                // The last point moves only when panning happens. A drag at
                                // minimum scale therefore keeps measuring from the down position.
                                last.set(point.x, point.y)
                            }
                        }
                        MotionEvent.ACTION_CANCEL -> zoomView.mode = 0
                        // A second finger switches to pinch mode and resets both points to the
                        // primary pointer's position.
                        MotionEvent.ACTION_POINTER_DOWN -> {
                            last.set(motionEvent.x, motionEvent.y)
                            start.set(last)
                            zoomView.mode = 2
                        }
                        // Lifting an extra finger goes straight to idle. Panning stays off until
                        // the next down or pointer-down event.
                        MotionEvent.ACTION_POINTER_UP -> zoomView.mode = 0
                    }
                    // The matrix is applied on every event while zoom is enabled, even when no
                    // move took place.
                    zoomView.setTransform(matrix)
                }
                zoomView.invalidate()
                // Callback exceptions are logged and swallowed, so the detectors below still
                // receive the event.
                try {
                    // With zoom off, every event counts as both idle and unzoomed.
                    if (!zoomView.isZoomEnabled) {
                        zoomView.onTouchIdle?.run()
                        zoomView.onUnzoomed?.run()
                    } else {
                        val currentMode = zoomView.mode
                        if (currentMode != 2 && currentMode != 1) {
                            zoomView.onTouchIdle?.run()
                            // onUnzoomed fires only when scale equals exactly 1f.
                            if (zoomView.scale == 1f) {
                                zoomView.onUnzoomed?.run()
                            }
                        }
                        // onPinch runs on every event while in mode 2, moves included.
                        if (zoomView.mode == 2) {
                            zoomView.onPinch?.run()
                        }
                    }
                } catch (ex: Exception) {
                    zoomView.logger.log("ZoomSurfaceView onTouch ${ex.message}")
                }
                // Both detectors see every event, whether zoom is on or off, after the pan step.
                // The listener then always reports the event as consumed.
                zoomView.scaleDetector!!.onTouchEvent(motionEvent)
                zoomView.gestureDetector!!.onTouchEvent(motionEvent)
                return true
            }
            else -> return false
        }
    }
}
