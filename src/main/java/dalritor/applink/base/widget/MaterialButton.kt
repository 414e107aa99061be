/*
 * Material button whose setText takes a pair: the first value is shown as text, the second becomes
 * the content description.
 */
package dalritor.applink.base.widget

import android.content.Context
import android.util.AttributeSet

class MaterialButton @JvmOverloads constructor(context: Context, attrs: AttributeSet) :
    com.google.android.material.button.MaterialButton(context, attrs) {

    fun setText(pair: Pair<String, String>) {
        contentDescription = pair.second
        text = pair.first
    }
}
