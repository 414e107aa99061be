/*
 * Gesture image view for fullscreen photos. It sizes itself to the image's aspect ratio and feeds
 * every touch to a double-tap detector, a pinch detector and the base gesture handling. Each
 * matrix it receives is copied into matrixValues for other code to read. A ColorDrawable
 * placeholder has no real size, so measuring uses two fixed dimension resources for it, and the
 * background takes its color.
 */
package dalritor.applink.photo_viewer.view

import android.content.Context
import android.graphics.Matrix
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import com.alexvasilkov.gestures.views.GestureImageView
import photo.gesture.GestureListener
import photo.gesture.ZoomGestureListener
import app.pagerender.DoubleTapListener

class FullscreenGestureImageView : GestureImageView {

    /**
     * lateinit, so reading it before setOnGesturesListener throws.
     */
    lateinit var gesturesListener: GestureListener

    val matrixValues = FloatArray(9)

    private val gestureDetector =
        GestureDetector(context, GestureDetector.SimpleOnGestureListener())

    private val scaleDetector = ScaleGestureDetector(context, ZoomGestureListener(this))

    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    init {
        // This block runs after gestureDetector's initializer only because it follows it in
        // declaration order. Moved above the property, it would call a null detector.
        gestureDetector.setOnDoubleTapListener(DoubleTapListener(this, 1))
    }

    override fun setImageDrawable(drawable: Drawable?) {
        super.setImageDrawable(drawable)
        if (drawable is ColorDrawable) {
            setBackgroundColor(drawable.color)
        } else {
            background = null
        }
    }

    override fun setImageMatrix(imageMatrix: Matrix?) {
        // A null matrix leaves matrixValues unchanged.
        imageMatrix?.getValues(matrixValues)
        super.setImageMatrix(imageMatrix)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        return measureDrawable(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        gestureDetector.onTouchEvent(event)
        scaleDetector.onTouchEvent(event)
        super.onTouchEvent(event)
        // Always true, so the view keeps receiving the rest of each gesture even when no detector
        // acts on it.
        return true
    }

    private fun measureDrawable(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val parentWidth = MeasureSpec.getSize(widthMeasureSpec)
        val parentHeight = MeasureSpec.getSize(heightMeasureSpec)
        if (parentWidth > 0 && drawable != null) {
            // a color placeholder has no intrinsic size, so fixed dimensions are used
            val (imgWidth, imgHeight) =
                if (drawable is ColorDrawable || drawable == null) {
                    context.resources.getDimension(2131165380) to context.resources.getDimension(2131165379)
                } else {
                    drawable.intrinsicWidth.toFloat() to drawable.intrinsicHeight.toFloat()
                }
            // Height that fits the image to the full width. A 1080px parent with a 2000x1000 image
            // gives ratio 2 and height 540, measured as exactly 1080x540. A 1000x3000 image gives
            // 3240, which exceeds a 1920 parent height and falls back to the incoming specs.
            val height = (parentWidth / (imgWidth / imgHeight)).toInt()
            // A parent height of 0 skips this cap, so the fitted height is used as is.
            if (parentHeight > 0 && height > parentHeight) {
                super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            } else {
                super.onMeasure(
                    MeasureSpec.makeMeasureSpec(parentWidth, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)
                )
            }
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }

    fun setOnGesturesListener(gestureListener: GestureListener) {
        gesturesListener = gestureListener
    }
}
