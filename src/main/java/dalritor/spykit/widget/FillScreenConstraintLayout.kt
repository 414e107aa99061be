package dalritor.spykit.widget

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.Keep
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * A constraint layout as tall as the screen, for dialog content, which a dialog otherwise measures
 * only as tall as its children.
 */
@Keep
class FillScreenConstraintLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ConstraintLayout(context, attrs) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val screenHeight = resources.displayMetrics.heightPixels
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(screenHeight, MeasureSpec.EXACTLY))
    }
}
