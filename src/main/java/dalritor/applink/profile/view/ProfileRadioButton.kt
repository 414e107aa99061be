/*
 * A radio button that is exactly as wide as its button drawable. Its clicks go to one
 * ClickDispatcher, which init installs, and the public setter is refused.
 */
package dalritor.applink.profile.view

import android.content.Context
import android.util.AttributeSet
import app.dispatch.ClickDispatcher
import androidx.appcompat.widget.AppCompatRadioButton

class ProfileRadioButton(context: Context, attrs: AttributeSet): AppCompatRadioButton(context, attrs) {
    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // the view is exactly as wide as its button drawable
        val intrinsicWidth = if (this.buttonDrawable == null) 0 else this.buttonDrawable!!.intrinsicWidth
        // super.onMeasure must run first so that measuredHeight is set. With a 48 px drawable the
        // view is 48 px wide whatever its text, and with no drawable it is 0 px wide.
        this.setMeasuredDimension(
        MeasureSpec.makeMeasureSpec(intrinsicWidth, MeasureSpec.EXACTLY),
        MeasureSpec.makeMeasureSpec(this.measuredHeight, MeasureSpec.EXACTLY)
        )
    }
    val items: ArrayList<Any?> = ArrayList<Any?>()
    public override fun setOnClickListener(onClickListener: OnClickListener?) {
        throw RuntimeException("Error - use addOnClickListener instead")
    }

    /**
     * This uses super.setOnClickListener to get past the throwing override. Init runs after items
     * is set, because initializers run in declaration order.
     */
    init {
        val clickDispatcher = ClickDispatcher(this, 13)
        super.setOnClickListener(clickDispatcher)
    }
}
