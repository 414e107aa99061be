/*
 * TextInputEditText that can set its text and hide the end icon of its enclosing TextInputLayout
 * in one call.
 */
package dalritor.spykit.widget

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

class DalritorEditText @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null
) : TextInputEditText(context, attrs) {
  /** The same, on this field: the address screen's form. */
  fun setTextAndHideEndIcon(value: String) = setTextAndHideEndIcon(this, value)

  companion object {
    @JvmStatic
    fun setTextAndHideEndIcon(textView: DalritorEditText, value: String) {
      val parent = textView.parent
      // Assumes the TextInputLayout is exactly two levels up, as when it wraps the field in its
      // own inner frame; any other grandparent throws ClassCastException.
      val grandparent = parent.parent as TextInputLayout

      val textInputLayout = grandparent

      val dalritorEditText = textView
      dalritorEditText.setText(value)
      textInputLayout.setEndIconVisible(false)
    }
  }
}
