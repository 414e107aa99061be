/*
 * Text view whose setText takes a pair: it shows the first value and uses the second as the
 * content description.
 */
package dalritor.applink.base.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class TextViewDalritor @JvmOverloads constructor(context: Context, attrs: AttributeSet) :
    AppCompatTextView(context, attrs) {

    fun setText(pair: Pair<String, String>) {
        text = pair.first
        contentDescription = pair.second
    }
}
