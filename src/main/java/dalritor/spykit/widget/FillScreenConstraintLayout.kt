package dalritor.spykit.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout

/** A ConstraintLayout, the root of full-screen dialogs, that is at least as tall as the screen. */
class FillScreenConstraintLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ConstraintLayout(context, attrs) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val screenHeight = resources.displayMetrics.heightPixels
        if (measuredHeight < screenHeight && View.MeasureSpec.getMode(heightMeasureSpec) != View.MeasureSpec.EXACTLY) {
            super.onMeasure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(screenHeight, View.MeasureSpec.EXACTLY))
        }
    }
}
