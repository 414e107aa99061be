/*
 * Material checkbox sized to the width of its button drawable alone, so no space is left for text.
 */
package dalritor.spykit.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import androidx.annotation.Keep
import com.google.android.material.checkbox.MaterialCheckBox

@Keep
class CheckBoxWithoutText @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet?=null
) : MaterialCheckBox(context!!, attrs) {
    /**
     * Kept in step by setButtonDrawable; while it is null the measured width is 0.
     */
    private var buttonDrawable: Drawable? = null

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = buttonDrawable?.intrinsicWidth ?: 0
        // The width ignores the parent's spec; the height spec is passed on as given.
        setMeasuredDimension(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), heightMeasureSpec)
    }

    override fun setButtonDrawable(buttonDrawable: Drawable?) {
        this.buttonDrawable = buttonDrawable
        super.setButtonDrawable(buttonDrawable)
    }
}
