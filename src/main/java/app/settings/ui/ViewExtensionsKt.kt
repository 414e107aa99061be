/*
 * Extension helpers for Android views cover several tasks. They fade in a RecyclerView, measure an
 * ImageView's drawn image and its on-screen centre, and find the height left below a view group.
 * They also wrap click and IME listeners as plain lambdas. The geometric helpers read global
 * visible rects, so their results depend on the view having been laid out.
 */
package app.settings.ui

import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.tracking.RunState
import app.ui2.Dimension

fun RecyclerView.fadeIn() {
    RunState.activate()
    // Alpha is zeroed before the view is made visible, so the first drawn frame is transparent
    // before the animation to 1.
    alpha = 0f
    visibility = View.VISIBLE
    animate().alpha(1f).withEndAction { }
}

/**
 * A ColorDrawable has no intrinsic size, so the view's measured size is used instead. Other
 * drawables use their intrinsic size times the matrix scale: a 100x50 image at scale 2 gives
 * 200x100. A null drawable yields 1x1.
 */
fun ImageView.getDrawableSize(): Dimension = drawable?.let { drawable ->
    if (drawable is ColorDrawable) {
        Dimension(measuredWidth.toFloat(), measuredHeight.toFloat())
    } else {
        val values = FloatArray(9)
        imageMatrix.getValues(values)
        Dimension(
            drawable.intrinsicWidth * values[Matrix.MSCALE_X],
            drawable.intrinsicHeight * values[Matrix.MSCALE_Y],
        )
    }
} ?: Dimension(1f, 1f)

fun View.setClickListener(clickListener: () -> Unit) {
    setOnClickListener { clickListener() }
}

fun ConstraintLayout.getColorFromResource(id: Int): Int = context.getColor(id)

/**
 * Walks up to the topmost View parent and subtracts this group's visible top from that root's
 * height: a 2000 px root with the group's top at 600 gives 1400.
 */
fun ViewGroup.getRemainingHeight(): Int {
    var top: View = this
    while (top.parent is View) top = top.parent as View
    val location = Rect().also { this.getGlobalVisibleRect(it) }
    return (top.height - location.top)
}

fun EditText.setOnImeActionListener(block: () -> Unit) {
    setOnEditorActionListener { _: TextView, _: Int, _: KeyEvent? ->
        block()
        // Returning true marks every editor action as consumed, whatever its action id.
        true
    }
}

/**
 * A partly clipped view yields the centre of its visible part only.
 */
fun ImageView.getCenterX(): Float = Rect().also { getGlobalVisibleRect(it) }.exactCenterX()

fun ImageView.getCenterY(): Float = Rect().also { getGlobalVisibleRect(it) }.exactCenterY()

/**
 * A null text value yields an empty string.
 */
val EditText.textString: String
    get() = text?.toString().orEmpty()
