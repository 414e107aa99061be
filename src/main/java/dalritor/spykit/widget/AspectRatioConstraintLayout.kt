/*
 * ConstraintLayout whose height follows its width: the ratio is read from XML attributes once, and
 * every measure pass forces the height to width times that ratio plus vertical padding.
 */
package dalritor.spykit.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.annotation.Keep
import androidx.constraintlayout.widget.ConstraintLayout
import dalritor.spykit.R

@Keep
class AspectRatioConstraintLayout(
    context: Context,
    attrs: AttributeSet,
) : ConstraintLayout(context, attrs) {
    var aspectRatioHelper = AspectRatioHelper()

    init {
        if (null != attrs) {
            context.theme.obtainStyledAttributes(attrs, R.styleable.AspectRatioConstraintLayout, 0, 0).run {
                try {
                    // Index 1 is width and 0 is height, each defaulting to 1f; width 16 and height
                    // 9 give a ratio of 0.5625.
                    val width = getDimension(1, 1f)
                    val height = getDimension(0, 1f)
                    aspectRatioHelper.aspectRatio = height / width
                } finally {
                    recycle()
                }
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val measuredWidth = View.MeasureSpec.getSize(widthMeasureSpec)
        // The width comes from the spec whatever its mode; 1080 × 0.5625 = 607.5 truncates to 607,
        // then padding is added and the height is fixed with EXACTLY.
        val measuredHeight = (measuredWidth * aspectRatioHelper.aspectRatio).toInt()
        super.onMeasure(
            widthMeasureSpec,
            View.MeasureSpec.makeMeasureSpec(measuredHeight + paddingTop + paddingBottom, View.MeasureSpec.EXACTLY),
        )
    }
}
