/*
 * TextureView that holds a page's zoom state: scale limits, current scale, a transform matrix,
 * drag points, and callbacks for the playback controller and pager scrolling. PhotoTouchListener,
 * attached in init, receives the touches, and the alias properties expose this state to the
 * listeners. applyZoom clamps the scale, scales the matrix about the focus point and, on zoom-out
 * steps, pulls the translation back into range. Only the scale limits survive save and restore.
 */
package dalritor.applink.photo_viewer.view

import android.content.Context
import android.graphics.Matrix
import android.graphics.PointF
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.ScaleGestureDetector
import android.view.TextureView
import gallery.ViewAttrs
import photo.gesture.PhotoTouchListener
import app.logging.LogLevel
import app.logging.Logger2
import app.applink.prefs.PreferenceService

class ZoomSurfaceView(private val context: Context, attrs: AttributeSet?) :
    TextureView(context, attrs) {

    val logger = Logger2(LogLevel.NONE, false, 0)

    var scrolling = false
    var controllerVisible = false
    var doubleTapEnabled = false
    /**
     * The JVM name keeps this property's setter from clashing with the setZoomEnabled function.
     */
    @set:JvmName("storeZoomEnabled")
    var zoomEnabled = false

    var minScale = 1f
    private var maxScale = 5f
    var currentScale = 1f

    /**
     * lateinit, like the two detectors and preferenceService. Each must be assigned before its
     * first read, or Kotlin throws UninitializedPropertyAccessException.
     */
    lateinit var matrixValues: FloatArray
    private val matrix: Matrix = Matrix()
    val lastPoint: PointF = PointF()
    val startPoint: PointF = PointF()

    /**
     * How far the scaled content extends past the view on each axis, recomputed on every applyZoom
     * call. Zoom-out steps keep the translation between -overflow and 0.
     */
    private var overflowX: Float = 0f
    private var overflowY: Float = 0f
    var baseScale = 1f
    /**
     * Also read and written as mode, so both names hold one value.
     */
    var activePointerId = 0

    lateinit var gestureDetector: GestureDetector
    lateinit var scaleDetector: ScaleGestureDetector
    lateinit var preferenceService: PreferenceService

    private var showPlaybackControllerAction: Runnable? = null
    private var disablePagerScrollAction: Runnable? = null
    private var enablePagerScrollAction: Runnable? = null
    var doubleTapZoomAction: Runnable? = null
    var pinchZoomAction: Runnable? = null

    // The names the touch and gesture listeners read these under.
    val viewContext: Context get() = context
    var isZoomEnabled: Boolean
        get() = zoomEnabled
        /**
         * Routes through setZoomEnabled, so both property names log and write the same field.
         */
        @JvmName("assignZoomEnabled") set(value) { setZoomEnabled(value) }
    val transformMatrix: Matrix get() = matrix
    val scale: Float get() = currentScale
    /** Zoomed in beyond the smallest scale. */
    val isZoomed: Boolean get() = currentScale > minScale
    val maxTranslateX: Float get() = overflowX
    val maxTranslateY: Float get() = overflowY
    /** 0 = idle, 1 = dragging, 2 = pinching. */
    var mode: Int
        get() = activePointerId
        set(value) { activePointerId = value }
    /**
     * These return the same stored runnables that the show, disable and enable setters assign, so
     * either route replaces the same field.
     */
    val onTouchIdle: Runnable? get() = showPlaybackControllerAction
    val onUnzoomed: Runnable? get() = enablePagerScrollAction
    val onPinch: Runnable? get() = disablePagerScrollAction

    /** The callbacks as the page's surface listener assigns them. */
    var showPlaybackController: Runnable?
        get() = showPlaybackControllerAction
        /**
         * The JVM name avoids a clash with the setShowPlaybackController function; the next two
         * setters are renamed for the same reason.
         */
        @JvmName("assignShowPlaybackController") set(value) { showPlaybackControllerAction = value }
    var disablePagerScrollFunction: Runnable?
        get() = disablePagerScrollAction
        @JvmName("assignDisablePagerScrollFunction") set(value) { disablePagerScrollAction = value }
    var enablePagerScrollFunction: Runnable?
        get() = enablePagerScrollAction
        @JvmName("assignEnablePagerScrollFunction") set(value) { enablePagerScrollAction = value }

    /**
     * Instance form that passes this view to the static applyZoom.
     */
    fun applyZoom(scale: Float, oldScale: Float, focusX: Float, focusY: Float) =
        applyZoom(this, scale, oldScale, focusX, focusY)

    init {
        logger.d("ZoomSurfaceView constructor 2")
        logger.d("ZoomSurfaceView initView")
        val styledAttributes = context.theme
            .obtainStyledAttributes(attrs, ViewAttrs.attrs, 0, 0)

        try {
            // Attribute index 1 feeds minScale and index 0 feeds maxScale; a missing attribute
            // keeps the default of 1 or 5. recycle sits in finally, so it runs even if a read
            // throws.
            minScale = styledAttributes.getFloat(1, minScale)
            maxScale = styledAttributes.getFloat(0, maxScale)
        } finally {
            styledAttributes.recycle()
        }
        setOnTouchListener(PhotoTouchListener(this))
    }

    fun setZoomEnabled(enabled: Boolean) {
        logger.d("ZoomSurfaceView setZoomEnabled isZoomEnabled $enabled")
        zoomEnabled = enabled
    }

    fun resetZoom() {
        logger.d("ZoomSurfaceView resetSaveScale")
        // Returns to scale 1 rather than minScale, and to the identity matrix. overflowX and
        // overflowY keep their last values until the next applyZoom.
        currentScale = 1f
        matrix.reset()

        lastPoint.set(0f, 0f)
        startPoint.set(0f, 0f)
    }

    public override fun onRestoreInstanceState(parcelable: Parcelable) {
        if (parcelable is Bundle) {
            // Reads the keys written by onSaveInstanceState and unwraps the base state from
            // superState before passing it on.
            minScale = parcelable.getFloat("minScale")
            maxScale = parcelable.getFloat("maxScale")
            super.onRestoreInstanceState(parcelable.getParcelable("superState"))
        } else{
            super.onRestoreInstanceState(parcelable)
        }
    }

    public override fun onSaveInstanceState(): Parcelable? {
        // Only the limits are saved, not currentScale or the matrix.
        val bundle = Bundle()
        bundle.putParcelable("superState", super.onSaveInstanceState())
        bundle.putFloat("minScale", minScale)
        bundle.putFloat("maxScale", maxScale)
        return bundle
    }

    fun setShowPlaybackController(toApply: Runnable?) {
        showPlaybackControllerAction = toApply
    }

    fun setDisablePagerScrollFunction(toApply: Runnable?) {
        disablePagerScrollAction = toApply
    }

    fun setEnablePagerScrollFunction(toApply: Runnable?) {
        enablePagerScrollAction = toApply
    }

    fun setDoubleTapZoomEvent(toApply: Runnable?) {
        doubleTapZoomAction = toApply
    }

    fun setPinchZoomEvent(toApply: Runnable?) {
        pinchZoomAction = toApply
    }

    companion object {
        @JvmStatic
        fun applyZoom(
            view: ZoomSurfaceView,
            scale: Float,
            oldScale: Float,
            focusX: Float,
            focusY: Float,

        ) {
            view.logger.d("ZoomSurfaceView onTouch zoomingAction")
            var scale = scale
            // currentScale is clamped as it stands on entry; this function never multiplies it by
            // scale. When it is out of range, the step is recomputed so that oldScale times the
            // step lands on the limit. For example, maxScale 5, oldScale 4 and currentScale 6 give
            // currentScale 5 and step 1.25.
            if (view.currentScale > view.maxScale) {
                view.currentScale = view.maxScale
                scale = view.maxScale / oldScale
            } else if (view.currentScale < view.minScale) {
                view.currentScale = view.minScale
                scale = view.minScale / oldScale
            }

            // Computed after clamping. A width of 1000 at scale 2 gives overflowX 1000, allowing
            // horizontal translation from -1000 to 0.
            view.overflowX = view.width * view.currentScale - view.width
            view.overflowY = view.height * view.currentScale - view.height

            if (view.width < 0 && view.height < 0) {
                view.matrix.postScale(scale, scale, focusX, focusY)
                view.matrix.getValues(view.matrixValues)
                val totalX: Float = view.matrixValues[Matrix.MTRANS_X]
                val totalY: Float = view.matrixValues[Matrix.MTRANS_Y]
                if (scale < 1f) {
                    if (totalX < -view.overflowX) {
                        view.matrix.postTranslate(-(totalX + view.overflowX), 0f)
                    } else if (totalX > 0) {
                        view.matrix.postTranslate(-totalX, 0f)
                    }
                    if (totalY < -view.overflowY) {
                        view.matrix.postTranslate(0f, -(totalY + view.overflowY))
                    } else if (totalY > 0) {
                        view.matrix.postTranslate(0f, -totalY)
                    }
                }
            } else {
                // Scales about the focus point, which stays fixed on screen.
                view.matrix.postScale(scale, scale, focusX, focusY)
                if (scale < 1f) {
                    // matrixValues is lateinit and has to be assigned before a zoom-out step copies
                    // the matrix values into it.
                    view.matrix.getValues(view.matrixValues)
                    val totalX: Float = view.matrixValues[Matrix.MTRANS_X]
                    val totalY: Float = view.matrixValues[Matrix.MTRANS_Y]
                    if (view.width > 0) {
                        // Pulls the vertical translation back into range. With overflowY 400,
                        // totalY -500 shifts down by 100 to -400, and totalY 30 shifts up to 0.
                        if (totalY < -view.overflowY) {
                            view.matrix.postTranslate(0f, -(totalY + view.overflowY))
                        } else if (totalY > 0) {
                            view.matrix.postTranslate(0f, -totalY)
                        }
                    } else {
                        // Same bound on the horizontal axis, using overflowX.
                        if (totalX < -view.overflowX) {
                            view.matrix.postTranslate(-(totalX + view.overflowX), 0f)
                        } else if (totalX > 0) {
                            view.matrix.postTranslate(-totalX, 0f)
                        }
                    }
                }
            }
        }
    }
}
